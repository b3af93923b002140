/*
 * A small stand-in for the TakePhoto library's TContextWrap (org.devio.takephoto.model), written
 * for this app: the activity that asks for permissions.
 */
package org.devio.takephoto.model;

import android.app.Activity;

public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
