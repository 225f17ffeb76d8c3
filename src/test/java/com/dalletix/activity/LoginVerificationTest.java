/*
 * Drives the verification screen's two buttons and reads, through the Robolectric shadow, which
 * screen each tap started.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginVerificationTest extends ShopTest {

    @Test
    public void verifyOpensTheHomeScreenAndBackOpensSignIn() {
        LoginVerification verification = Robolectric.buildActivity(LoginVerification.class).setup().get();
        verification.findViewById(R.id.btnVerify).performClick();
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // intent started by the back tap and not this one.
        assertEquals(MainHomeActivity.class.getName(), shadowOf(verification).getNextStartedActivity().getComponent().getClassName());
        verification.findViewById(R.id.imgback).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(verification).getNextStartedActivity().getComponent().getClassName());
    }
}
