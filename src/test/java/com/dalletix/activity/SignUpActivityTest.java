/*
 * Robolectric tests of creating an account. The launcher's "Create an account" link opens the
 * form, and a sent form leads to the code screen. The code the test server issued for that mobile
 * confirms the account, and the new login then signs in to home. A mobile number that already has
 * an account is refused with the server's message, and the form stays open.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dalletix.R;
import com.dalletix.ShopTest;

import me.philio.pinentry.PinEntryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest extends ShopTest {

    /** Opens sign-up from the launcher's "Create an account" and sends the form. */
    static SignUpActivity signUp(String mobile) {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.tv_create_account).performClick();
        // Following the intent the launcher started, rather than building SignUpActivity directly,
        // also checks that link.
        Intent intent = shadowOf(signIn).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), intent.getComponent().getClassName());
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        ((EditText) signUp.findViewById(R.id.et_full_name)).setText("Ravi Kumar");
        ((EditText) signUp.findViewById(R.id.et_email)).setText("ravi" + mobile + "@example.com");
        ((EditText) signUp.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) signUp.findViewById(R.id.et_password)).setText(PASSWORD);
        signUp.findViewById(R.id.btn_sign_up).performClick();
        return signUp;
    }

    /** Signs up and follows the app to the code screen. */
    static OTPverifyActivity signUpToCodeScreen(String mobile) {
        SignUpActivity signUp = signUp(mobile);
        // The sign-up reply arrives after the click, so the test waits for the form to finish
        // before it reads where it went.
        waitUntil(signUp::isFinishing);
        Intent intent = shadowOf(signUp).getNextStartedActivity();
        assertEquals(OTPverifyActivity.class.getName(), intent.getComponent().getClassName());
        // The code screen is built from the very intent sign-up started, so it gets whatever
        // extras sign-up put in it.
        return Robolectric.buildActivity(OTPverifyActivity.class, intent).setup().get();
    }

    @Test
    public void createsAnAccountConfirmsItWithTheCodeAndSignsIn() {
        String mobile = newMobile();
        OTPverifyActivity otp = signUpToCodeScreen(mobile);
        ((PinEntryView) otp.findViewById(R.id.otp_value1)).setText(server.otpFor(mobile));
        otp.findViewById(R.id.otp_continue).performClick();
        waitUntil(otp::isFinishing);
        // A confirmed code leads back to sign-in, not to home. signsInToHome then shows that the
        // password given at sign-up works.
        assertEquals(SignInActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        SignInActivityTest.signsInToHome(mobile, PASSWORD);
    }

    @Test
    public void aTakenMobileNumberIsRefusedWithTheServersMessage() throws Exception {
        // newAccount() gives a mobile number that already belongs to an account.
        SignUpActivity signUp = signUp(newAccount());
        waitUntil(() -> "An account with this mobile number or email already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signUp.isFinishing());
    }
}
