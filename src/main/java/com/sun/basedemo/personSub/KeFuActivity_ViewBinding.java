/*
 * Fills KeFuActivity's title and phone TextViews and routes taps on the call view to callClick()
 * through a debouncing listener. The one-argument constructor searches the window's decor view.
 * unbind() clears the fields and removes the listener; a second call throws.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class KeFuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KeFuActivity target;

  /**
   * Kept so unbind() can remove the listener from this exact view.
   */
  private View callView;

  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeFuActivity_ViewBinding(final KeFuActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'callClick'");
    callView = view;
    // Debouncing keeps a double tap from opening two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callClick();
      }
    });
  }

  @Override
  public void unbind() {
    KeFuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated unbind() hits the
    // exception above.
    this.target = null;

    target.mCenterTitle = null;
    target.mPhone = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the activity.
    callView.setOnClickListener(null);
    callView = null;

    super.unbind();
  }
}
