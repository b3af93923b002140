/*
 * Binds the holder's item layout and question text fields to views found in a row's view, and
 * clears them again on unbind. Each lookup must find a view of the named type or it fails during
 * construction, and unbind may run only once per binding.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class QuestionGridAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * already cleared.
   */
  private QuestionGridAdapter.BettingRecordViewHolder target;

  @UiThread
  public QuestionGridAdapter$BettingRecordViewHolder_ViewBinding(QuestionGridAdapter.BettingRecordViewHolder target,
      View source) {
    this.target = target;

    target.mItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'mItem'", RelativeLayout.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionGridAdapter.BettingRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mQuestion = null;
  }
}
