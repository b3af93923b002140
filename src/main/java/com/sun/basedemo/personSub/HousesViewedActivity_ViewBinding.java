/*
 * Puts the activity's title bar, refresh layout, list and empty view into its fields and wires the
 * reload button; unbind() undoes both. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches any given root. Each lookup uses a required-view
 * helper, so a layout without one of these ids fails while binding rather than leaving a null
 * field. The reload click goes through a debouncing listener, so several quick taps lead to one
 * reload() call. unbind() must run at most once per binding, and the base binding is cleared last.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

/**
 * Binds HousesViewedActivity's title bar, refresh layout, list, empty view and its reload click.
 */
public class HousesViewedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HousesViewedActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the same view it was set on.
   */
  private View btnReloadView;

  @UiThread
  public HousesViewedActivity_ViewBinding(HousesViewedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousesViewedActivity_ViewBinding(final HousesViewedActivity target, View source) {
    // The base binding runs first, so the fields it owns are filled before this class fills its
    // own.
    super(target, source);

    this.target = target;

    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mLeftIcon'", ImageView.class);
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mSHSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sh_swipe_refresh_layout, "field 'mSHSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'reload'");
    btnReloadView = view;
    // A DebouncingOnClickListener drops taps that arrive close together, so reload() is not
    // started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    HousesViewedActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftIcon = null;
    target.mCenterTitle = null;
    target.mSHSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    btnReloadView.setOnClickListener(null);
    btnReloadView = null;

    // The subclass clears its own fields and listener before the base binding clears the fields it
    // owns.
    super.unbind();
  }
}
