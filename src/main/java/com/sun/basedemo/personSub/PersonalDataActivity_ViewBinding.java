/*
 * Binds PersonalDataActivity's title, avatar image and seven item rows, and wires the avatar row
 * and the confirm button to avatarClick() and sureClick(). The one-argument constructor searches
 * the window's decor view. Each lookup requires the view to exist, so a layout missing any of
 * these ids fails while binding. Both clicks go through debouncing listeners, which stops a double
 * tap from opening two dialogs or sending two saves. unbind() clears every field, removes both
 * listeners and then clears the base binding. It must run at most once.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;
import com.sun.basedemo.view.CustomItemView;

public class PersonalDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonalDataActivity target;

  /**
   * Kept only so unbind() can remove its listener.
   */
  private View avatarView;

  /**
   * Kept so unbind() can remove the save listener from this same view.
   */
  private View sureView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    target.mCIVFullName = Utils.findRequiredViewAsType(source, R.id.civ_full_name, "field 'mCIVFullName'", CustomItemView.class);
    target.mCIVFirstName = Utils.findRequiredViewAsType(source, R.id.civ_first_name, "field 'mCIVFirstName'", CustomItemView.class);
    target.mCIVLastName = Utils.findRequiredViewAsType(source, R.id.civ_last_name, "field 'mCIVLastName'", CustomItemView.class);
    target.mCIVGender = Utils.findRequiredViewAsType(source, R.id.civ_gender, "field 'mCIVGender'", CustomItemView.class);
    target.mCIVPhoneNum = Utils.findRequiredViewAsType(source, R.id.civ_phone_num, "field 'mCIVPhoneNum'", CustomItemView.class);
    target.mCIVEmail = Utils.findRequiredViewAsType(source, R.id.civ_email, "field 'mCIVEmail'", CustomItemView.class);
    target.mCIVPassport = Utils.findRequiredViewAsType(source, R.id.civ_passport, "field 'mCIVPassport'", CustomItemView.class);
    // The local view variable is reused for both click targets; each one is copied into its own
    // field first, so unbind() can still reach both.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'avatarClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sureClick'");
    sureView = view;
    // Debouncing matters most here, because each sureClick() sends an update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second unbind() throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mAvatar = null;
    target.mCIVFullName = null;
    target.mCIVFirstName = null;
    target.mCIVLastName = null;
    target.mCIVGender = null;
    target.mCIVPhoneNum = null;
    target.mCIVEmail = null;
    target.mCIVPassport = null;

    // Both listeners are removed before their views are dropped, so the views stop pointing back
    // at the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    super.unbind();
  }
}
