/*
 * Connects an OrderDetailActivity to its detail text views and sends clicks on four views to its
 * handlers: the host name opens the listing, the add button opens the comment screen, the phone
 * icon places a call, and the pay-detail link opens the payment details. The constructor finds
 * each view by id under a root view and assigns it to the matching activity field. Each clickable
 * view is also kept here so unbind can remove its listener. The base binding is set up first and
 * cleared last, and unbind may run only once.
 */
package com.sun.basedemo.personSub.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailActivity target;

  private View nameView;

  private View addView;

  private View phoneView;

  private View payDetailView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so this must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
    target.mPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'mPolicy'", TextView.class);
    // The name view is both a field and a click target. Clicks call nameClick, which does nothing
    // until the order data has arrived.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mName' and method 'nameClick'");
    target.mName = Utils.castView(view, R.id.tv_name, "field 'mName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nameClick();
      }
    });
    target.mInDate = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'mInDate'", TextView.class);
    target.mOutDate = Utils.findRequiredViewAsType(source, R.id.tv_out_date, "field 'mOutDate'", TextView.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mPerson'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mOrderId'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mAdd' and method 'addClick'");
    target.mAdd = Utils.castView(view, R.id.tv_add, "field 'mAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    // The phone icon and the pay-detail link are not stored on the activity. They are found only
    // to attach click handlers, so this class is the only place that holds them.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'phoneClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_detail, "method 'payDetailClick'");
    payDetailView = view;
    // Like the other click targets, the debouncing listener drops rapid repeat taps, so a double
    // tap does not open the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payDetailClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mStatus = null;
    target.mMoney = null;
    target.mPolicy = null;
    target.mName = null;
    target.mInDate = null;
    target.mOutDate = null;
    target.mPerson = null;
    target.mPhone = null;
    target.mOrderId = null;
    target.mOrderTime = null;
    target.mAdd = null;

    // All four listeners refer to the activity, so each one is removed before the kept view is
    // released.
    nameView.setOnClickListener(null);
    nameView = null;
    addView.setOnClickListener(null);
    addView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    payDetailView.setOnClickListener(null);
    payDetailView = null;

    // The base binding is cleared last, after this subclass has released its own fields and
    // listeners.
    super.unbind();
  }
}
