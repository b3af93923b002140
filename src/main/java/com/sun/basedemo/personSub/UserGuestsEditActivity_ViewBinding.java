/*
 * Connects the guest edit activity's title, delete text, four input items and confirm button to
 * their views, after the base class has bound its own fields. The delete text and the confirm
 * button get debounced click listeners that call deleteClick and sureClick. unbind undoes all of
 * this once and then lets the base class clear its own part.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;
import com.sun.basedemo.view.CustomItemView;

public class UserGuestsEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserGuestsEditActivity target;

  /**
   * Kept so that unbind can detach the delete text's click listener.
   */
  private View view2131231003;

  /**
   * Kept so that unbind can detach the confirm button's click listener.
   */
  private View view2131231151;

  @UiThread
  public UserGuestsEditActivity_ViewBinding(UserGuestsEditActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGuestsEditActivity_ViewBinding(final UserGuestsEditActivity target, View source) {
    // Base fields are bound before this class's fields, so a missing base view fails first.
    super(target, source);

    this.target = target;

    View view;
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    // The description names both the field and the method, so the error for a missing view
    // mentions both of them.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'deleteClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    view2131231003 = view;
    // Debounced, so a second tap that arrives right after the first does not trigger another call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
    target.mCIVFirstName = Utils.findRequiredViewAsType(source, R.id.civ_first_name, "field 'mCIVFirstName'", CustomItemView.class);
    target.mCIVLastName = Utils.findRequiredViewAsType(source, R.id.civ_last_name, "field 'mCIVLastName'", CustomItemView.class);
    target.mCIVID = Utils.findRequiredViewAsType(source, R.id.civ_id, "field 'mCIVID'", CustomItemView.class);
    target.mCIVPhoneNum = Utils.findRequiredViewAsType(source, R.id.civ_phone_num, "field 'mCIVPhoneNum'", CustomItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sureClick'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserGuestsEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mRightText = null;
    target.mCIVFirstName = null;
    target.mCIVLastName = null;
    target.mCIVID = null;
    target.mCIVPhoneNum = null;

    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;

    // Base bindings are cleared last, after this class has released its own.
    super.unbind();
  }
}
