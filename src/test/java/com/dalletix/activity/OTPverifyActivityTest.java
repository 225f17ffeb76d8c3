package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dalletix.R;
import com.dalletix.ShopTest;

import me.philio.pinentry.PinEntryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OTPverifyActivityTest extends ShopTest {

    @Test
    public void resendSendsANewCodeThatConfirmsTheAccount() {
        String mobile = newMobile();
        OTPverifyActivity otp = SignUpActivityTest.signUpToCodeScreen(mobile);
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
        pin.setText("123");
        otp.findViewById(R.id.otp_continue).performClick();
        assertEquals("Enter four digit pin", ShadowToast.getTextOfLatestToast());
        otp.getSupportFragmentManager().executePendingTransactions();
        assertNull(otp.getSupportFragmentManager().findFragmentByTag("test"));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        pin.setText(server.otpFor(mobile).equals("1111") ? "2222" : "1111");
        otp.findViewById(R.id.otp_continue).performClick();
        waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otp.isFinishing());
    }
}
