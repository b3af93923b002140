/*
 * Binds the country list screen's title, refresh layout, list and empty view into fields of the
 * activity, and makes tv_reload call reload through a debouncing listener. The one-argument
 * constructor searches the window's decor view. unbind nulls the fields, removes the reload
 * listener and then runs the base unbind; calling it a second time throws.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

public class EquipmentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EquipmentListActivity target;

  /**
   * Kept only so unbind can remove the reload listener.
   */
  private View tvReloadView;

  @UiThread
  public EquipmentListActivity_ViewBinding(EquipmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentListActivity_ViewBinding(final EquipmentListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text names the field in the error.
    target.mSHSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sh_swipe_refresh_layout, "field 'mSHSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'reload'");
    tvReloadView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentListActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mSHSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    tvReloadView.setOnClickListener(null);
    tvReloadView = null;

    // The base cleanup runs after this class's own fields and listener are cleared.
    super.unbind();
  }
}
