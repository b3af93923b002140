/*
 * Binds the activity's annotated views and its Next-button click for ButterKnife, and releases
 * them again in unbind. The two-argument constructor does the lookups against a given root view;
 * the one-argument form passes the activity window's decor view.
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

public class ReleaseHousesFourActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseHousesFourActivity target;

  /**
   * Kept so unbind can detach the click listener from the Next button.
   */
  private View view2131231127;

  @UiThread
  public ReleaseHousesFourActivity_ViewBinding(ReleaseHousesFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesFourActivity_ViewBinding(final ReleaseHousesFourActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mCIV0 = Utils.findRequiredViewAsType(source, R.id.civ_0, "field 'mCIV0'", CustomItemView.class);
    target.mCIV1 = Utils.findRequiredViewAsType(source, R.id.civ_1, "field 'mCIV1'", CustomItemView.class);
    target.mCIV2 = Utils.findRequiredViewAsType(source, R.id.civ_2, "field 'mCIV2'", CustomItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
    view2131231127 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls nextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousesFourActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mCIV0 = null;
    target.mCIV1 = null;
    target.mCIV2 = null;

    view2131231127.setOnClickListener(null);
    view2131231127 = null;

    super.unbind();
  }
}
