package com.sun.basedemo.utils;

import android.os.Looper;
import android.widget.Toast;

import com.sun.basedemo.base.MyApplication;

public class ToastUtil {

    /**
     * 显示Toast
     */
    public static void showToast(String msg) {
        // Toast.makeText throws on a thread that has no Looper; the catch below makes one for that
        // thread.
        try {
            Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Looper.prepare();
            Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_LONG).show();
            // Looper.loop blocks this thread from then on, so calling this from a worker thread
            // never returns.
            Looper.loop();
        }
    }

    /**
     * 显示Toast
     */
    public static void showToast(int resId) {
        Toast.makeText(MyApplication.mContext, resId, Toast.LENGTH_LONG).show();
    }

}
