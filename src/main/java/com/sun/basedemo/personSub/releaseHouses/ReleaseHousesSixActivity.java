/*
 * Step six of the house-listing flow, where the user attaches photos to the listing being built.
 * Tapping add opens a bottom dialog for camera or gallery, and TakePhoto delivers the picked
 * images to takeSuccess. Those images are sent in one multipart upload, and the server's returned
 * records (id and url) are added to mUploadsMultipleBeanList. The network callback stores a
 * message and posts to the Handler, which shows a toast and redraws the image column on success.
 * Next copies the collected ids into the listing bean's mediaIds and opens the following content
 * screen.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.person.bean.UploadsMultipleBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.personSub.releaseHouses.bean.ReleaseHousesBean;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.DensityUtils;
import com.sun.basedemo.utils.TakePhotoUtil;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.BottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 6.房源的图片
 */
public class ReleaseHousesSixActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.tv_add)
    TextView mAdd;
    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.ll_image)
    LinearLayout mLLImage;
    private ReleaseHousesBean mReleaseHousesBean;
    /**
     * Null until the first successful upload, then grows with every later successful upload on
     * this screen. Its order is the order in which ids are written to mediaIds.
     */
    private List<UploadsMultipleBean> mUploadsMultipleBeanList;
    private ReleaseHousesSixActivity mContext;
    /**
     * Written in the network callbacks just before a message is posted, then read by handleMessage
     * for the toast text.
     */
    private String mMessage;
    private TakePhoto takePhoto;
    /**
     * Kept only when invoke reports WAIT, so onRequestPermissionsResult can hand the same pending
     * TakePhoto call back to PermissionManager.
     */
    private InvokeParam invokeParam;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_release_houses_six);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        this.mContext = this;
        mCenterTitle.setText(R.string.release_houses_title6);
        // The bean arrives from the previous step, and this screen fills in only its mediaIds
        // before passing it on.
        mReleaseHousesBean = getIntent().getParcelableExtra("release_houses_bean");
    }

    @OnClick(R.id.tv_add)
    public void setAdd() {
        // The int array lists the clickable item ids in the layout, and the listener below
        // switches on whichever of them was tapped.
        BottomDialog bottomDialog = new BottomDialog(mContext, R.layout.dialog_bottom_layout,
                new int[]{R.id.tv_take_photo, R.id.tv_select_photo, R.id.tv_cancel});
        bottomDialog.setOnBottomMenuItemClickListener(new BottomDialog.OnBottomMenuItemClickListener() {
            @Override
            public void onBottomMenuItemClick(BottomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_take_photo:
                        // 出现拍照界面
                        TakePhotoUtil.getTakePhotoUtil().getPhotoFromCamera(getTakePhoto(), false);
                        break;
                    case R.id.tv_select_photo:
                        // Both choices go through getTakePhoto(), so results come back to this
                        // activity's takeSuccess, takeFail or takeCancel. Only the cancel item
                        // dismisses the dialog in this listener.
                        TakePhotoUtil.getTakePhotoUtil().getPhotoFromLocal(getTakePhoto(), false, 120, false);
                        break;
                    case R.id.tv_cancel:
                        bottomDialog.dismiss();
                        break;
                }
            }
        });
        bottomDialog.show();
    }

    @OnClick(R.id.tv_next)
    public void nextClick() {
        // mediaIds must be written before the bean is handed on, or the next screen receives the
        // bean without the uploaded image ids.
        setReleaseHousesBean();
        UIManager.getInstance().showReleaseHousesContentActivity(mContext, mReleaseHousesBean,
                mContext.getResources().getString(R.string.release_houses_title1)
                , mContext.getResources().getString(R.string.release_houses_content_1), true, Constants.RELEASE_HOUSES_CONTENT_CODE2, 6);
    }

    /**
     * Collects the server ids in upload order. For example, two uploads that returned ids 7 and
     * then 9 give [7, 9]. With no upload yet, mediaIds becomes an empty list rather than null.
     */
    private void setReleaseHousesBean() {
        List<Integer> list = new ArrayList<>();
        if (mUploadsMultipleBeanList != null) {
            for (int i = 0; i < mUploadsMultipleBeanList.size(); i++) {
                list.add(mUploadsMultipleBeanList.get(i).id);
            }
        }
        mReleaseHousesBean.mediaIds = list;
    }

    /**
     * Upload results come back through this Handler, so the toast and view rebuild run on the main
     * thread. 1000 means success and rebuilds the image column; 1001 only shows the server's
     * or the error's message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    ToastUtil.showToast(mMessage);
                    setData();
                    break;
                case 1001:
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };

    /**
     * Clears the column and adds one view per uploaded record, so each success redraws earlier
     * images along with the new ones. Each view is full width and 235dp tall, with 15dp margins on
     * the left, top and right and 10dp at the bottom. Glide loads the record's url with 10-pixel
     * rounded corners and a 300x300 size override.
     */
    private void setData() {
        if (mUploadsMultipleBeanList != null) {
            mLLImage.removeAllViews();
            // 圆角圖片
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = RequestOptions
                    .bitmapTransform(roundedCorners)
                    .override(300, 300);
            for (int i = 0; i < mUploadsMultipleBeanList.size(); i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 235)));
                layoutParams.setMargins(DensityUtils.dip2px(mContext, 15), DensityUtils.dip2px(mContext, 15), DensityUtils.dip2px(mContext, 15), DensityUtils.dip2px(mContext, 10));
                imageView.setLayoutParams(layoutParams);
                Glide.with(mContext)
                        .load(mUploadsMultipleBeanList.get(i).url)
                        .apply(options)
                        .into(imageView);
                mLLImage.addView(imageView);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the TakePhoto instance store its in-progress state in the bundle, so a capture that
        // outlives a recreation of the activity can still finish.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results must reach TakePhoto, which turns them into takeSuccess,
        // takeFail or takeCancel calls.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.e("takePhoto", "takeSuccess");
        // Builds one File from the compressed path of each returned image, then sends all of them
        // in a single upload request.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < result.getImages().size(); i++) {
            File file = new File(result.getImages().get(i).getCompressPath());
            fileList.add(file);
        }
        upload(fileList);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failure is only logged, and the user sees no message for it.
        Log.e("takePhoto", "takeFail===" + msg);
    }

    @Override
    public void takeCancel() {
        Log.e("takePhoto", "takeCancel");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system's grant result into a permission type, then resumes or drops the
        // pending TakePhoto call stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Runs before each proxied TakePhoto method. WAIT means a permission request is now
        // outstanding, so the call is parked until onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created once and then reused, so saved state, activity results and picker calls all
        // reach the same instance. The proxy from TakePhotoInvocationHandler routes each call
        // through invoke for the permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void upload(List<File> fileList) {
        MultipartBody.Part[] partFiles = new MultipartBody.Part[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            partFiles[i] = body;
        }
        NetworkManager.getInstance().uploadsMultipleService(
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<List<UploadsMultipleBean>>>() {
                    @Override
                    public void onNext(NetworkResult<List<UploadsMultipleBean>> networkResult) {
                        if (networkResult.isSuccess()) {
                            // The first success adopts the returned list as it is, and later
                            // successes append to it, so images from several picks build up
                            // together.
                            if (mUploadsMultipleBeanList == null) {
                                mUploadsMultipleBeanList = networkResult.getData();
                            } else {
                                mUploadsMultipleBeanList.addAll(networkResult.getData());
                            }
                            mMessage = mContext.getResources().getString(R.string.upload_success);
                            // The toast and view rebuild are left to the Handler instead of
                            // running in this callback.
                            handler.sendEmptyMessage(1000);
                        } else {
                            mMessage = networkResult.getMessage();
                            handler.sendEmptyMessage(1001);
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    // On a transport error the message is shown, and mUploadsMultipleBeanList stays
                    // as it was.
                    @Override
                    public void OnError(Throwable ex) {
                        mMessage = ex.getMessage();
                        handler.sendEmptyMessage(1001);
                    }
                }, true, mContext.getResources().getString(R.string.upload)), partFiles);
    }
}
