/*
 * Fills IntegralActivity's title and points TextViews from the given root, or from the window's
 * decor view when no root is passed, and clears them again in unbind().
 */
package com.sun.basedemo.personSub;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class IntegralActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralActivity target;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind() throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mIntegral = null;

    // The base binding is cleared only after this class has cleared its own two fields.
    super.unbind();
  }
}
