/*
 * Every network call follows one pattern: its callback writes shared fields (mBean, mMessage,
 * mAvatarId, mAvatarUrl) and then sends a code, and the handler reads those fields to update
 * views. The avatar runs on its own path. avatarClick starts TakePhoto, and takeSuccess hands the
 * file to upload, which records the new avatar id used by the next save. Saving is a chain:
 * accountUpdateService succeeds, then resetAccount refreshes the stored user, then code 1003 posts
 * the event and closes the screen. For TakePhoto to finish its work, state saving, activity
 * results and permission results are all passed on to TakePhoto or PermissionManager.
 */
package com.sun.basedemo.personSub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.event.ChangePersonDataEvent;
import com.sun.basedemo.intf.ClickListener;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.person.UserBean;
import com.sun.basedemo.network.service.person.bean.UploadUserIconBean;
import com.sun.basedemo.network.service.person.bean.UserDetailBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.SPUtils;
import com.sun.basedemo.utils.TakePhotoUtil;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.BottomDialog;
import com.sun.basedemo.view.CustomItemView;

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
import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料：显示并修改账号信息（AccountService / AccountUpdateService），头像经拍照或相册裁剪后
 * 上传（UploadsService），保存后重新获取账号数据（ResetAccountService）存入 sp_user_bean，
 * 并发送 ChangePersonDataEvent 让“我的”页面更新名字和头像。
 */
