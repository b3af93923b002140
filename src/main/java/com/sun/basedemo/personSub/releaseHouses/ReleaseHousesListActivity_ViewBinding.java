/*
 * Binds the list activity's views by id and wires the add button to addClick, then undoes both in
 * unbind. Construction must happen on the UI thread after the layout is set, because each lookup
 * is a required find that fails if the id is missing or the type does not match.
 */
package com.sun.basedemo.personSub.releaseHouses;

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

public class ReleaseHousesListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseHousesListActivity target;

  private View mAddView;

  @UiThread
  public ReleaseHousesListActivity_ViewBinding(ReleaseHousesListActivity target) {
    // With no source view given, the window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesListActivity_ViewBinding(final ReleaseHousesListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
    target.mSHSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sh_swipe_refresh_layout, "field 'mSHSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    // The add view is found once as a plain View, cast for the field, and kept in mAddView so
    // unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.tv_add, "field 'mAdd' and method 'addClick'");
    target.mAdd = Utils.castView(view, R.id.tv_add, "field 'mAdd'", TextView.class);
    mAddView = view;
    // Debouncing drops rapid repeat taps before they reach addClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousesListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mRightText = null;
    target.mSHSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mAdd = null;

    mAddView.setOnClickListener(null);
    mAddView = null;

    // The base binding is released only after this class's own fields and listener.
    super.unbind();
  }
}
