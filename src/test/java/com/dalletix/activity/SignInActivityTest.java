/*
 * Robolectric tests of the sign-in screen. A correct login reaches the home screen, and after that
 * a new launch finishes at once and forwards to home. A wrong password shows the server's message
 * and the screen stays open. A blank field is refused with a local message before any request. The
 * static helpers are package-level so that other tests can end their flows with them; the sign-up
 * test ends with signsInToHome.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest extends ShopTest {

    /** Opens the launcher, types the login id and password and taps Sign in. */
    static SignInActivity signIn(String loginId, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up and clicked.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.et_login_id)).setText(loginId);
        ((EditText) signIn.findViewById(R.id.et_password)).setText(password);
        signIn.findViewById(R.id.btn_sign_in).performClick();
        return signIn;
    }

    /** Signs in and asserts that the home screen opens. */
    static void signsInToHome(String loginId, String password) {
        SignInActivity signIn = signIn(loginId, password);
        // The sign-in answer arrives after the click. The test waits for the activity to finish
        // before it reads the next started activity, because reading it straight away could give
        // null.
        waitUntil(signIn::isFinishing);
        assertEquals(MainHomeActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs in and asserts that the server's refusal is shown and the screen stays. */
    static void isRefused(String loginId, String password) {
        SignInActivity signIn = signIn(loginId, password);
        // A refusal shows nothing but a toast, so the test waits on the exact toast text.
        waitUntil(() -> "Invalid login id or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signIn.isFinishing());
        // No started activity means the refusal launched nothing in place of this screen.
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void signsInToTheHomeScreenAndIsSkippedAfterwards() throws Exception {
        signedInUser();
        // A second launch after signedInUser() finishes itself during setup and forwards to home,
        // which shows that the session is remembered between launches.
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainHomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        isRefused(newAccount(), "not-" + PASSWORD);
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() throws Exception {
        String mobile = newAccount();
        // There are two cases: an empty password, and a login id of only spaces. The second passes
        // only if the id is trimmed before the empty check.
        for (String[] fields : new String[][]{{mobile, ""}, {"  ", PASSWORD}}) {
            SignInActivity signIn = signIn(fields[0], fields[1]);
            assertEquals("Enter your login id and password", ShadowToast.getTextOfLatestToast());
            // Pending fragment commits are flushed first, so a fragment added under the tag "test"
            // would be found. Its absence, together with the screen not finishing, shows that
            // nothing was started.
            signIn.getSupportFragmentManager().executePendingTransactions();
            assertNull(signIn.getSupportFragmentManager().findFragmentByTag("test"));
            assertFalse(signIn.isFinishing());
        }
    }
}
