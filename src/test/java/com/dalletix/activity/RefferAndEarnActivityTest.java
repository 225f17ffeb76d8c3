/*
 * Tests RefferAndEarnActivity, which loads the user's referral code and rewards and shares the
 * code. The first test learns the code from the login API, then checks the code label, both reward
 * sentences and the share chooser that carries the code as plain text. The second test opens the
 * screen with no user signed in and checks that the reward label keeps its text.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dalletix.R;
import com.dalletix.ShopTest;
import com.dalletix.model.login.LoginPost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefferAndEarnActivityTest extends ShopTest {

    @Test
    public void showsTheCodeAndItsRewardsAndSharesTheCodeAsText() throws Exception {
        LoginPost login = new LoginPost();
        login.setLoginId(signedInUser());
        login.setPassword(PASSWORD);
        // The expected code is whatever the server issued at login, so the test compares against
        // that instead of a fixed value.
        String code = api().createLoginUser(login).execute().body().getData().getReferralCode();
        RefferAndEarnActivity refer = Robolectric.buildActivity(RefferAndEarnActivity.class).setup().get();
        TextView you = refer.findViewById(R.id.tvupto_twenty_per_off);
        // The reward label starts with "Share" only once the answer has filled it.
        waitUntil(() -> you.getText().toString().startsWith("Share"));
        assertEquals(code, ((TextView) refer.findViewById(R.id.tvYourRefferelCode)).getText().toString());
        assertEquals("Share your code " + code + ": you get \u20B950 in your wallet when a friend places a first order",
                you.getText().toString());
        assertEquals("Your friend gets \u20B950 off a first order with your code " + code,
                ((TextView) refer.findViewById(R.id.tvflat_thirty_per_off)).getText().toString());

        refer.findViewById(R.id.btnShareCodeWithYourFriends).performClick();
        // Sharing starts a chooser, and the ACTION_SEND intent is carried inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the bare code is shared, not the reward sentence.
        assertEquals(code, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Without a signed-in user the server's answer holds no data. */
    @Test
    public void anAnswerWithoutRewardsLeavesTheLabels() {
        // No signedInUser call here, so the request goes out without a signed-in user.
        RefferAndEarnActivity refer = Robolectric.buildActivity(RefferAndEarnActivity.class).setup().get();
        TextView you = refer.findViewById(R.id.tvupto_twenty_per_off);
        // The label is read before the answer and compared after the wait below, so any change
        // made by the answer would fail the test.
        String before = you.getText().toString();
        waitUntil(() -> refer.getSupportFragmentManager().findFragmentByTag("test") == null);
        assertEquals(before, you.getText().toString());
    }
}
