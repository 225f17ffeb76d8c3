/*
 * Robolectric tests of the two sign-out paths: the last drawer row of the home screen, and the
 * sign-out row of AccountActivity. Both end in confirmAndExpectSignIn. It answers Yes in the
 * confirmation dialog and checks that the screen finishes and that sign-in starts with
 * FLAG_ACTIVITY_CLEAR_TASK. It also checks that sign-in no longer forwards straight to home.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Signing out from the drawer of the shell screens (BaseActivity) and from AccountActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest extends ShopTest {

    /** Answers Yes to the sign-out question; sign-in opens and the launcher no longer skips it. */
    private static void confirmAndExpectSignIn(Activity screen) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to signout ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the Yes click posted before the screen's state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested with a bit mask because other flags may be set alongside it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        assertFalse(signIn.isFinishing());
        // Sign-in is built both from the sent intent and with no intent, and neither finishes
        // during setup as it does when a session exists. So the session is gone either way.
        assertFalse(Robolectric.buildActivity(SignInActivity.class).setup().get().isFinishing());
    }

    @Test
    public void signsOutFromTheDrawer() throws Exception {
        signedInUser();
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        RecyclerView menu = home.findViewById(R.id.mRv);
        // The menu is filled after the screen opens, so the test waits for all seven rows before
        // using position 6, the last.
        waitUntil(() -> menu.getAdapter().getItemCount() == 7);
        // RecyclerView binds no view holders until it is measured and laid out. Without this step,
        // findViewHolderForAdapterPosition(6) can return null.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        View signOut = menu.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("Sign Out", ((TextView) signOut.findViewById(R.id.tv_name)).getText().toString());
        // The click goes to the row's rlMain child, not to the item view itself.
        signOut.findViewById(R.id.rlMain).performClick();
        confirmAndExpectSignIn(home);
    }

    @Test
    public void signsOutFromTheAccountScreen() throws Exception {
        signedInUser();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.ll_sign_out).performClick();
        confirmAndExpectSignIn(account);
    }
}
