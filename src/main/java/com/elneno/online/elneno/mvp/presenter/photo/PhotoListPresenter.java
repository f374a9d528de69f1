/*
 * Presenter for a photo list screen. It has a header list of tags and a footer list of photos
 * grouped under expandable title rows. Rows come from the model through SQL strings held in the
 * injected PhotoListState, which also stores the current tag, mode flags and the selected photos
 * that every handler reads and writes. Selection is kept as a stateFlag on each footer bean (2
 * selected, 1 not), mirrored into PhotoListState through addBean and removeBean. The batch actions
 * (delete, tag, untag, show selected) read that shared selection. Delete, tag and show-selected
 * run on the io scheduler and refresh the adapters on the main thread, with the subscription bound
 * to the view's lifecycle.
 */
package com.elneno.online.elneno.mvp.presenter.photo;

import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.Utils;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.contract.photo.PhotoListContract;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoListHeadtAdapterBean;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoShareActivity;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoViewActivity;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoLisHeadtAdapter;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoListFootAdapter;
import com.elneno.online.elneno.mvp.ui.widget.GetTagPopupWindow;
import com.elneno.online.util.SystemUtil.TimberUtils;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class PhotoListPresenter extends BasePresenter<PhotoListContract.Model, PhotoListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    PhotoListFootAdapter mAdapterFoot;
    @Inject
    PhotoLisHeadtAdapter mAdapterHeader;
    /**
     * Shared mutable state for the screen: the current tag fields, the flags checked below and the
     * selected beans. Handlers change it in place, so the order of setter calls before a reload
     * decides which tag is queried.
     */
    @Inject
    PhotoListState photoListState;

    @Inject
    public PhotoListPresenter(PhotoListContract.Model model, PhotoListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Only these four references are cleared; the adapters and photoListState stay referenced
        // after destroy.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Reloads the footer from the state's footer SQL and lets the model group the rows under title
     * items. It then expands every group so photo rows show, writes the current tag name and tag
     * id into the header view, and refreshes the bottom navigation and bar.
     */
    public void setmAdapterFootData() {
        List<PhotoListFooterAdapterBean> adapterFootData = mModel.getFootData(photoListState.getAdapterFootSQL());
        mRootView.setAdapterHeaderHeaderViewStr(photoListState.getTag(), photoListState.getTagId() + "");
        mAdapterFoot.setNewData(mModel.setFootAdapterData(adapterFootData));
        mAdapterFoot.expandAll();
        mRootView.setFootBarNavigation();
        mRootView.setBarView();

    }


    /**
     * Refills the tag header and keeps the current tag selected if it is still in the query
     * result. Otherwise it falls back to the first row and copies its tag id, type, tag and
     * type_id into state. For example, with rows of tag ids 5 and 8 and a current id of 9, the
     * state becomes tag 5. It does not reload the footer, so callers call setmAdapterFootData
     * next.
     */
    public void setmAdapterHeaderData() {
        List<PhotoListHeadtAdapterBean> adapterHeaderData = mModel.getHeadtData(photoListState.getAdapterHeaderSQL());
        if (adapterHeaderData.size() > 0) {
            for (int i = 0; i < adapterHeaderData.size(); i++) {
                if (adapterHeaderData.get(i).getTagId() == photoListState.getTagId()) {
                    mAdapterHeader.setNewData(mModel.setHeadtData(adapterHeaderData));
                    mAdapterHeader.setSelectedTagId(photoListState.getTagId());
                    return;
                }
            }
            PhotoListHeadtAdapterBean adapterHeaderBean = adapterHeaderData.get(0);
            photoListState.setTagId(adapterHeaderBean.getTagId());
            photoListState.setType(adapterHeaderBean.getType());
            photoListState.setTag(adapterHeaderBean.getTag());
            photoListState.setType_id(adapterHeaderBean.getType_id());
            mAdapterHeader.setSelectedTagId(adapterHeaderBean.getTagId());
            mAdapterHeader.setNewData(mModel.setHeadtData(adapterHeaderData));
            mAdapterHeader.setSelectedTagId(photoListState.getTagId());
        } else {
            // No tags left: flag 3 keeps the screen open with the notification view, and any other
            // flag closes it.
            if (photoListState.getFlag() == 3) {
                mRootView.setNotificationView();
            } else {
                mRootView.killMyself();
            }
        }

    }


    /**
     * Toggles a whole group from its title row. A title at 1 becomes 2 and every child is set to 2
     * and added to the state; a title at 2 clears every child and removes it. Any other flag
     * changes nothing but the bar is still refreshed.
     */
    public void onItemClickFootTitle(int pos) {
        PhotoListFooterAdapterBean item = mAdapterFoot.getItem(pos);
        if (item.getStateFlag() == 1) {
            item.setStateFlag(2);
            List<PhotoListFooterAdapterBean> subItems = item.getSubItems();
            for (int i = 0; i < subItems.size(); i++) {
                PhotoListFooterAdapterBean subItem = subItems.get(i);
                subItem.setStateFlag(2);
                photoListState.addBean(subItem);
            }
            item.setStateFlag(2);
            mAdapterFoot.notifyDataSetChanged();
        } else if (item.getStateFlag() == 2) {
            List<PhotoListFooterAdapterBean> subItems = item.getSubItems();
            for (int i = 0; i < subItems.size(); i++) {
                PhotoListFooterAdapterBean subItem = subItems.get(i);
                subItem.setStateFlag(1);
                photoListState.removeBean(subItem);
            }
            item.setStateFlag(1);
            mAdapterFoot.notifyDataSetChanged();
        }
        mRootView.setBarView();

    }

    /**
     * Toggles one photo and then recomputes its group title from the children. The children's
     * flags are summed: with three children flagged 2, 2, 1 the sum is 5, not 2×3=6, so the title
     * becomes 1; with all at 2 the sum is 6 and the title becomes 2. A sum of 0 (no children)
     * leaves the title unchanged.
     */
    public void onItemClickFootImgIcon(int postion) {
        PhotoListFooterAdapterBean item = mAdapterFoot.getItem(postion);
        if (item.getStateFlag() == 1) {
            item.setStateFlag(2);
            mAdapterFoot.setData(postion, item);
            photoListState.addBean(item);
        } else if (item.getStateFlag() == 2) {
            item.setStateFlag(1);
            mAdapterFoot.setData(postion, item);
            photoListState.removeBean(item);
        }
        // The parent is looked up after the item's own flag is updated, so the sum below already
        // includes the new value.
        int parentPosition = mAdapterFoot.getParentPosition(item);
        List<PhotoListFooterAdapterBean> subItems = mAdapterFoot.getItem(parentPosition).getSubItems();
        int sum = 0;
        int size = 0;
        for (int i = 0; i < subItems.size(); i++) {
            sum += subItems.get(i).getStateFlag();
            size++;
        }
        if (sum != 0) {
            if (sum == 2 * size) {
                PhotoListFooterAdapterBean parentItem = mAdapterFoot.getItem(parentPosition);
                parentItem.setStateFlag(2);
                mAdapterFoot.setData(parentPosition, parentItem);
            } else {
                PhotoListFooterAdapterBean parentItem = mAdapterFoot.getItem(parentPosition);
                parentItem.setStateFlag(1);
                mAdapterFoot.setData(parentPosition, parentItem);
            }
        }
        mRootView.setBarView();
    }

    /**
     * With adapterflag 0, a tap opens the share screen with the photo id and the same footer SQL,
     * so that screen can query the same photo set. Otherwise it opens the photo viewer over a list
     * chosen below, starting at the tapped photo.
     */
    public void onItemClickFootImg(int position, View v) {
        if (photoListState.getAdapterflag() == 0) {
            Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), PhotoShareActivity.class);
            intent.putExtra("imgid", mAdapterFoot.getItem(position).getId());
            intent.putExtra("AdapterFootSQL", photoListState.getAdapterFootSQL());
            intent.putExtra("title", photoListState.getType());
            ArmsUtils.startActivity(intent);
        } else {
            List<PhotoListFooterAdapterBean> selectedFootData;
            // selectedPhotos writes this same header text, so in that mode the viewer pages only
            // through the selected photos; otherwise the footer query is run again for the full
            // set.
            if (mRootView.getAdapterHeaderHeaderViewStr().equals("已选照片")) {
                selectedFootData = photoListState.getSelectedFootData();
            } else {
                selectedFootData = mModel.getFootData(photoListState.getAdapterFootSQL());
            }
            int startPosition = 0;
            // The id is a boxed Long and is compared with equals, so matching is by value, not by
            // reference.
            Long id = mAdapterFoot.getItem(position).getId();
            // The viewer receives the photos through the disk cache key "imglist"; only the start
            // index goes in the intent. If the clicked id is not found, startPosition stays 0.
            List assetBeans = new ArrayList<>();
            for (int i = 0; i < selectedFootData.size(); i++) {
                PhotoListFooterAdapterBean bean = selectedFootData.get(i);
                assetBeans.add(bean.getBean());
                if (bean.getId().equals(id)) {
                    startPosition = i;
                }
            }
            CacheDiskUtils.getInstance().put("imglist",(Serializable)assetBeans);

            Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), PhotoViewActivity.class);
            intent.putExtra("flagposition", startPosition);
            intent.putExtra("titleStr", photoListState.getType());
            // Flags 4 and 6 pass isIcon 1 to the viewer, and every other flag passes 0.
            if (photoListState.getFlag() == 4 || photoListState.getFlag() == 6) {
                intent.putExtra("isIcon", 1);
            } else {
                intent.putExtra("isIcon", 0);
            }
            ArmsUtils.startActivity(intent);
        }

    }

    /**
     * Tapping the tag that is already current reloads the footer only when adapterflag is not 0.
     * Tapping another tag copies its tag id, type, tag and type_id into state, marks it selected,
     * empties the per-page selection and reloads the footer.
     */
    public void onItemClickHeader(int position) {
        PhotoListHeadtAdapterBean item = mAdapterHeader.getData().get(position);
        if (item.getTagId() == photoListState.getTagId()) {
            if (photoListState.getAdapterflag() != 0) {
                setmAdapterFootData();
            }
            mRootView.showRv(2);

        } else {
            photoListState.setTagId(item.getTagId());
            photoListState.setType(item.getType());
            photoListState.setTag(item.getTag());
            photoListState.setType_id(item.getType_id());
            mAdapterHeader.setSelectedTagId(item.getTagId());
            // delete and untagPhotos act on getSelectedPageFootData, so it is emptied when the tag
            // changes.
            photoListState.getSelectedPageFootData().clear();
            setmAdapterFootData();
            mRootView.showRv(2);
        }
        mRootView.setBarView();
    }

    /**
     * Runs the removeTag SQL for this tag id and type, then drops the row from the header adapter.
     * The success toast is shown whether the screen stays open or closes.
     */
    public void removeTag(int position) {
        PhotoListHeadtAdapterBean item = mAdapterHeader.getData().get(position);
        DBFootPointUtil.getDBFootPointUtil().execSQLs(ConstantSQL.getSQL("removeTag", item.getTagId() + "", item.getType() + ""));
        mAdapterHeader.remove(position);
        List<PhotoListHeadtAdapterBean> data = mAdapterHeader.getData();

        Timber.e("data.size()" + (data.size() > 1));
        // The screen stays open only while more than one header row remains. If the removed tag
        // was current, the replacement comes from index 1, so index 0 is never picked here, and
        // type_id is left as it was.
        if (data.size() > 1) {
            if (item.getTagId() == photoListState.getTagId()) {
                photoListState.setType(data.get(1).getType());
                photoListState.setTagId(data.get(1).getTagId());
                photoListState.setTag(data.get(1).getTag());
                setmAdapterFootData();
                mAdapterHeader.setSelectedTagId(data.get(1).getTagId());
            }

        } else {
            mRootView.killMyself();
        }
        ToastyUtils.showSuccess("不再显示该标签");
    }


    /**
     * Deletes the page-selected photos from the user_img table and from MediaStore images and
     * video. It then runs the homeRefresh SQL and, on the main thread, reloads header and footer
     * and switches mode.
     */
    public void delete() {
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {

            DBFootPointUtil dbFootPointUtil = DBFootPointUtil.getDBFootPointUtil();
            List<PhotoListFooterAdapterBean> adapterDatas = photoListState.getSelectedPageFootData();
            TimberUtils.init();
            String[] filepaths = new String[adapterDatas.size()];
            // The list is a single-quoted, comma-separated SQL value list. For identifiers a and
            // b'c it becomes 'a','b''c', and this string is placed in the IN clause of all three
            // deletes.
            StringBuffer stringBuilderids = new StringBuffer();
            stringBuilderids.append("'");
            for (int i = 0; i < adapterDatas.size(); i++) {
                filepaths[i] = MediaStore.MediaColumns.DATA + "=" + adapterDatas.get(i).getLocal_identifier();
                // quotes are doubled so the path stays inside the SQL string literal
                String identifier = String.valueOf(adapterDatas.get(i).getLocal_identifier()).replace("'", "''");
                if (i != adapterDatas.size() - 1) {
                    stringBuilderids.append(identifier + "','");
                } else {
                    stringBuilderids.append(identifier + "'");

                }
            }
            String lenth = adapterDatas.size() + "";
            TimberUtils.gettime(lenth + "删除本地" + stringBuilderids.toString());
            String sql = stringBuilderids.toString();
            dbFootPointUtil.execSQL("delete FROM user_img where local_identifier in (" + sql + ");");

            // The same identifiers are matched against the MediaStore DATA column, so
            // local_identifier is used as the stored file path here.
            Utils.getApp().getContentResolver().
                    delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + " in (" + sql + ")", null);
            Utils.getApp().getContentResolver().
                    delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + " in (" + sql + ")", null);


            dbFootPointUtil.execSQLs(ConstantSQL.getSQL("homeRefresh"));
            e.onNext(true);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //这里交给 rxLifecycle管理
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The header is reloaded first so the state holds a tag that still exists
                        // before the footer query is built from it.
                        setmAdapterHeaderData();
                        setmAdapterFootData();
                        mRootView.SwitchMode();
                        mRootView.hideLoading();
                        ToastyUtils.showSuccess("已经删除");
                    }
                }, throwable -> {
                    // The loading view is hidden on failure as well, and the error goes to the
                    // injected RxErrorHandler.
                    mRootView.hideLoading();
                    mErrorHandler.handleError(throwable);
                });
    }

    /**
     * Tags the selected photos with the tag ids stored by setCustomPopupWindow. When
     * getFlag1orFlag2orFlag5 is true only the page selection is used, otherwise the whole
     * selection. Ids are joined with commas, for example 3, 7, 9 become "3,7,9", and passed with
     * tagidStr to the tagPhotos SQL.
     */
    public void tagPhotos() {
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            List<PhotoListFooterAdapterBean> selectedPageFootData;
            if (photoListState.getFlag1orFlag2orFlag5()) {
                selectedPageFootData = photoListState.getSelectedPageFootData();
            } else {
                selectedPageFootData = photoListState.getSelectedFootData();
            }
            String idsStr = "";
            for (int i = 0; i < selectedPageFootData.size(); i++) {
                if (i != selectedPageFootData.size() - 1) {
                    idsStr += selectedPageFootData.get(i).getId() + ",";
                } else {
                    idsStr += selectedPageFootData.get(i).getId();
                }
            }

            String tagidStr = photoListState.getTagidStr();
            Timber.e(tagidStr + "\n" + idsStr);
            DBFootPointUtil.getDBFootPointUtil().setSQL(ConstantSQL.getSQL("tagPhotos", tagidStr, idsStr));

            e.onNext(true);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //这里交给 rxLifecycle管理
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            setmAdapterHeaderData();
                            setmAdapterFootData();
                            // Flag 6 closes the screen after tagging instead of switching mode;
                            // hideLoading is not called on that path.
                            if (photoListState.getFlag() == 6) {
                                mRootView.killMyself();
                            } else {
                                mRootView.SwitchMode();
                                mRootView.hideLoading();
                            }
                            ToastyUtils.showSuccess("添加标签成功");
                        } else {
                            ToastyUtils.showSuccess("添加标签失败");
                        }
                    }
                });

    }

    /**
     * Shows the tag picker and, for each chosen tag id string, stores it in state before calling
     * tagPhotos, which reads it back on the io thread.
     */
    public void setCustomPopupWindow() {
        GetTagPopupWindow.getTagPopupWindow(AppManager.getAppManager().getCurrentActivity(), mRootView).subscribe(new Consumer<String>() {
            @Override
            public void accept(String tagidStr) throws Exception {
                photoListState.setTagidStr(tagidStr);
                tagPhotos();
            }
        });

    }

    /**
     * Shows only the selected photos. The state's selected list is sorted in place by
     * picture_timestamp, so its order in PhotoListState changes too. It is then grouped by the
     * model and replaces the footer data. The header text is set to the value that
     * onItemClickFootImg checks for this mode.
     */
    public void selectedPhotos() {

        Observable.create((ObservableOnSubscribe<List<PhotoListFooterAdapterBean>>) e -> {

            List<PhotoListFooterAdapterBean> beanList = photoListState.getSelectedFootData();
            // newest first
            beanList.sort((bean1, t1) -> {
                if (bean1.getPicture_timestamp() > t1.getPicture_timestamp()) {
                    return -1;
                } else if (bean1.getPicture_timestamp() < t1.getPicture_timestamp()) {
                    return 1;
                } else {
                    return 0;
                }
            });
            List<PhotoListFooterAdapterBean> allselectedPhotos = mModel.setFootAdapterData(beanList);
            // isAllChoose is set to 1 on every call here, the same value isAllselectedPhotos sets
            // when clearing.
            photoListState.setIsAllChoose(1);
            e.onNext(allselectedPhotos);

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<List<PhotoListFooterAdapterBean>>() {
                    @Override
                    public void accept(List<PhotoListFooterAdapterBean> adapterFootBeanList) {

                        mAdapterFoot.setNewData(adapterFootBeanList);
                        mAdapterFoot.expandAll();
                        mRootView.hideLoading();
                        mRootView.setAdapterHeaderHeaderViewStr("已选照片", photoListState.getTagId() + "");

                        mRootView.setBarView();
                    }

                });
    }

    /**
     * Applies stateFlag to every row in the footer: title rows (ITEM_T) only get the flag, while
     * photo rows (ITEM_I) are also added to or removed from the state. Any other item type is
     * skipped.
     */
    public void isAllselectedPhotos(int stateFlag) {
        List<PhotoListFooterAdapterBean> Data = mAdapterFoot.getData();
        for (int i = 0; i < Data.size(); i++) {
            int itemType = Data.get(i).getItemType();
            if (itemType == PhotoListFooterAdapterBean.ITEM_T) {
                Data.get(i).setStateFlag(stateFlag);
            } else if (itemType == PhotoListFooterAdapterBean.ITEM_I) {
                PhotoListFooterAdapterBean adapterFootBean = Data.get(i);
                adapterFootBean.setStateFlag(stateFlag);

                if (stateFlag == 2) {
                    photoListState.addBean(adapterFootBean);
                } else {
                    photoListState.removeBean(adapterFootBean);

                }
            }


        }
        mAdapterFoot.notifyDataSetChanged();
        // After selecting all (2) isAllChoose becomes 0; for any other flag it becomes 1.
        if (stateFlag!=2){
            photoListState.setIsAllChoose(1);
        }else {
            photoListState.setIsAllChoose(0);

        }

        mRootView.setBarView();

    }
    /**
     * Removes the current tag from the page-selected photos. Their ids are joined with commas as
     * in tagPhotos, and the untagPhotos SQL runs on the calling thread. It then switches mode
     * without reloading the adapters.
     */
    public void untagPhotos(){
        List<PhotoListFooterAdapterBean> selectedPageFootData = photoListState.getSelectedPageFootData();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i <selectedPageFootData.size() ; i++) {
            if (i==selectedPageFootData.size()-1){
                stringBuffer.append(selectedPageFootData.get(i).getId());
            }else {
                stringBuffer.append(selectedPageFootData.get(i).getId()).append(",");

            }
        }
        DBFootPointUtil.getDBFootPointUtil().setSQL(ConstantSQL.getSQL("untagPhotos",photoListState.getTagId()+"",stringBuffer.toString()));
        mRootView.SwitchMode();
    }


}