public class PersonalDataActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.civ_full_name)
    CustomItemView mCIVFullName;
    @BindView(R.id.civ_first_name)
    CustomItemView mCIVFirstName;
    @BindView(R.id.civ_last_name)
    CustomItemView mCIVLastName;
    @BindView(R.id.civ_gender)
    CustomItemView mCIVGender;
    @BindView(R.id.civ_phone_num)
    CustomItemView mCIVPhoneNum;
    @BindView(R.id.civ_email)
    CustomItemView mCIVEmail;
    @BindView(R.id.civ_passport)
    CustomItemView mCIVPassport;

    /**
     * This field is assigned in setUpView before any request or dialog uses it.
     */
    private PersonalDataActivity mContext;
    private String mMessage;
    /**
     * Set only when the account fetch succeeds; setView dereferences it, so code 1001 must not be
     * sent before it is set.
     */
    private UserDetailBean mBean;
    /**
     * 性别：1 男，2 女，其他为未设置
     */
    private int mGender;
    /**
     * 新上传头像的id，-1 表示头像没有修改（保存时不传）
     */
    private int mAvatarId = -1;
    /**
     * Holds the URL returned by the last successful upload, which code 1002 loads into the avatar
     * view.
     */
    private String mAvatarUrl;

    /**
     * 1000 显示提示信息，1001 显示账号信息，1002 显示新头像，1003 保存完成
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    ToastUtil.showToast(mMessage);
                    break;
                case 1001:
                    // Reached only after mBean has been set by a successful fetch.
                    setView();
                    break;
                case 1002:
                    setAvatar(mAvatarUrl);
                    ToastUtil.showToast(mMessage);
                    break;
                case 1003:
                    ToastUtil.showToast(mMessage);
                    // The event is posted before finish(), so the "mine" screen learns of the
                    // change while this screen is closing.
                    EventBus.getDefault().post(new ChangePersonDataEvent(true));
                    finish();
                    break;
            }
        }
    };

    @Override
    public void setContent() {
        setContentView(R.layout.activity_personal_data);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        mContext = this;
        mCenterTitle.setText(R.string.screens_personal_data);
        mCIVGender.setClickListener(new ClickListener() {
            @Override
            public void click() {
                // The order of the list matters: index 0 is male and index 1 is female, matching
                // the 1/2 gender codes.
                final List<String> list = new ArrayList<>();
                list.add(mContext.getResources().getString(R.string.screens_personal_male));
                list.add(mContext.getResources().getString(R.string.screens_personal_female));
                SinglePicker<String> singlePicker = new SinglePicker<>(mContext, list);
                singlePicker.setCanLoop(false);
                singlePicker.setOnItemPickListener(new OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        // Picking "male" at index 0 stores 1, and "female" at index 1 stores 2.
                        mGender = index + 1;
                        mCIVGender.setRightText(item);
                    }
                });
                singlePicker.show();
            }
        });
        // The request starts only after the gender listener is attached, so the row can be tapped
        // as soon as data arrives.
        getData();
    }

    private void getData() {
        NetworkManager.getInstance().accountService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<UserDetailBean>>() {
            @Override
            public void onNext(NetworkResult<UserDetailBean> networkResult) {
                if (networkResult.isSuccess()) {
                    mBean = networkResult.getData();
                    handler.sendEmptyMessage(1001);
                } else {
                    mMessage = networkResult.getMessage();
                    handler.sendEmptyMessage(1000);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1000);
            }
        }, true, mContext.getResources().getString(R.string.loading)));
    }

    private void setView() {
        // An empty or null avatar URL makes setAvatar return without loading, so the image view
        // keeps whatever it already shows.
        setAvatar(mBean.avatar);
        mCIVFullName.setRightInputText(mBean.fullName);
        mCIVFirstName.setRightInputText(mBean.firstName);
        mCIVLastName.setRightInputText(mBean.lastName);
        // The server's value is copied into mGender, so a save without a new pick sends the same
        // gender back. A value other than 1 or 2 leaves the gender text unchanged.
        mGender = mBean.gender;
        if (mGender == 1) {
            mCIVGender.setRightText(mContext.getResources().getString(R.string.screens_personal_male));
        } else if (mGender == 2) {
            mCIVGender.setRightText(mContext.getResources().getString(R.string.screens_personal_female));
        }
        mCIVPhoneNum.setRightInputText(mBean.phoneNumber);
        mCIVEmail.setRightInputText(mBean.email);
        mCIVPassport.setRightInputText(mBean.passportNumber);
    }

    private void setAvatar(String url) {
        if (!TextUtils.isEmpty(url)) {
            // CircleCrop makes the loaded image round; the view is only updated when a URL is
            // present.
            Glide.with(mContext).load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mAvatar);
        }
    }

    @OnClick(R.id.rl_avatar)
    public void avatarClick() {
        // The dialog is built from the bottom-menu layout with three clickable ids, and the
        // listener acts only on the camera and gallery ids.
        final BottomDialog bottomDialog = new BottomDialog(mContext, R.layout.dialog_bottom_layout, new int[]{R.id.tv_take_photo, R.id.tv_select_photo, R.id.tv_cancel});
        bottomDialog.setOnBottomMenuItemClickListener(new BottomDialog.OnBottomMenuItemClickListener() {
            @Override
            public void onBottomMenuItemClick(BottomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_take_photo:
                        // The picked or taken image does not come back here; TakePhoto reports it
                        // later through takeSuccess, takeFail or takeCancel.
                        TakePhotoUtil.getTakePhotoUtil().getPhotoFromCamera(getTakePhoto(), true);
                        break;
                    case R.id.tv_select_photo:
                        TakePhotoUtil.getTakePhotoUtil().getPhotoFromLocal(getTakePhoto(), true, 1, false);
                        break;
                }
            }
        });
        bottomDialog.show();
    }

    @OnClick(R.id.tv_sure)
    public void sureClick() {
        // All six fields are trimmed and then sent as they are, empty strings included.
        String fullName = mCIVFullName.getRightInputText().toString().trim();
        String firstName = mCIVFirstName.getRightInputText().toString().trim();
        String lastName = mCIVLastName.getRightInputText().toString().trim();
        String phone = mCIVPhoneNum.getRightInputText().toString().trim();
        String email = mCIVEmail.getRightInputText().toString().trim();
        String passport = mCIVPassport.getRightInputText().toString().trim();

        // The argument order (first name, last name, passport, gender, phone, email, avatar id,
        // full name) differs from the form's order and must be kept. mAvatarId is still -1 unless
        // an upload has succeeded.
        NetworkManager.getInstance().accountUpdateService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
            @Override
            public void onNext(NetworkResult<String> networkResult) {
                if (networkResult.isSuccess()) {
                    // A successful update shows no message yet; the success toast only appears
                    // once resetAccount has also succeeded.
                    resetAccount();
                } else {
                    mMessage = networkResult.getMessage();
                    handler.sendEmptyMessage(1000);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1000);
            }
        }, true, mContext.getResources().getString(R.string.commit_order)), ServiceParameterUtil.getInstance().accountUpdateService(firstName, lastName, passport, mGender, phone, email, mAvatarId, fullName));
    }

    /**
     * 重新获取账号数据，更新保存的用户信息（“我的”页面从 sp_user_bean 读取名字和头像）
     */
    private void resetAccount() {
        NetworkManager.getInstance().resetAccountService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<UserBean>>() {
            @Override
            public void onNext(NetworkResult<UserBean> networkResult) {
                if (networkResult.isSuccess()) {
                    // The whole refreshed UserBean is stored as JSON under sp_user_bean. The token
                    // is written only when it is non-empty, so an empty token never overwrites a
                    // saved one.
                    SPUtils.setString("sp_user_bean", new Gson().toJson(networkResult.getData()));
                    if (!TextUtils.isEmpty(networkResult.getData().token)) {
                        SPUtils.setString("sp_user_bean_token", networkResult.getData().token);
                    }
                    mMessage = mContext.getResources().getString(R.string.screens_personal_save_success);
                    // Code 1003 shows the toast, posts ChangePersonDataEvent and closes the
                    // screen.
                    handler.sendEmptyMessage(1003);
                } else {
                    mMessage = networkResult.getMessage();
                    handler.sendEmptyMessage(1000);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1000);
            }
        }, true, mContext.getResources().getString(R.string.loading)));
    }

    /*****************************上传头像******************************/

    private void upload(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        NetworkManager.getInstance().uploadsService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<UploadUserIconBean>>() {
            @Override
            public void onNext(NetworkResult<UploadUserIconBean> networkResult) {
                if (networkResult.isSuccess()) {
                    // The id is what the next save sends as the avatar; the URL is only used for
                    // display by code 1002.
                    mAvatarId = networkResult.getData().id;
                    mAvatarUrl = networkResult.getData().url;
                    mMessage = mContext.getResources().getString(R.string.upload_success);
                    handler.sendEmptyMessage(1002);
                } else {
                    mMessage = networkResult.getMessage();
                    handler.sendEmptyMessage(1000);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1000);
            }
        }, true, mContext.getResources().getString(R.string.upload)), part);
    }

    /**
     * Kept when a permission check returns WAIT, so onRequestPermissionsResult can resume that
     * same TakePhoto call.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    /**
     * 保存拍照、裁剪的临时数据
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its temporary capture and crop data into the same bundle before the
        // superclass does.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once, on first use. The implementation is wrapped by
            // TakePhotoInvocationHandler, so TakePhoto calls first pass through invoke() below for
            // the permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera or gallery result must be passed to TakePhoto, or takeSuccess is never
        // called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image is used, and the file at its compressed path is the one uploaded.
        upload(new File(result.getImages().get(0).getCompressPath()));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel are only logged, so the avatar and mAvatarId stay as they were.
        Log.e("takePhoto", "takeFail===" + msg);
    }

    @Override
    public void takeCancel() {
        Log.e("takePhoto", "takeCancel");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are turned into a permission type, and handlePermissionsResult then
        // continues or drops the stored invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a system request is still pending, so the call is kept for when the grant
        // result comes back.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
