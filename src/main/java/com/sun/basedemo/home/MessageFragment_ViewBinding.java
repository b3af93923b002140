/*
 * Binds a MessageFragment to its layout. The constructor fills seven view fields by id and sets
 * click listeners on tv_reload and tv_login that call reload and loginClick. Those two views are
 * held here only so unbind can detach their listeners. unbind then clears the fragment's fields
 * and may run just once.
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

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View tvReloadView;

  private View tvLoginView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mLeftIcon'", ImageView.class);
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mSHSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sh_swipe_refresh_layout, "field 'mSHSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mIncludeView = Utils.findRequiredViewAsType(source, R.id.include_view, "field 'mIncludeView'", RelativeLayout.class);
    target.mLLLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLLLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'reload'");
    tvReloadView = view;
    // The debouncing listener filters a quick repeat tap, so a double tap does not start two
    // reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'loginClick'");
    tvLoginView = view;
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
    MessageFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftIcon = null;
    target.mCenterTitle = null;
    target.mSHSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mIncludeView = null;
    target.mLLLogin = null;

    // Detaching the listeners stops a later tap from calling into the fragment after its fields
    // have been cleared.
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
