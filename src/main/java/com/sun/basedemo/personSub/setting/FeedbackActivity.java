/*
 * Collects free-text feedback and sends it to the feedback service through NetworkManager, wrapped
 * in a ProgressSubscriber. The submit click checks the trimmed text, commit sends it, and each
 * result path writes its toast text into mMessage and then posts message 1000 to the handler,
 * which shows that text. mMessage is the only state shared between the network callbacks and the
 * handler, so it is always written before the message is posted.
 */
package com.sun.basedemo.personSub.setting;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.ToastUtil;

public class FeedbackActivity extends BaseActivity
{

    @BindView(R.id.center_title)
    TextView mCenterTitle;

    @BindView(R.id.ed_feedback)
    EditText mFeedback;

    private FeedbackActivity mContext;

    private String mMessage;

    @Override
    public void setContent()
    {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void setModel()
    {

    }

    @Override
    public void setUpView()
    {
        mContext = this;
        mCenterTitle.setText(R.string.person_feedback);
    }

    @OnClick(R.id.btn_commit)
    public void commitClick() {
        // Trimming means input made only of whitespace counts as empty, so it is rejected with a
        // tip toast and never sent.
        String content = mFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(mContext.getResources().getString(R.string.person_feedback_tip));
        } else {
            commit(content);
        }
    }

    private void commit(String content) {
        NetworkManager.getInstance().feedbackService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
            @Override
            public void onNext(NetworkResult<String> networkResult) {
                if (networkResult.isSuccess()) {
                    mMessage = mContext.getResources().getString(R.string.person_feedback_commit_success);
                    handler.sendEmptyMessage(1000);
                    // The activity finishes right after posting, but the toast still appears when
                    // the handler later processes message 1000.
                    finish();
                } else {
                    mMessage = networkResult.getMessage();
                    handler.sendEmptyMessage(1000);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // The throwable's own message becomes the toast text, so what the user sees
                // depends on the exception the request raised.
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1000);
            }
        }, true, mContext.getResources().getString(R.string.loading)), ServiceParameterUtil.getInstance().feedbackService("", content, 0));
    }

    /**
     * Only what == 1000 is handled; any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };
}
