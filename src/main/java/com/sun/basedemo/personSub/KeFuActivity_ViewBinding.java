package com.sun.basedemo.personSub;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class KeFuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KeFuActivity target;

  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    KeFuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;

    super.unbind();
  }
}
