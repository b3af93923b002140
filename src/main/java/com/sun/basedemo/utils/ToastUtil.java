package com.sun.basedemo.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sun.basedemo.base.MyApplication;

public class ToastUtil {

    /**
     * 显示Toast
     */
    public static void showToast(final String msg) {
        // Toast.makeText throws on a thread that has no Looper; the catch below shows the toast
        // from the main thread instead, and this thread goes on.
        try {
            Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 显示Toast
     */
    public static void showToast(int resId) {
        Toast.makeText(MyApplication.mContext, resId, Toast.LENGTH_LONG).show();
    }

}
