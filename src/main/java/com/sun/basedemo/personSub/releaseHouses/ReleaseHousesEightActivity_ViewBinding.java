/*
 * Connects ReleaseHousesEightActivity's title and two price fields, plus its next-button handler,
 * to the layout, and disconnects them on unbind. The constructor finds each required view by id,
 * assigns it into the activity, and attaches a listener that forwards taps to nextClick. unbind
 * clears the same fields and the listener before the base binding clears its own.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class ReleaseHousesEightActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseHousesEightActivity target;

  private View nextView;

  @UiThread
  public ReleaseHousesEightActivity_ViewBinding(ReleaseHousesEightActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesEightActivity_ViewBinding(final ReleaseHousesEightActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    // Both price fields must exist as EditText under these ids, or the lookup throws.
    target.mPrice1 = Utils.findRequiredViewAsType(source, R.id.ed_price1, "field 'mPrice1'", EditText.class);
    target.mPrice2 = Utils.findRequiredViewAsType(source, R.id.ed_price2, "field 'mPrice2'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
    nextView = view;
    // The anonymous listener holds the activity through target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousesEightActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mPrice1 = null;
    target.mPrice2 = null;

    // The listener is removed before the reference is dropped, so the button no longer reaches the
    // activity.
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
