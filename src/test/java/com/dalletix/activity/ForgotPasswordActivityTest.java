/*
 * Follows password recovery from the sign-in screen's forgot link, through asking for a code, to
 * setting a new password. Each code is read from the server, and sign-in with the old and new
 * passwords is checked through SignInActivityTest. It also checks the refusals: an unknown id, a
 * failed request, a mismatched confirmation caught before any request, a wrong code, and a server
 * error on the final step.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest extends ShopTest {

    /** Opens "Forgot password?" from the launcher and asks for a code for this login id. */
    private static ForgotPasswordActivity askForCode(String loginId) {
        // Starting at sign-in means the forgot link itself is tested. The intent it starts is
        // passed on to build the recovery screen.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.tv_forgot_password).performClick();
        Intent intent = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        ((EditText) forgot.findViewById(R.id.edit_field)).setText(loginId);
        forgot.findViewById(R.id.btn_forgot_next).performClick();
        return forgot;
    }

    /** Asks for a code and follows the app to the screen that sets the new password. */
    private static ForgotSubmitActivity submitScreen(String loginId) {
        ForgotPasswordActivity forgot = askForCode(loginId);
        // A one-element array holds the intent because a lambda may not assign a local variable.
        // The wait ends as soon as any next activity has been started.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(forgot).getNextStartedActivity()) != null);
        assertEquals(ForgotSubmitActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(ForgotSubmitActivity.class, next[0]).setup().get();
    }

    private static void submit(ForgotSubmitActivity submit, String otp, String password, String confirm) {
        ((EditText) submit.findViewById(R.id.editText_otp)).setText(otp);
        ((EditText) submit.findViewById(R.id.editText_newPassword)).setText(password);
        ((EditText) submit.findViewById(R.id.editText_confirmPassword)).setText(confirm);
        submit.findViewById(R.id.button_forgot_submit).performClick();
    }

    @Test
    public void setsANewPasswordWithTheCodeAndOnlyTheNewOneSignsIn() throws Exception {
        String mobile = newAccount();
        ForgotSubmitActivity submit = submitScreen(mobile);
        // The code the server issued for this number is entered with a matching pair, so the
        // screen finishes and sends the user back to sign-in.
        submit(submit, server.otpFor(mobile), "fresh456", "fresh456");
        waitUntil(submit::isFinishing);
        assertEquals(SignInActivity.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
        SignInActivityTest.isRefused(mobile, PASSWORD);
        SignInActivityTest.signsInToHome(mobile, "fresh456");
    }

    @Test
    public void anUnknownLoginIdOrAServerErrorGetsNoCode() throws Exception {
        ForgotPasswordActivity forgot = askForCode("nobody@example.com");
        waitUntil(() -> "Credential does not Exist.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(forgot).getNextStartedActivity());

        // The toast is cleared so the next wait cannot be satisfied by the first refusal's
        // identical text.
        ShadowToast.reset();
        server.failNext("/users/forgotpassword");
        forgot = askForCode(newAccount());
        // A server failure on the request shows the same message as an unknown id and also starts
        // nothing.
        waitUntil(() -> "Credential does not Exist.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void aMismatchIsRefusedBeforeAnyRequestAndAWrongCodeByTheServer() throws Exception {
        String mobile = newAccount();
        ForgotSubmitActivity submit = submitScreen(mobile);
        String code = server.otpFor(mobile);
        submit(submit, code, "fresh456", "fresh457");
        assertEquals("Password does not exist", ShadowToast.getTextOfLatestToast());
        // Pending fragment transactions are run before looking, so a progress dialog tagged test
        // would be found had the mismatch sent a request.
        submit.getSupportFragmentManager().executePendingTransactions();
        assertNull(submit.getSupportFragmentManager().findFragmentByTag("test"));

        shadowOf(Looper.getMainLooper()).idle();
        // The entered code is 2222 when the real one is 1111, and 1111 otherwise, so it never
        // matches.
        submit(submit, code.equals("1111") ? "2222" : "1111", "fresh456", "fresh456");
        waitUntil(() -> "OTP does not Exist.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(submit.isFinishing());
        server.failNext("/users/setnewpassword");
        submit(submit, code, "fresh456", "fresh456");
        waitUntil(() -> "Something Went Wrong.Please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(submit.isFinishing());
        // After both failures the original password still signs in.
        SignInActivityTest.signsInToHome(mobile, PASSWORD);
    }
}
