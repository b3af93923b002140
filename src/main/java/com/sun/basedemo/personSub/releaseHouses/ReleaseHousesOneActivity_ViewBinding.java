/*
 * Finds the title, the property-type row and the two count views of ReleaseHousesOneActivity in a
 * root view and assigns them to its fields. Taps on the next button are sent to nextClick. unbind
 * clears those fields and the listener once, then calls the base unbind; calling it again throws
 * IllegalStateException.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;
import com.sun.basedemo.view.CustomItemView;
import com.sun.basedemo.view.HousesItemView;

public class ReleaseHousesOneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseHousesOneActivity target;

  private View nextView;

  @UiThread
  public ReleaseHousesOneActivity_ViewBinding(ReleaseHousesOneActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesOneActivity_ViewBinding(ReleaseHousesOneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mCIVHousesType = Utils.findRequiredViewAsType(source, R.id.civ_houses_type, "field 'mCIVHousesType'", CustomItemView.class);
    target.mHIV1 = Utils.findRequiredViewAsType(source, R.id.hiv_1, "field 'mHIV1'", HousesItemView.class);
    target.mHIV2 = Utils.findRequiredViewAsType(source, R.id.hiv_2, "field 'mHIV2'", HousesItemView.class);
    // A missing tv_next makes this throw, with the quoted text naming nextClick in the message.
    View view = Utils.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
    nextView = view;
    // The debouncing listener lets a burst of quick taps reach nextClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousesOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything is what makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.mCenterTitle = null;
    target.mCIVHousesType = null;
    target.mHIV1 = null;
    target.mHIV2 = null;

    // Removing the listener stops later taps from calling into the unbound activity.
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
