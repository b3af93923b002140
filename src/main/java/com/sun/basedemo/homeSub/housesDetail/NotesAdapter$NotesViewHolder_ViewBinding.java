/*
 * Butter Knife view binding for the note cell holder: the constructor fills its title and content
 * fields with the views found by id, and unbind sets both back to null. A missing or wrongly typed
 * view makes construction throw.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

/**
 * Binds the note's title and content views.
 */
public class NotesAdapter$NotesViewHolder_ViewBinding implements Unbinder {
  private NotesAdapter.NotesViewHolder target;

  @UiThread
  public NotesAdapter$NotesViewHolder_ViewBinding(NotesAdapter.NotesViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesAdapter.NotesViewHolder target = this.target;
    // Calling unbind again after a first call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
  }
}
