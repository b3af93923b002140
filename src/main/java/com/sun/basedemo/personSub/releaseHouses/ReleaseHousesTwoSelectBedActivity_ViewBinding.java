/*
 * Looks up the activity's title and eight counter views from the layout and assigns them to its
 * fields. It also routes debounced taps on the next button to nextClick. unbind reverses each step
 * in turn and then calls the parent unbind. All lookups are required, so a layout that lacks one
 * of these ids, or holds a view of another type under it, fails when binding runs. The
 * one-argument constructor uses the window's decor view as the search root.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;
import com.sun.basedemo.view.HousesItemView;

public class ReleaseHousesTwoSelectBedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseHousesTwoSelectBedActivity target;

  /**
   * Kept only so unbind can remove the click listener from the next button.
   */
  private View view2131231127;

  @UiThread
  public ReleaseHousesTwoSelectBedActivity_ViewBinding(
      ReleaseHousesTwoSelectBedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesTwoSelectBedActivity_ViewBinding(
      ReleaseHousesTwoSelectBedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    // The eight counters are bound one id each, hiv_0 to hiv_7; the activity later reads them by
    // this index order.
    target.mHIV0 = Utils.findRequiredViewAsType(source, R.id.hiv_0, "field 'mHIV0'", HousesItemView.class);
    target.mHIV1 = Utils.findRequiredViewAsType(source, R.id.hiv_1, "field 'mHIV1'", HousesItemView.class);
    target.mHIV2 = Utils.findRequiredViewAsType(source, R.id.hiv_2, "field 'mHIV2'", HousesItemView.class);
    target.mHIV3 = Utils.findRequiredViewAsType(source, R.id.hiv_3, "field 'mHIV3'", HousesItemView.class);
    target.mHIV4 = Utils.findRequiredViewAsType(source, R.id.hiv_4, "field 'mHIV4'", HousesItemView.class);
    target.mHIV5 = Utils.findRequiredViewAsType(source, R.id.hiv_5, "field 'mHIV5'", HousesItemView.class);
    target.mHIV6 = Utils.findRequiredViewAsType(source, R.id.hiv_6, "field 'mHIV6'", HousesItemView.class);
    target.mHIV7 = Utils.findRequiredViewAsType(source, R.id.hiv_7, "field 'mHIV7'", HousesItemView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
    view2131231127 = view;
    // A debouncing listener keeps rapid repeat taps on the next button from each calling
    // nextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousesTwoSelectBedActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mHIV0 = null;
    target.mHIV1 = null;
    target.mHIV2 = null;
    target.mHIV3 = null;
    target.mHIV4 = null;
    target.mHIV5 = null;
    target.mHIV6 = null;
    target.mHIV7 = null;

    // Removing the listener drops the anonymous listener's reference to the activity once the
    // views are released.
    view2131231127.setOnClickListener(null);
    view2131231127 = null;

    super.unbind();
  }
}
