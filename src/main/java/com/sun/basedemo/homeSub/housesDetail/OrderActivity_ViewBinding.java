/*
 * Wires OrderActivity to its layout. The superclass binding runs first, then each annotated field
 * gets its required view by id. The add and commit views get debouncing click listeners that call
 * addClick and commitClick. unbind nulls the fields, detaches both listeners and then lets the
 * superclass release its own bindings.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class OrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderActivity target;

  /**
   * These click views are kept so unbind can detach the listeners set on them.
   */
  private View addView;
  private View commitView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The one-argument form uses the window's decor view as the root, so ids are searched across
    // the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDesc'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.mInDate = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'mInDate'", TextView.class);
    target.mInWeek = Utils.findRequiredViewAsType(source, R.id.tv_in_week, "field 'mInWeek'", TextView.class);
    target.mOutDate = Utils.findRequiredViewAsType(source, R.id.tv_out_date, "field 'mOutDate'", TextView.class);
    target.mOutWeek = Utils.findRequiredViewAsType(source, R.id.tv_out_week, "field 'mOutWeek'", TextView.class);
    target.mDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mDays'", TextView.class);
    target.mBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mBottomPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'addClick'");
    addView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap calls the
    // target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commitClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing fields twice.
    this.target = null;

    target.mCenterTitle = null;
    target.mRecyclerView = null;
    target.mIcon = null;
    target.mDesc = null;
    target.mPrice = null;
    target.mInDate = null;
    target.mInWeek = null;
    target.mOutDate = null;
    target.mOutWeek = null;
    target.mDays = null;
    target.mBottomPrice = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    addView.setOnClickListener(null);
    addView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    // The superclass is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
