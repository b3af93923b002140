/*
 * Wires HomeActivity to its layout by looking up the nine view fields by id under a root view. It
 * hooks each of the four tab containers to tabClick through a debouncing click listener. The
 * one-argument constructor uses the activity window's decor view as that root. The four tab views
 * are kept so unbind can detach their listeners; unbind then nulls the activity's fields and calls
 * the parent unbind last. A binding can be unbound once; a second call throws
 * IllegalStateException.
 */
package com.sun.basedemo.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;
import com.sun.basedemo.view.NoScrollViewPager;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared first in unbind, so a null value marks the binding as already released.
   */
  private HomeActivity target;

  /**
   * Held only so unbind can remove the ll_home listener; the three fields below do the same for
   * the other tabs.
   */
  private View view2131230936;

  private View view2131230929;

  private View view2131230941;

  private View view2131230945;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent under source or
    // the view has another type, so a layout mismatch surfaces here rather than at first use.
    target.mMainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mMainVp'", NoScrollViewPager.class);
    target.mHomeImage = Utils.findRequiredViewAsType(source, R.id.home_image, "field 'mHomeImage'", ImageView.class);
    target.mHomeText = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'mHomeText'", TextView.class);
    target.mCollectionImage = Utils.findRequiredViewAsType(source, R.id.collection_image, "field 'mCollectionImage'", ImageView.class);
    target.mCollectionText = Utils.findRequiredViewAsType(source, R.id.collection_text, "field 'mCollectionText'", TextView.class);
    target.mMessageImage = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'mMessageImage'", ImageView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'mMessageText'", TextView.class);
    target.mPersonImage = Utils.findRequiredViewAsType(source, R.id.person_image, "field 'mPersonImage'", ImageView.class);
    target.mPersonText = Utils.findRequiredViewAsType(source, R.id.person_text, "field 'mPersonText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'tabClick'");
    view2131230936 = view;
    // The listener drops rapid repeat clicks, then forwards the clicked view, whose id tabClick
    // uses to pick the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'tabClick'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'tabClick'");
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person, "method 'tabClick'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.mMainVp = null;
    target.mHomeImage = null;
    target.mHomeText = null;
    target.mCollectionImage = null;
    target.mCollectionText = null;
    target.mMessageImage = null;
    target.mMessageText = null;
    target.mPersonImage = null;
    target.mPersonText = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the released activity.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;

    // The parent is released only after this class's own fields.
    super.unbind();
  }
}
