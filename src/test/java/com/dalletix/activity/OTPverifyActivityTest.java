/*
 * Tests the sign-up OTP screen against the test server: resending a code, a short or wrong code,
 * server failures, and a screen started without extras that takes the number from GlobalData.
 * Codes come from server.otpFor, and failNext makes the next request to a path fail, so one test
 * can cover both failure and recovery. A confirmed code finishes the screen and starts sign-in.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dalletix.R;
import com.dalletix.ShopTest;
import com.dalletix.utils.GlobalData;

import me.philio.pinentry.PinEntryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OTPverifyActivityTest extends ShopTest {

    @Test
    public void resendSendsANewCodeThatConfirmsTheAccount() {
        String mobile = newMobile();
        OTPverifyActivity otp = SignUpActivityTest.signUpToCodeScreen(mobile);
        // Only the next resend request fails, so the first tap shows the error and the second
        // reaches the server.
        server.failNext("/users/resendOtp");
        otp.findViewById(R.id.resend_otp).performClick();
        waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        otp.findViewById(R.id.resend_otp).performClick();
        waitUntil(() -> ("We have sent a new OTP to " + mobile).equals(ShadowToast.getTextOfLatestToast()));
        ((PinEntryView) otp.findViewById(R.id.otp_value1)).setText(server.otpFor(mobile));
        otp.findViewById(R.id.otp_continue).performClick();
        waitUntil(otp::isFinishing);
        assertEquals(SignInActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortCodeIsRefusedBeforeAnyRequestAndAWrongOneByTheServer() {
        String mobile = newMobile();
        OTPverifyActivity otp = SignUpActivityTest.signUpToCodeScreen(mobile);
        PinEntryView pin = otp.findViewById(R.id.otp_value1);
        // Three digits are refused in the screen itself: the toast appears at once, with no wait.
        pin.setText("123");
        otp.findViewById(R.id.otp_continue).performClick();
        assertEquals("Enter four digit pin", ShadowToast.getTextOfLatestToast());
        // Pending fragment transactions run first, so a fragment tagged "test" that had been
        // committed would be found; none exists because no request was started.
        otp.getSupportFragmentManager().executePendingTransactions();
        assertNull(otp.getSupportFragmentManager().findFragmentByTag("test"));

        // Runs all pending work on the main looper so nothing left from the refused attempt
        // affects the next click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Picks a code that is sure to differ from the real one: 2222 when the real code is 1111,
        // otherwise 1111.
        pin.setText(server.otpFor(mobile).equals("1111") ? "2222" : "1111");
        otp.findViewById(R.id.otp_continue).performClick();
        waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otp.isFinishing());
        // The correct code is sent, but the server is made to fail, so the screen stays open after
        // the error.
        server.failNext("/users/verify");
        pin.setText(server.otpFor(mobile));
        otp.findViewById(R.id.otp_continue).performClick();
        waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otp.isFinishing());
    }

    @Test
    public void withoutExtrasTheShownNumberIsTheOneVerified() {
        String mobile = newMobile();
        SignUpActivityTest.signUpToCodeScreen(mobile);
        // With no extras the screen reads the number from GlobalData while it is being created, so
        // the value is set before setup and cleared afterwards to keep it out of later tests.
        GlobalData.mobile = mobile;
        OTPverifyActivity otp = Robolectric.buildActivity(OTPverifyActivity.class).setup().get();
        GlobalData.mobile = "";
        // The check runs after GlobalData was cleared and still finds the number, so the text was
        // filled during setup.
        assertEquals("We have sent 4 digit OTP on " + mobile, ((TextView) otp.findViewById(R.id.mobileNo)).getText().toString());
        ((PinEntryView) otp.findViewById(R.id.otp_value1)).setText(server.otpFor(mobile));
        otp.findViewById(R.id.otp_continue).performClick();
        waitUntil(otp::isFinishing);
    }
}
