package com.elneno.online.elneno.mvp.ui.activity.share;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.LoginBean;
import com.elneno.online.elneno.mvp.presenter.share.PhotoItemState;
import com.elneno.online.elneno.mvp.ui.activity.load.SetNicknameActivity;
import com.elneno.online.elneno.mvp.ui.widget.ClearEditText;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.elneno.online.util.footImg.InfoUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Edit screen for one photo item. It reads the title, tag, mood and image from the cached
 * "PhotoItemSetbean" entry. The user can crop the image, and the edits are posted on EventBus when
 * done.
 */
public class PhotoItemSetActivity extends BaseActivity   {

    ImageView img;
    TextView tvUser;
    CircleImageView imgUser;
    ClearEditText etTitle;
    ClearEditText etTag;
    ClearEditText etMood;
    TextView text;
    TextView textRight;


    private PhotoItemState bean;
    private String imgpath;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_photo_item_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If no cached entry exists, an empty PhotoItemState is used. Edits made here are never
        // written back to this cache entry.
        bean = (PhotoItemState) CacheDiskUtils.getInstance().getSerializable("PhotoItemSetbean", new PhotoItemState());


        if (!StringUtils.isEmpty(bean.getMood())){
            etMood.setText(""+bean.getMood());
        }
        if (!StringUtils.isEmpty(bean.getTitle())){
            etTitle.setText(""+bean.getTitle());
        }
        if (!StringUtils.isEmpty(bean.getTag())){
            etTag.setText(""+bean.getTag());
        }


        ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        loader.loadImage(this, ImageConfigImpl.builder().url(bean.getImgPath()).imageView(img).build());

        text.setText("编辑");
        textRight.setText("完成");
        // Every crop writes to this single path, so each new crop replaces the previous one.
        File file =  new File(getExternalFilesDir(null), "PhotoItemSetActivity"+"temp.jpeg");
        Timber.e(file.getPath());
        imgpath=file.getPath();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * 直接裁剪
     */
    private void beginCropDirect(Uri uri) {
        // The old output is removed so the cropper writes a fresh file at imgpath.
        FileUtils.createFileByDeleteOldFile(imgpath);
        String url = imgpath;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // The crop is fixed at 4:3. With return-data false the cropper writes to the output URI
        // instead of returning a bitmap.
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//返回格式
        intent.putExtra("return-data", false);
        // Other apps get content URIs of this app's file provider, and the clip grants the write.
        Uri outputUri = contentUri(new File(url));
        intent.putExtra("output", outputUri);
        intent.setClipData(ClipData.newRawUri("output", outputUri));
        // Request code 1 is what onActivityResult checks for.
        startActivityForResult(intent, 1);
    }


    private Uri contentUri(File file) {
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.e(requestCode+"###"+resultCode);
        // Only a successful result with non-null extras is treated as a finished crop. In that
        // case imgpath is shown and becomes the item's image path.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                Set<String> keySet = bundle.keySet();
                for (String key : keySet) {
                    String str = bundle.getString(key);
                    Timber.e(key+"   "+str);
                }
                // The path stays the same between crops. The timestamp signature makes Glide load
                // the new file instead of a cached image.
                Glide.with(this).load(Uri.fromFile(new File(imgpath)))
                        .apply(new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()))).into(img);
                bean.setImgPath(imgpath);
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_right:
                send();
                break;
            case R.id.btn_user:
                ArmsUtils.startActivity(SetNicknameActivity.class);
                break;
            case R.id.img:
                // The extension is the text after the last dot, and the check is case-sensitive.
                // For example "a.JPG" gives "JPG", which is refused.
                String extension =bean.getImgPath().substring(bean.getImgPath().lastIndexOf(".")+1);
                Timber.e(extension);
                if (extension .equals("jpg")||extension .equals("jpeg")||extension .equals("png")||extension .equals("bmp")) {
                    beginCropDirect(contentUri(new File(bean.getImgPath())));
                }else {
                    ToastyUtils.showInfo("无法裁剪");
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so coming back from SetNicknameActivity refreshes the name
        // and avatar. A logged-out user is sent away.
        if (InfoUtil.isLogin()) {
            LoginBean loginBean = InfoUtil.getUserInfo();
            ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            loader.loadImage(this, ImageConfigImpl.builder().url(loginBean.getHeadPortrait()).imageView(imgUser).build());
            tvUser.setText(loginBean.getNickname());
        } else {
            finish();
        }
    }

    /**
     * Every key is always present, and empty fields are sent as "". Receivers must subscribe with
     * the tag "photo_share_item_editor_tag".
     */
    private void send() {
        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(etTag.getText().toString())) {
            map.put("tag", etTag.getText().toString());
        }else {
            map.put("tag","");
        }
        if (!StringUtils.isEmpty(etMood.getText().toString())) {
            map.put("mood", etMood.getText().toString());
        }else {
            map.put("mood","");
        }
        if (!StringUtils.isEmpty(etTitle.getText().toString())) {
            map.put("title", etTitle.getText().toString());
        }else {
            map.put("title","");
        }
        map.put("imgpath", bean.getImgPath());

        ToastyUtils.showSuccess("修改完成");

        EventBus.getDefault().post(map, "photo_share_item_editor_tag");
        finish();
    }
}
