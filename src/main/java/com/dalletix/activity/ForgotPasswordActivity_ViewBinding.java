/*
 * Connects ForgotPasswordActivity's view fields and its click handler to the views under a root
 * view. The one-argument constructor uses the window's decor view as that root. The two-argument
 * one looks up each required view by id, casts it to the field's type and assigns it. The
 * text-input layout and the Next button each get a debouncing listener that forwards to
 * onclickedView, and both views are kept so unbind can detach those listeners. unbind works once
 * and throws on a second call.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener from the text-input layout.
   */
  private View view7f090143;

  private View view7f090070;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is not
    // found under source.
    view = Utils.findRequiredView(source, R.id.et_forgot_emailNno, "field 'etforgotEmailnNumber' and method 'onclickedView'");
    target.etforgotEmailnNumber = Utils.castView(view, R.id.et_forgot_emailNno, "field 'etforgotEmailnNumber'", TextInputLayout.class);
    view7f090143 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onclickedView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgot_next, "field 'buttonNext' and method 'onclickedView'");
    target.buttonNext = Utils.castView(view, R.id.btn_forgot_next, "field 'buttonNext'", Button.class);
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickedView(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_field, "field 'editText'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Clearing target first means a second unbind fails at this check instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etforgotEmailnNumber = null;
    target.buttonNext = null;
    target.editText = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
