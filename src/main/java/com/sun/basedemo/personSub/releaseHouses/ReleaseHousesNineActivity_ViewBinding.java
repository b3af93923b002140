/*
 * Looks up the title text view and five CustomItemView rows of ReleaseHousesNineActivity inside a
 * root view, stores them in the activity's fields, and routes taps on the next button to the
 * activity's nextClick. The one-argument constructor uses the window's decor view as that root.
 * unbind undoes each step one time only: it clears the fields and the listener, then calls the
 * base unbind.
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

public class ReleaseHousesNineActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, so it doubles as the flag that says whether the bindings are still live.
   */
  private ReleaseHousesNineActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View nextView;

  @UiThread
  public ReleaseHousesNineActivity_ViewBinding(ReleaseHousesNineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesNineActivity_ViewBinding(ReleaseHousesNineActivity target, View source) {
    // The base binding binds its own fields first, before this class binds the subclass's fields.
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mCiv1 = Utils.findRequiredViewAsType(source, R.id.civ_1, "field 'mCiv1'", CustomItemView.class);
    target.mCiv2 = Utils.findRequiredViewAsType(source, R.id.civ_2, "field 'mCiv2'", CustomItemView.class);
    target.mCiv3 = Utils.findRequiredViewAsType(source, R.id.civ_3, "field 'mCiv3'", CustomItemView.class);
    target.mCiv4 = Utils.findRequiredViewAsType(source, R.id.civ_4, "field 'mCiv4'", CustomItemView.class);
    target.mCiv5 = Utils.findRequiredViewAsType(source, R.id.civ_5, "field 'mCiv5'", CustomItemView.class);
    // findRequiredView throws if tv_next is absent, and the quoted text names the bound method in
    // that error.
    View view = Utils.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
    nextView = view;
    // DebouncingOnClickListener ignores taps that come too fast after one it has accepted, so a
    // quick double tap runs nextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind hit the check
    // below and throw.
    ReleaseHousesNineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mCiv1 = null;
    target.mCiv2 = null;
    target.mCiv3 = null;
    target.mCiv4 = null;
    target.mCiv5 = null;

    nextView.setOnClickListener(null);
    nextView = null;

    // The base unbind runs last, after this class has released everything it bound.
    super.unbind();
  }
}
