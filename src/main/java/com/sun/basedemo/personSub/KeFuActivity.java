/*
 * Shows the support phone number and, after the user confirms, places a call to it. setUpView
 * reads the number from a string resource into mPhoneNumber, so the text on screen and the number
 * dialled always match. callClick opens a confirm dialog. Only the right button leads on, and it
 * first checks and, if needed, requests CALL_PHONE. callPhone runs only once permission is
 * granted; a denial shows a toast instead.
 */
package com.sun.basedemo.personSub;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.MyDialogUtil;

/**
 * 联系客服：显示客服电话，确认后拨打（同房源详情联系房东）
 */
public class KeFuActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.tv_phone)
    TextView mPhone;

    /**
     * Set once in setUpView, then read both by the confirm dialog and by callPhone.
     */
    private String mPhoneNumber;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_ke_fu);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        mCenterTitle.setText(R.string.home_person_kefu);
        mPhoneNumber = mContext.getResources().getString(R.string.screens_kefu_phone);
        mPhone.setText(mPhoneNumber);
    }

    @OnClick(R.id.tv_call)
    public void callClick() {
        // The title is empty and the message is the number itself; the left button gets a null
        // listener, so only the right button has code of its own here.
        new MyDialogUtil().showDialog(mContext, "", mPhoneNumber, mContext.getResources().getString(R.string.person_kefu_cancel), null, mContext.getResources().getString(R.string.person_kefu_call), new MyDialogUtil.RightClickListener() {
            @Override
            public void rightClick() {
                // The permission is checked when the user confirms, not when the screen opens, so
                // the request appears only if the user actually tries to call.
                SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CALL_PHONE, new CheckRequestPermissionListener() {
                    @Override
                    public void onPermissionOk(Permission permission) {
                        callPhone();
                    }

                    @Override
                    public void onPermissionDenied(Permission permission) {
                        ToastUtil.showToast(mContext.getResources().getString(R.string.screens_kefu_permission));
                    }
                });
            }
        });
    }

    private void callPhone() {
        Intent intent = new Intent();
        //设置拨打电话的动作
        intent.setAction(Intent.ACTION_CALL);
        //设置拨打电话的号码
        intent.setData(Uri.parse("tel:" + mPhoneNumber.trim().replace("-", "")));
        startActivity(intent);
    }
}
