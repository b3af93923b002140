/*
 * Binds the guide activity's pager, enter button and skip text on top of the base activity
 * bindings, and clears them again in unbind.
 */
package com.sun.basedemo.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class WelcomeGuideActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelcomeGuideActivity target;
    @UiThread
    public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
        // Without an explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target, View source) {
        // The base binding runs first, then this class's own lookups; unbind undoes them in
        // reverse order, clearing its own fields before calling super.unbind.
        super(target, source);

        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'viewPager'", ViewPager.class);
        target.startBtn = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'startBtn'", Button.class);
        target.mFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mFinish'", TextView.class);
    }

    @Override
    public void unbind() {
        WelcomeGuideActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPager = null;
        target.startBtn = null;
        target.mFinish = null;
        super.unbind();
    }
}
