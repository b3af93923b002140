/*
 * Finds the title and the four time and day rows of ReleaseHousesSevenActivity in a root view,
 * stores them in its fields, and sends taps on the next button to nextClick. The constructor that
 * takes only the activity uses its window's decor view as the root. unbind releases the fields and
 * the listener a single time before calling the base unbind; a second call throws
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

public class ReleaseHousesSevenActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReleaseHousesSevenActivity target;

  /**
   * Held so the listener can be detached in unbind.
   */
  private View nextView;

  @UiThread
  public ReleaseHousesSevenActivity_ViewBinding(ReleaseHousesSevenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesSevenActivity_ViewBinding(ReleaseHousesSevenActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    // The civ_in_time and civ_out_time rows are bound to the fields the activity uses for check-in
    // and check-out time.
    target.mCIVInDays = Utils.findRequiredViewAsType(source, R.id.civ_in_time, "field 'mCIVInDays'", CustomItemView.class);
    target.mCIVOutDays = Utils.findRequiredViewAsType(source, R.id.civ_out_time, "field 'mCIVOutDays'", CustomItemView.class);
    target.mCIVLeastDays = Utils.findRequiredViewAsType(source, R.id.civ_least_days, "field 'mCIVLeastDays'", CustomItemView.class);
    target.mCIVMostDays = Utils.findRequiredViewAsType(source, R.id.civ_most_days, "field 'mCIVMostDays'", CustomItemView.class);
    // findRequiredView throws if tv_next is not in the layout, naming nextClick in the message.
    View view = Utils.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
    nextView = view;
    // Debouncing lets a rapid series of taps call nextClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousesSevenActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mCIVInDays = null;
    target.mCIVOutDays = null;
    target.mCIVLeastDays = null;
    target.mCIVMostDays = null;

    nextView.setOnClickListener(null);
    nextView = null;

    // The base binding is released after this class's own bindings.
    super.unbind();
  }
}
