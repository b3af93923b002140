/*
 * Connects ReleaseHousesContentActivity's view fields and click handler to its layout, and
 * disconnects them on unbind. The constructor looks up each required view by id and assigns it
 * into the activity, then attaches a listener to the next button that calls nextClick. unbind
 * clears those fields and the listener, then lets the base binding clear its own.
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

public class ReleaseHousesContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseHousesContentActivity target;

  private View nextView;

  @UiThread
  public ReleaseHousesContentActivity_ViewBinding(ReleaseHousesContentActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesContentActivity_ViewBinding(final ReleaseHousesContentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
    nextView = view;
    // Debounced, so a quick double tap runs nextClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousesContentActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind fails here instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mContent = null;

    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
