/*
 * Runs the start-up load. Once storage permissions are granted, it prepares the local database,
 * syncs the photo table with the images found on the device, then opens the main screen. DBstart
 * asks for permission and, on success, calls rx. rx does the database work on an I/O thread, then
 * returns to the main thread to hide the loading view, reset the stored user id and finish the
 * current screen. encrypt is a separate helper that rewrites a plaintext database file in place as
 * an SQLCipher-encrypted one.
 */
package com.elneno.online.elneno.mvp.presenter.load;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.greendao.greendaoUtils.DaoManager;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.contract.load.LoadContract;
import com.elneno.online.elneno.mvp.model.entity.DBFootPointBean;
import com.elneno.online.elneno.mvp.ui.activity.load.PermissionsActivity;
import com.elneno.online.elneno.mvp.ui.activity.main.MainActivity;
import com.elneno.online.util.SystemUtil.CopyDBUtil;
import com.elneno.online.util.footImg.ReadLocalImages;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

@ActivityScope
public class LoadPresenter extends BasePresenter<LoadContract.Model, LoadContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LoadPresenter(LoadContract.Model model, LoadContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Asks for write and read external storage together through the view's RxPermissions; only
     * full success continues to rx.
     */
    public void DBstart() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                rx();
            }

            // A plain denial does nothing and leaves the current screen as it is.
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // A denial marked never-ask-again sends the user to PermissionsActivity, started
                // from the application context.
                ArmsUtils.startActivity(new Intent(mApplication, PermissionsActivity.class));
            }
        }, mRootView.getRxPermissions(), mErrorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * Emits one item once the database work is done and never completes. The subscriber treats
     * that item as the signal to move on.
     */
    private void rx() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                long s1 = System.currentTimeMillis();
                long s2 = System.currentTimeMillis();
                // Order matters here: the database file is copied, the DAO layer is initialised,
                // and only then is the database queried below.
                CopyDBUtil.copyDBToDatabases(mApplication);
                DaoManager.getInstance().init(mApplication);
                Timber.e("程序运行时间：数据库到本地 "+(System.currentTimeMillis() - s2) + "ms");
                long s3=System.currentTimeMillis();
                List<DBFootPointBean> dbFootPointBeans = ReadLocalImages.ReadLocalImages(mApplication);
                Timber.e("程序运行时间：读取本地图片 "+(System.currentTimeMillis() - s3) + "ms");

                boolean insert=false;
                long s4=System.currentTimeMillis();
                DBFootPointUtil instance= DBFootPointUtil.getDBFootPointUtil();
                //获取数据库中的照片
                List<DBFootPointBean> savedFootPointBeans=instance.QueryAll(DBFootPointBean.class);
                // An empty or null result means a first run. Every image found on the device is
                // inserted, the tag statement runs with "0", and the home statement runs.
                if (savedFootPointBeans == null || savedFootPointBeans.size()<=0){
                    long s5=System.currentTimeMillis();
                    insert = instance.insertMultObject(dbFootPointBeans);
                    Timber.e("程序运行时间：插入数据库 时间 不包含TAG "+(System.currentTimeMillis() - s5) + "ms");
                    long s6=System.currentTimeMillis();
                    instance.execSQLs(ConstantSQL.getSQL("initialImgTag","0"));
                    instance.execSQLs(ConstantSQL.getSQL("homeRefresh"));
                    Timber.e("程序运行时间：用户表计算分数，tags "+(System.currentTimeMillis() - s6) + "ms");
                }else {
                    long s5=System.currentTimeMillis();
                    // On later runs the saved rows are compared with the device scan. Rows whose
                    // image is gone are deleted, and the home statement reruns only if at least
                    // one row was removed.
                    List<DBFootPointBean> deletedFootPointBeans = ReadLocalImages.DeleteImages(savedFootPointBeans, dbFootPointBeans);
                    instance.deleteMult(deletedFootPointBeans);
                    if (!deletedFootPointBeans.isEmpty()) instance.execSQLs(ConstantSQL.getSQL("homeRefresh"));
                    Timber.e("程序运行时间：查询删除 "+(System.currentTimeMillis() - s5) + "ms"+deletedFootPointBeans.size());
                    long s6=System.currentTimeMillis();
                    List<DBFootPointBean> newFootPointBeans = ReadLocalImages.NewImages(savedFootPointBeans, dbFootPointBeans);
                    if (newFootPointBeans!=null&&newFootPointBeans.size()>0){
                        insert = instance.insertMultObject(newFootPointBeans);
                        // After new images are inserted, the tag statement gets the id of the last
                        // saved row instead of "0". With saved ids 1 to 40 and three new images,
                        // it receives "40".
                        instance.execSQLs(ConstantSQL.getSQL("initialImgTag",""+savedFootPointBeans.get(savedFootPointBeans.size()-1).getId()));
                        instance.execSQLs(ConstantSQL.getSQL("homeRefresh"));
                    }else insert=true;
                    Timber.e("程序运行时间：查询新增 "+(System.currentTimeMillis() - s6) + "ms");
                }
                Timber.e("程序运行时间：插入数据库 "+(System.currentTimeMillis() - s4) + "ms");
                Timber.e("程序运行时间：总耗时 "+(System.currentTimeMillis() - s1) + "ms");
                Timber.e("DBFootPointUtil" + insert);
                // The emitted empty string carries no data; only the event itself matters.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 disposable 和 Activity 一起销毁
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Success hides the progress view, stores "0" as userId, opens
                        // MainActivity and finishes this screen, in that order.
                        mRootView.hideLoading();//隐藏进度条
                        SPUtils.getInstance().put("userId","0");
                        ArmsUtils.startActivity(MainActivity.class);
                        mRootView.killMyself();
                    }
                }, throwable -> {
                    // Any exception thrown by the background work, including the copy or the
                    // queries, lands here and goes to the shared error handler. The app then stays
                    // on this screen.
                    mRootView.hideLoading();
                    mErrorHandler.handleError(throwable);
                });
    }


    /**
     * Does nothing if databaseName has no file. Otherwise it replaces the file with an encrypted
     * copy keyed by passphrase, and throws IOException if the temporary file cannot be created.
     */
    public void encrypt(Context context, String databaseName, String passphrase) throws IOException {
        File originalFile = context.getDatabasePath(databaseName);

        if (originalFile.exists()) {
            // The encrypted copy is built in a temp file in the cache directory, so the original
            // stays intact until the export finishes.
            File newFile = File.createTempFile("sqlcipherutils", "tmp", context.getCacheDir());
            SQLiteDatabase.loadLibs(context);

            //Open the plaintext database with an empty key
           SQLiteDatabase db = SQLiteDatabase.openDatabase(originalFile.getAbsolutePath(), "", null, SQLiteDatabase.OPEN_READWRITE);

            // Execute the query to export the plaintext DB to the encrypted one
             String query= String.format("ATTACH DATABASE '%s' AS encrypted KEY '%s';", newFile.getAbsolutePath().replace("'", "''"),String.valueOf(passphrase).replace("'", "''"));
             // Single quotes in the path and passphrase are doubled before formatting, so neither
             // can end the SQL string literal early.
             db.rawExecSQL(query);
             // sqlcipher_export copies the schema and rows of the open database into the attached
             // encrypted one.
             db.rawExecSQL("SELECT sqlcipher_export('encrypted')");
             db.rawExecSQL("DETACH DATABASE encrypted;");

            // The user version is read before closing and written into the new file, because the
            // export does not carry it across.
            int     version = db.getVersion();
            db.close();

            db = SQLiteDatabase.openDatabase(newFile.getAbsolutePath(), passphrase, null, SQLiteDatabase.OPEN_READWRITE);
            db.setVersion(version);
            db.close();

            // The original is deleted and the temp file is renamed onto its path. Callers reopen
            // the same database name but must now supply the passphrase.
            originalFile.delete();
            newFile.renameTo(originalFile);
        }
    }
}
