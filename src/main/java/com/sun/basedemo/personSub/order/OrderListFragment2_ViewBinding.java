/*
 * Binds the three views OrderListFragment2 reads from its inflated layout and clears them again on
 * unbind.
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

public class OrderListFragment2_ViewBinding implements Unbinder {
    private OrderListFragment2 target;

    @UiThread
    public OrderListFragment2_ViewBinding(OrderListFragment2 target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from source or the view has another type, so a
        // layout mismatch surfaces at bind time.
        target.mSHSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sh_swipe_refresh_layout, "field 'mSHSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderListFragment2 target = this.target;
        // Nulling target on the first call makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSHSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
