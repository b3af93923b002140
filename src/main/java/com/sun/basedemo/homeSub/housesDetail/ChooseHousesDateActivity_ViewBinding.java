/*
 * Binds the date-choosing screen's title, check-in and check-out date and weekday labels, day
 * count and month list into fields of its activity, and makes the tv_sure view call sureClick. The
 * one-argument constructor searches the window's decor view. The two-argument constructor lets the
 * base binding do its part first, then looks up each view by id. unbind may run only once: it
 * clears this class's fields and the listener, then hands off to the base unbind.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class ChooseHousesDateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private ChooseHousesDateActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View tvSureView;

  @UiThread
  public ChooseHousesDateActivity_ViewBinding(ChooseHousesDateActivity target) {
    // The decor view is the window's root, so any id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseHousesDateActivity_ViewBinding(final ChooseHousesDateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mTVInDate = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'mTVInDate'", TextView.class);
    target.mTVInWeek = Utils.findRequiredViewAsType(source, R.id.tv_in_week, "field 'mTVInWeek'", TextView.class);
    target.mTVOutDate = Utils.findRequiredViewAsType(source, R.id.tv_out_date, "field 'mTVOutDate'", TextView.class);
    target.mTVOutWeek = Utils.findRequiredViewAsType(source, R.id.tv_out_week, "field 'mTVOutWeek'", TextView.class);
    target.mTVDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTVDays'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sureClick'");
    tvSureView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // sureClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseHousesDateActivity target = this.target;
    // Reading and then nulling target means a second call fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mTVInDate = null;
    target.mTVInWeek = null;
    target.mTVOutDate = null;
    target.mTVOutWeek = null;
    target.mTVDays = null;
    target.mRecyclerView = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    // The base cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
