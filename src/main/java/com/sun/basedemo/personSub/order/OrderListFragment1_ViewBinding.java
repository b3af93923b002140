/*
 * Finds the order list fragment's swipe-refresh layout, RecyclerView and empty view by id and
 * class when its view is bound. On unbind it nulls them so the fragment stops referencing that
 * view.
 */
package com.sun.basedemo.personSub.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

public class OrderListFragment1_ViewBinding implements Unbinder {
  private OrderListFragment1 target;

  @UiThread
  public OrderListFragment1_ViewBinding(OrderListFragment1 target, View source) {
    this.target = target;

    target.mSHSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sh_swipe_refresh_layout, "field 'mSHSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment1 target = this.target;
    // A null target marks a binding that is already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSHSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
