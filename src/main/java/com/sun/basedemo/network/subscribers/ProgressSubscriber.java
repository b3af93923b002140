/*
 * Subscriber that ties a request's lifetime to an optional progress dialog: onStart shows the
 * dialog, onCompleted and onError close it, and cancelling it unsubscribes. Results and errors are
 * forwarded to the two listeners given at construction, and a listener must not be null when its
 * event arrives.
 */
package com.sun.basedemo.network.subscribers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.sun.basedemo.network.progress.ProgressCancelListener;

import rx.Subscriber;

/**
 * 请求的订阅者：需要时显示进度框，结果交给 onNext 回调，错误交给 onError 回调；取消进度框即取消请求。
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private SubscriberOnErrorListener mSubscriberOnErrorListener;
    private Context mContext;
    private boolean isShowProgress;
    private String mMessage;
    private ProgressDialog mProgressDialog;

    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> onNextListener, SubscriberOnErrorListener onErrorListener, boolean isShowProgress, String message) {
        this.mContext = context;
        this.mSubscriberOnNextListener = onNextListener;
        this.mSubscriberOnErrorListener = onErrorListener;
        this.isShowProgress = isShowProgress;
        this.mMessage = message;
    }

    /**
     * The dialog is created once per subscriber and is cancelable, so the back key fires the
     * cancel listener.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage(mMessage);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    onCancelProgress();
                }
            });
        }
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog was never shown, so a later showProgressDialog builds a
        // fresh one.
        mProgressDialog = null;
    }

    //订阅开始时（在发起请求的主线程上）显示进度框
    @Override
    public void onStart() {
        if (isShowProgress) {
            showProgressDialog();
        }
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // The dialog closes before the listener runs, so the listener never sees it still open.
        dismissProgressDialog();
        mSubscriberOnErrorListener.OnError(e);
    }

    @Override
    public void onNext(T t) {
        // The dialog stays up across onNext; it closes only on completion, error or cancel.
        mSubscriberOnNextListener.onNext(t);
    }

    //取消进度框时取消订阅，请求随之取消
    @Override
    public void onCancelProgress() {
        if (!isUnsubscribed()) {
            // Once unsubscribed, no further onNext, onError or onCompleted arrives, so after a
            // cancel neither listener is called.
            unsubscribe();
        }
    }
}
