/*
 * Binds ChooseAddressActivity's annotated view fields and its reload click, and undoes both on
 * unbind. The one-argument constructor binds against the window's decor view; the two-argument one
 * first lets the base binding bind, then finds each view by id, failing if one is missing or of
 * the wrong type. The tv_reload listener is debouncing and calls reload. unbind works once: it
 * clears the target's fields and the listener, then calls the base unbind; a second call throws
 * IllegalStateException.
 */
package com.sun.basedemo.homeSub;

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

public class ChooseAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseAddressActivity target;

  /**
   * The reload view is kept so unbind can detach its click listener.
   */
  private View view2131231142;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mSHSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sh_swipe_refresh_layout, "field 'mSHSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'reload'");
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mCenterTitle = null;
    target.mSHSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    view2131231142.setOnClickListener(null);
    view2131231142 = null;

    super.unbind();
  }
}
