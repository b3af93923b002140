/*
 * A small stand-in for the SoulPermission library (com.qw.soul.permission), written for this app:
 * checks one permission with the platform and, when it is missing, asks for it through the
 * activity on screen, answering the listener with the user's choice. It knows the activity on
 * screen through InitProvider; the request goes through a headless support fragment, so the
 * activity (a FragmentActivity, as every screen of this app is) needs no code for it.
 */
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import java.lang.ref.WeakReference;

public class SoulPermission {

    private static final String FRAGMENT_TAG = "soul_permission_request";
    private static final int REQUEST_CODE = 1;

    private static final SoulPermission INSTANCE = new SoulPermission();

    /** The last activity resumed and not yet destroyed. */
    private WeakReference<Activity> current = new WeakReference<>(null);

    private SoulPermission() {
    }

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Answers onPermissionOk at once when the permission is held; otherwise asks the user and
     * answers onPermissionOk or onPermissionDenied when the answer comes.
     */
    public void checkAndRequestPermission(String permission, CheckRequestPermissionListener listener) {
        Activity activity = current.get();
        if (activity == null) {
            throw new IllegalStateException("SoulPermission: no activity is showing (is InitProvider in the manifest?)");
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionOk(new Permission());
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
    }

    /**
     * Receives the answer to one request, hands it to the listener and goes away.
     */
    public static class RequestFragment extends Fragment {

        /** Null when the fragment was rebuilt after the activity was recreated: the asker is gone. */
        CheckRequestPermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null || requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result means the request was interrupted: nothing was granted.
            int result = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
            if (result == PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionOk(new Permission());
            } else {
                listener.onPermissionDenied(new Permission());
            }
        }
    }
}
