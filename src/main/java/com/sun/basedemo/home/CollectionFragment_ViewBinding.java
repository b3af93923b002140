/*
 * ButterKnife binding for CollectionFragment. The constructor finds each required view in source
 * and stores it in the fragment's fields, then hooks the reload and login views to reload and
 * loginClick with debounced click listeners. unbind clears those fields and detaches both
 * listeners, and it works once per binding.
 */
package com.sun.basedemo.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  /**
   * Kept so unbind can detach the reload listener.
   */
  private View view2131231142;

  /**
   * Kept so unbind can detach the login listener.
   */
  private View view2131231118;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, naming the field in the
    // message.
    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mLeftIcon'", ImageView.class);
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mSHSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sh_swipe_refresh_layout, "field 'mSHSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mIncludeView = Utils.findRequiredViewAsType(source, R.id.include_view, "field 'mIncludeView'", RelativeLayout.class);
    target.mLLLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLLLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'reload'");
    view2131231142 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so one tap runs
    // reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'loginClick'");
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftIcon = null;
    target.mCenterTitle = null;
    target.mSHSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mIncludeView = null;
    target.mLLLogin = null;

    // Detaching the listeners stops later clicks from reaching the released fragment.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
  }
}
