/*
 * Dialog whose window is resized to 80% of the screen width when it is created, plus a Builder
 * that assembles its content. The Builder collects a title, a message and either one button or a
 * left and right pair with their listeners, then create() inflates the layout and chooses
 * one-button or two-button mode. create() needs a context first; because onCreate casts that
 * context to Activity, the dialog can only be shown from an Activity context. A button whose
 * listener is null just dismisses the dialog when clicked.
 */
package com.sun.basedemo.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.basedemo.R;

public class MyDialog extends Dialog {

    /**
     * Kept for onCreate, which casts it to Activity; any other Context type throws
     * ClassCastException there.
     */
    private Context mContext;

    public MyDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public MyDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs when the dialog is first shown, after the Builder has already set the content view.
        super.onCreate(savedInstanceState);

        /*
        获取Dialog窗口的属性
         */
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The window's own attributes are edited and written back below. For a 1080-pixel-wide
        // display, 1080 × 0.8 = 864 pixels wide, with the height wrapping the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();

        /*
        这里设置 dialog 窗口的大小
         */
        params.width = (int) (display.getWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Edits to params take effect only once they are set back on the window.
        getWindow().setAttributes(params);
    }

    /**
     * dialog窗口
     */
    public static class Builder {
        /**
         * Must be set before create(), which calls getSystemService on it and throws
         * NullPointerException when it is null.
         */
        private Context mContext;
        private String mTitle;
        private String mMessage;
        private String mLeftBtnText;
        private String mRightBtnText;
        private String mSingleBtnText;
        private DialogInterface.OnClickListener mLeftBtnListener;
        private DialogInterface.OnClickListener mRightBtnListener;
        private DialogInterface.OnClickListener mSingleBtnListener;
        /**
         * Defaults to true, so tapping outside the dialog cancels it unless it is changed.
         */
        private boolean mIsCanceledOnTouchOutside = true;

        public Context getmContext() {
            return mContext;
        }

        public Builder setmContext(Context mContext) {
            this.mContext = mContext;
            return this;
        }

        public String getmTitle() {
            return mTitle;
        }

        public Builder setmTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public String getmMessage() {
            return mMessage;
        }

        public Builder setmMessage(String message) {
            this.mMessage = message;
            return this;
        }

        public String getmLeftBtnText() {
            return mLeftBtnText;
        }

        /**
         * Text and listener are always set together. A null listener makes the button only dismiss
         * the dialog.
         */
        public Builder setmLeftBtnText(String leftBtnText, DialogInterface.OnClickListener leftBtnListener) {
            this.mLeftBtnText = leftBtnText;
            this.mLeftBtnListener = leftBtnListener;
            return this;
        }

        public String getmRightBtnText() {
            return mRightBtnText;
        }

        public Builder setmRightBtnText(String rightBtnText, DialogInterface.OnClickListener rightBtnListener) {
            this.mRightBtnText = rightBtnText;
            this.mRightBtnListener = rightBtnListener;
            return this;
        }

        public String getmSingleBtnText() {
            return mSingleBtnText;
        }

        public Builder setmSingleBtnText(String singleBtnText, DialogInterface.OnClickListener singleBtnListener) {
            this.mSingleBtnText = singleBtnText;
            this.mSingleBtnListener = singleBtnListener;
            return this;
        }

        public Builder setIsCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            this.mIsCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        /**
         * Each call builds a fresh MyDialog from the current settings. A non-empty single-button
         * text selects one-button mode; otherwise the left and right pair is used.
         */
        public MyDialog create() {
            // get the Layout Inflater
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            /*
            dialog window;
             */

            final MyDialog myDialog = new MyDialog(mContext, R.style.my_dialog);
            // The dialog uses the my_dialog theme, so the width set in onCreate applies on top of
            // that style.
            myDialog.setCanceledOnTouchOutside(mIsCanceledOnTouchOutside);

            // Inflated with no parent; it is attached only by setContentView below.
            View layout = inflater.inflate(R.layout.my_dialog, null);
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            TextView tv_left_btn = (TextView) layout.findViewById(R.id.tv_left_btn);
            TextView tv_right_btn = (TextView) layout.findViewById(R.id.tv_right_btn);
            TextView tv_single_btn = (TextView) layout.findViewById(R.id.tv_single_btn);
            LinearLayout ll_two_btn = (LinearLayout) layout.findViewById(R.id.ll_two_btn);

            // set the dialog title
            if (TextUtils.isEmpty(mTitle)) {
                // A null or empty title or message hides its view, so the layout collapses instead
                // of showing a blank row.
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(mTitle);
            }

            // set the dialog content
            if (TextUtils.isEmpty(mMessage)) {
                tv_message.setVisibility(View.GONE);
            } else
                tv_message.setText(mMessage);

            // set the dialog buttons
            if (TextUtils.isEmpty(mSingleBtnText)) {
                // In two-button mode, a side whose text is null or empty keeps the text from the
                // layout and gets no click listener, so tapping it does nothing.
                tv_single_btn.setVisibility(View.GONE);
                ll_two_btn.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mLeftBtnText)) {
                    // if is not null or empty
                    tv_left_btn.setText(mLeftBtnText);
                    tv_left_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When a listener is given, the dialog is not dismissed automatically;
                            // the listener must do it.
                            if (mLeftBtnListener != null) {
                                // The left button reports BUTTON_NEGATIVE; right and single buttons
                                // report BUTTON_POSITIVE.
                                mLeftBtnListener.onClick(myDialog, DialogInterface.BUTTON_NEGATIVE);
                            } else
                                myDialog.dismiss();
                        }
                    });
                }

                if (!TextUtils.isEmpty(mRightBtnText)) {
                    // if is not null or empty
                    tv_right_btn.setText(mRightBtnText);
                    tv_right_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mRightBtnListener != null) {
                                mRightBtnListener.onClick(myDialog, DialogInterface.BUTTON_POSITIVE);
                            } else
                                myDialog.dismiss();
                        }
                    });

                }
            } else {
                // The pair row is hidden, so any left or right settings have no effect in this
                // mode.
                ll_two_btn.setVisibility(View.GONE);
                tv_single_btn.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mSingleBtnText)) {
                    tv_single_btn.setText(mSingleBtnText);
                    tv_single_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mSingleBtnListener != null) {
                                // The button is reported as BUTTON_POSITIVE.
                                mSingleBtnListener.onClick(myDialog, DialogInterface.BUTTON_POSITIVE);
                            } else
                                myDialog.dismiss();
                        }
                    });
                }
            }

            // The content is set here, before show(), so it is in place when onCreate later
            // resizes the window.
            myDialog.setContentView(layout);
            return myDialog;
        }
    }
}
