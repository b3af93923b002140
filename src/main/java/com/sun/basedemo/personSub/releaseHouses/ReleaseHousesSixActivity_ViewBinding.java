/*
 * Connects ReleaseHousesSixActivity to its layout. It looks up the title, add button and image
 * column by id under the source view and assigns them to the activity's fields. It attaches
 * debounced click listeners that call setAdd and nextClick. The two clickable views are kept so
 * unbind can detach their listeners, clear the fields and drop the target.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class ReleaseHousesSixActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseHousesSixActivity target;

  private View view2131231087;

  private View view2131231127;

  @UiThread
  public ReleaseHousesSixActivity_ViewBinding(ReleaseHousesSixActivity target) {
    // With no explicit root, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesSixActivity_ViewBinding(final ReleaseHousesSixActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    // tv_add serves as both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mAdd' and method 'setAdd'");
    target.mAdd = Utils.castView(view, R.id.tv_add, "field 'mAdd'", TextView.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAdd();
      }
    });
    target.mLLImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'mLLImage'", LinearLayout.class);
    // tv_next has no field in the activity, only the click handler, so its view is kept solely so
    // unbind can remove the listener.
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
    ReleaseHousesSixActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mAdd = null;
    target.mLLImage = null;

    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;

    super.unbind();
  }
}
