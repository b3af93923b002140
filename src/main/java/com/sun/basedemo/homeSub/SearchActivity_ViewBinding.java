/*
 * Wires SearchActivity's views after the base binding runs. It fills mEDSearch, mDesc and
 * mRecyclerView from the layout and routes clicks on right_text to sureClick. unbind reverses this
 * and then calls the base unbind. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.sun.basedemo.homeSub;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View rightTextView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEDSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mEDSearch'", EditText.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDesc'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_text, "method 'sureClick'");
    rightTextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap doesn't call
    // sureClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEDSearch = null;
    target.mDesc = null;
    target.mRecyclerView = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;

    super.unbind();
  }
}
