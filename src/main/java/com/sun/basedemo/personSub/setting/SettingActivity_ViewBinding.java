/*
 * Connects SettingActivity to its layout. It looks up the title and clear-cache views into the
 * activity's fields and attaches debounced click listeners that call clearCacheClick,
 * feedbackClick, aboutClick and logoutClick. Each clickable view is kept in its own field so
 * unbind can detach its listener later. unbind undoes the constructor: it nulls the activity
 * fields, removes the listeners and then hands off to the base binding. It can succeed only once.
 */
package com.sun.basedemo.personSub.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;
import com.sun.basedemo.view.CustomItemView;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    private View view2131230787;
    private View view2131230789;
    private View view2131230786;
    private View view2131231119;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);

        // civ_clear_cache is both a field and a click target, so one lookup serves both uses. The
        // view is cast to CustomItemView for the field and also receives the listener, and the
        // description string names both uses so an error about a missing view reports each.
        View view = Utils.findRequiredView(source, R.id.civ_clear_cache, "field 'mCIVClearCache' and method 'clearCacheClick'");
        target.mCIVClearCache = Utils.castView(view, R.id.civ_clear_cache, "field 'mCIVClearCache'", CustomItemView.class);
        view2131230787 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap calls
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clearCacheClick();
            }
        });

        // These three views are click targets only, with no field, so they are found but never
        // cast.
        view = Utils.findRequiredView(source, R.id.civ_feedback, "method 'feedbackClick'");
        view2131230789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.feedbackClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.civ_about, "method 'aboutClick'");
        view2131230786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.aboutClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logoutClick'");
        view2131231119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.logoutClick();
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call finds target already null and throws, rather than touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCenterTitle = null;
        target.mCIVClearCache = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // callback that reaches the activity.
        view2131230787.setOnClickListener(null);
        view2131230787 = null;
        view2131230789.setOnClickListener(null);
        view2131230789 = null;
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131231119.setOnClickListener(null);
        view2131231119 = null;

        // The base binding is released last, after this class's own bindings.
        super.unbind();
    }
}
