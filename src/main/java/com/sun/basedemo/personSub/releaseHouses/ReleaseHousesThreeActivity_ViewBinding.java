/*
 * Connects ReleaseHousesThreeActivity to its layout by looking up the title and item row by id and
 * assigning them to the activity's fields. It also attaches a debounced click listener on tv_next
 * that calls nextClick. unbind removes that listener, clears the fields and the target, and then
 * runs the base unbind.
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

public class ReleaseHousesThreeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseHousesThreeActivity target;

  private View view2131231127;

  @UiThread
  public ReleaseHousesThreeActivity_ViewBinding(ReleaseHousesThreeActivity target) {
    // The window's decor view serves as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesThreeActivity_ViewBinding(final ReleaseHousesThreeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mCIV0 = Utils.findRequiredViewAsType(source, R.id.civ_0, "field 'mCIV0'", CustomItemView.class);
    // tv_next has no field, so its view is held only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousesThreeActivity target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mCIV0 = null;

    view2131231127.setOnClickListener(null);
    view2131231127 = null;

    super.unbind();
  }
}
