/*
 * Shows the user's current points, read from the account data that accountService returns.
 * setUpView sets the title and starts the request. The network callbacks only store a value in
 * mIntegralNum or mMessage and send a message code. The handler then either writes the number into
 * the TextView or shows a toast. A failed result and a thrown error both end in the same toast
 * path.
 */
package com.sun.basedemo.personSub;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.person.bean.UserDetailBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.ToastUtil;

/**
 * 我的积分：从账号信息（AccountService → UserDetailBean.integral）读取当前积分
 */
public class IntegralActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.tv_integral)
    TextView mIntegral;

    /**
     * This field is assigned in setUpView and read by getData and its callbacks.
     */
    private IntegralActivity mContext;
    /**
     * Holds the text for code 1001; each callback writes it just before sending that code, so the
     * handler shows the latest value.
     */
    private String mMessage;
    private int mIntegralNum;

    /**
     * 1000 显示积分，1001 显示提示信息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    mIntegral.setText(String.valueOf(mIntegralNum));
                    break;
                case 1001:
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };

    @Override
    public void setContent() {
        setContentView(R.layout.activity_integral);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        // The assignment has to come before getData(), which passes mContext to the subscriber and
        // reads resources through it.
        mContext = this;
        mCenterTitle.setText(R.string.home_person_integral);
        getData();
    }

    private void getData() {
        NetworkManager.getInstance().accountService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<UserDetailBean>>() {
            @Override
            public void onNext(NetworkResult<UserDetailBean> networkResult) {
                if (networkResult.isSuccess()) {
                    // The data object is dereferenced only when isSuccess() is true; the failure
                    // branch never touches getData().
                    mIntegralNum = networkResult.getData().integral;
                    handler.sendEmptyMessage(1000);
                } else {
                    mMessage = networkResult.getMessage();
                    handler.sendEmptyMessage(1001);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A thrown error goes through the same 1001 path as a server message, so the user
                // sees e.getMessage() as the toast text.
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1001);
            }
        }, true, mContext.getResources().getString(R.string.loading)));
    }
}
