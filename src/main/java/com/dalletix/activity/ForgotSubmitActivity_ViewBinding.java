/*
 * Connects ForgotSubmitActivity's three EditText fields to their views under a root view and
 * routes clicks on the submit button to submit(). The root is either the given view or, in the
 * one-argument constructor, the window decor view. Only the button view is kept, so unbind can
 * detach its listener. A second unbind call throws.
 */
package com.dalletix.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletix.R;

public class ForgotSubmitActivity_ViewBinding implements Unbinder {
  private ForgotSubmitActivity target;

  /**
   * The submit button, kept only so unbind can detach its listener.
   */
  private View view7f0900aa;

  @UiThread
  public ForgotSubmitActivity_ViewBinding(ForgotSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotSubmitActivity_ViewBinding(final ForgotSubmitActivity target, View source) {
    this.target = target;

    View view;
    // The three inputs are cast and assigned without listeners; a missing id or wrong view type
    // throws with the field name in the message.
    target.etnewpassword = Utils.findRequiredViewAsType(source, R.id.editText_newPassword, "field 'etnewpassword'", EditText.class);
    target.etConfirmpassword = Utils.findRequiredViewAsType(source, R.id.editText_confirmPassword, "field 'etConfirmpassword'", EditText.class);
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.editText_otp, "field 'etOTP'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_forgot_submit, "method 'submit'");
    view7f0900aa = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap gives one submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotSubmitActivity target = this.target;
    // target is cleared before the fields, so reuse of a spent binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etnewpassword = null;
    target.etConfirmpassword = null;
    target.etOTP = null;

    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
