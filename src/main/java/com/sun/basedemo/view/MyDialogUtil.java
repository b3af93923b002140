/*
 * Shows MyDialog instances through the Builder and turns the DialogInterface clicks into small
 * callback interfaces. One overload shows a left and right button pair; the other shows a single
 * button. The wrapped listeners always dismiss the dialog first and then call the callback if one
 * was given.
 */
package com.sun.basedemo.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class MyDialogUtil {

    public interface LeftClickListener {
        public void leftClick();
    }

    public interface RightClickListener {
        public void rightClick();
    }

    public interface SingleButtonClickListener {
        public void singleButtonClick();
    }

    public void showDialog(Context context, String title, String message,
                           String leftButton, final LeftClickListener leftClickListener,
                           String rightButton, final RightClickListener rightClickListener) {

        // A new builder and dialog are made per call; nothing is kept between calls.
        MyDialog.Builder builder = new MyDialog.Builder();
        builder.setmContext(context);
        // Title and message are passed on only when non-empty; the builder hides those views
        // otherwise.
        if (!TextUtils.isEmpty(title)) {
            builder.setmTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            builder.setmMessage(message);
        }

        // The builder always gets a non-null listener, so the dialog closes here and not through
        // the builder's dismiss-only path. A null leftClickListener still closes the dialog.
        builder.setmLeftBtnText(leftButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (leftClickListener != null) {
                    leftClickListener.leftClick();
                }
            }
        });

        builder.setmRightBtnText(rightButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (rightClickListener != null) {
                    rightClickListener.rightClick();
                }
            }
        });

        // show() triggers MyDialog.onCreate, which needs context to be an Activity.
        builder.create().show();
    }

    /**
     * If singButton is null or empty, create() takes its two-button path with no button texts set,
     * so neither button gets a click listener.
     */
    public void showDialog(Context context, String title, String message,
                           String singButton, final SingleButtonClickListener singleButtonClickListener,
                           String rightButton) {
        MyDialog.Builder builder = new MyDialog.Builder();
        builder.setmContext(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setmTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            builder.setmMessage(message);
        }

        builder.setmSingleBtnText(singButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing before the callback means the callback runs with the dialog already
                // closing.
                dialog.dismiss();
                if (singleButtonClickListener != null) {
                    singleButtonClickListener.singleButtonClick();
                }
            }
        });

        builder.create().show();
    }

}
