/*
 * Login screen that formats the phone field as the user types, checks both fields and calls the
 * login service. The inline watcher groups digits as 3-4-4 with spaces. On success the UserBean is
 * stored as JSON along with its token in SPUtils, a LoginEvent(true) is posted on EventBus, a
 * toast is queued and the activity finishes. On a server failure or a request error the message is
 * shown and the screen stays open. mMessage carries the toast text from the callbacks to the
 * handler.
 */
package com.sun.basedemo.registerAndLogin;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.event.LoginEvent;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.person.UserBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.SPUtils;
import com.sun.basedemo.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements TextWatcher
{

    @BindView(R.id.center_title)
    TextView mCenterTitle;

    @BindView(R.id.right_text)
    TextView mRightText;

    @BindView(R.id.et_phone_num)
    EditText mPhoneNumber;

    @BindView(R.id.et_password)
    EditText mPassword;

    private LoginActivity mContext;

    private boolean mFlag = true;

    private boolean mTag = true;

    private String mMessage;

    @Override
    public void setContent()
    {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void setModel()
    {

    }

    @Override
    public void setUpView()
    {
        mContext = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_00000000), 0);
        StatusBarUtil.setLightMode(this);

        // The activity's own TextWatcher methods are empty, so this registration leaves the text
        // unchanged; all formatting is done by the second watcher.
        mPhoneNumber.addTextChangedListener(this);

        mPhoneNumber.addTextChangedListener(new TextWatcher() {
            private final int DEFAULT_PHONE_NUMBER_LENGTH = 11;

            private final ArrayList<Integer> SEPERATOR_INDEX = new ArrayList<Integer>() {
                {
                    add(3);
                    add(8);
                }
            };

            // 11 digits plus 2 separators makes 13 characters, the length of "138 4567 8901".
            private final int MAX_LENGTH = DEFAULT_PHONE_NUMBER_LENGTH + SEPERATOR_INDEX.size();

            private final String mSeperator = " ";

            // Length of the text after the previous change, used to tell typing (longer) from
            // deleting (shorter). A value of 0 means no length has been recorded yet.
            private int mLastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入时在第 3、8 位插入空格，删除时去掉末尾的空格，超长时截掉最后一位
                if (start == 0&&s.length() == count) {
                    // A change that starts at 0 and covers the whole text is only recorded, never
                    // reformatted. This covers the first character typed into an empty field, a
                    // paste into an empty field and the setText calls below, and it is what stops
                    // those setText calls from recursing.
                    mLastLength = s.length();
                } else {
                    if (s.length() <= MAX_LENGTH) {
                        if (mLastLength == 0) mLastLength =s.length();
                        // A separator is due when the new length is 4 or 9, that is, when the last
                        // character sits at index 3 or 8.
                        if (SEPERATOR_INDEX.contains(s.length() - 1)) {
                            if (s.length() < mLastLength) {
                                // Deleting from "138 4" leaves "138 ", of length 4. Trimming the
                                // trailing space gives "138"; a deleted inner space cuts no digit.
                                s = s.toString().trim();
                                mPhoneNumber.setText(s.toString());
                            }
                            else if (s.length() > mLastLength) {
                                String str = s.toString();
                                // The space goes in before the newly typed last character. For
                                // example, "1384" becomes "138" + " " + "4" = "138 4", and at
                                // length 9, "138 45678" becomes "138 4567 8".
                                s = str.substring(0,s.length() -1)+mSeperator+str.substring(s.length() -1);
                                mPhoneNumber.setText(s.toString());
                            }
                        }
                    } else {
                        // Beyond 13 characters the text's last character is cut, so a 14th
                        // keystroke on "138 4567 8901" leaves it as it was.
                        s = s.toString().substring(0,s.length() -1);
                        mPhoneNumber.setText(s.toString());
                    }
                    // Puts the cursor back at the end after every change handled here, including
                    // the rewrites done by setText.
                    mPhoneNumber.setSelection(s.length());
                    // Recording the length after any rewrite makes the next comparison use what is
                    // really in the field.
                    mLastLength = s.length();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwdClick() {
        UIManager.getInstance().showForgetPwdActivity(mContext);
    }

    @OnClick(R.id.btn_login)
    public void loginClick() {
        if (checkData()) {
            login();
        }
    }

    @OnClick(R.id.btn_register)
    public void registerClick() {
        UIManager.getInstance().showRegisterActivity(mContext);
    }

    private void login() {
        // All spaces are stripped, including the ones the formatter inserted, so the server gets
        // bare digits. The password is only trimmed, as registration sends it.
        String phoneNumber = mPhoneNumber.getText().toString().trim().replace(" ", "");
        String pwd = mPassword.getText().toString().trim();
        NetworkManager.getInstance().accountLoginService(new ProgressSubscriber<>(this,
                new SubscriberOnNextListener<NetworkResult<UserBean>>() {
                    @Override
                    public void onNext(NetworkResult<UserBean> networkResult) {
                        if (networkResult.isSuccess()) {
                            // Stores the whole UserBean as JSON, and its token separately, under
                            // the two keys SettingActivity clears on logout.
                            SPUtils.setString("sp_user_bean", new Gson().toJson(networkResult.getData()));
                            SPUtils.setString("sp_user_bean_token", networkResult.getData().token);
                            mMessage = mContext.getResources().getString(R.string.login_toast_1);
                            handler.sendEmptyMessage(1000);
                            // Posted on the default EventBus; SettingActivity posts
                            // LoginEvent(false) on logout.
                            EventBus.getDefault().post(new LoginEvent(true));
                            finish();
                        } else {
                            // The failure path posts 1001 and does not finish, so the user can
                            // correct the input and retry.
                            mMessage = networkResult.getMessage();
                            handler.sendEmptyMessage(1001);
                        }
                    }
                },
                new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        mMessage = e.getMessage();
                        handler.sendEmptyMessage(1001);
                    }
                }, false, ""), ServiceParameterUtil.getInstance().accountLoginService(phoneNumber, pwd));
    }

    /**
     * Checks only that the trimmed fields are non-empty, phone first and then password, with a
     * toast for the first one missing. The phone's digit count and the password's content are not
     * checked here.
     */
    private boolean checkData() {
        boolean flag = false;
        if (TextUtils.isEmpty(mPhoneNumber.getText().toString().trim())) {
            ToastUtil.showToast("请输入手机号");
        } else if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {
            ToastUtil.showToast("请输入密码");
        } else {
            flag = true;
        }
        return flag;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1000 marks success and 1001 failure, but both show mMessage the same way and only
            // when it is non-empty, so a null message from an exception shows nothing.
            switch (msg.what) {
                case 1000:
                    if (!TextUtils.isEmpty(mMessage)) {
                        ToastUtil.showToast(mMessage);
                    }
                    break;
                case 1001:
                    if (!TextUtils.isEmpty(mMessage)) {
                        ToastUtil.showToast(mMessage);
                    }
                    break;
            }
        }
    };

    /**
     * Empty TextWatcher methods backing the registration in setUpView; all formatting is done by
     * the anonymous watcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
