/*
 * Connects OTPverifyActivity's annotated fields and its click handler to the views of its layout.
 * The one-argument constructor searches the activity's decor view. Clicks on both views pass
 * through a DebouncingOnClickListener to onViewClicked, which tells them apart by id. unbind
 * reverses every assignment and listener, and it may run only once.
 */
package com.dalletix.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletix.R;

import me.philio.pinentry.PinEntryView;

public class OTPverifyActivity_ViewBinding implements Unbinder {
  private OTPverifyActivity target;

  private View otpContinueView;

  private View resendOtpView;

  @UiThread
  public OTPverifyActivity_ViewBinding(OTPverifyActivity target) {
    // Uses the whole window so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPverifyActivity_ViewBinding(final OTPverifyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or of another type, naming the field in the
    // message.
    target.otpValue1 = Utils.findRequiredViewAsType(source, R.id.otp_value1, "field 'otpValue1'", PinEntryView.class);
    view = Utils.findRequiredView(source, R.id.otp_continue, "field 'otpContinue' and method 'onViewClicked'");
    target.otpContinue = Utils.castView(view, R.id.otp_continue, "field 'otpContinue'", Button.class);
    otpContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached for resend_otp; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.resend_otp, "method 'onViewClicked'");
    resendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPverifyActivity target = this.target;
    // A second unbind call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpValue1 = null;
    target.otpContinue = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    otpContinueView.setOnClickListener(null);
    otpContinueView = null;
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
  }
}
