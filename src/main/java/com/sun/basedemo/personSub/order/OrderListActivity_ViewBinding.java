/*
 * Connects OrderListActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor finds the title, both tab indicators and both tab
 * containers by id, and fails if any required id is missing. Taps on the containers reach tab1 and
 * tab2 through debouncing listeners. unbind clears the fields and listeners before the base class
 * releases its own bindings.
 */
package com.sun.basedemo.personSub.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class OrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderListActivity target;

  private View tab1View;
  private View tab2View;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The one-argument form searches the activity window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mViewTab1 = Utils.findRequiredView(source, R.id.view_tab1, "field 'mViewTab1'");
    target.mViewTab2 = Utils.findRequiredView(source, R.id.view_tab2, "field 'mViewTab2'");
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'tab1'");
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'tab2'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab2();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mViewTab1 = null;
    target.mViewTab2 = null;

    // Each anonymous listener holds the activity, so removing the listeners drops those references
    // from the views.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;

    super.unbind();
  }
}
