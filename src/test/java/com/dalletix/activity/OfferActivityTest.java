/*
 * Tests the offer list and offer detail screens: signed in, it checks the offer rows, opens a
 * detail and copies its code to the clipboard. Without a user it checks the toast for an answer
 * that holds no offers.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest extends ShopTest {

    @Test
    public void listsTheOffersAndADetailCopiesItsCode() throws Exception {
        signedInUser();
        OfferActivity offers = Robolectric.buildActivity(OfferActivity.class).setup().get();
        RecyclerView list = offers.findViewById(R.id.reclerview_wishlist);
        waitUntil(() -> list.getAdapter() != null);
        // Measure and layout make the RecyclerView create its rows; three offers are expected,
        // with SAVE250 second.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        assertEquals("SAVE250", ((TextView) list.getChildAt(1).findViewById(R.id.tv_offer_titile)).getText().toString());
        assertEquals("\u20B9250 off on orders above \u20B9500",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_offer_dis)).getText().toString());

        list.getChildAt(1).findViewById(R.id.view).performClick();
        Intent detail = shadowOf(offers).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the intent the row tap started, so it gets the same
        // extras the list passed.
        OfferDetailsActivity details = Robolectric.buildActivity(OfferDetailsActivity.class, detail).setup().get();
        details.findViewById(R.id.btn_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SAVE250", clipboard.getText().toString());
        // The toast is "Copied :)" followed directly by the code, with no space between them.
        assertEquals("Copied :)SAVE250", ShadowToast.getTextOfLatestToast());
        // After copying, the detail screen also starts the home screen.
        assertEquals(MainHomeActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without a signed-in user the server's answer holds no data. */
    @Test
    public void anAnswerWithoutOffersSaysSo() {
        // No user is signed in here, so the screen can only show the no-offers toast.
        Robolectric.buildActivity(OfferActivity.class).setup();
        waitUntil(() -> "No Offer Available".equals(ShadowToast.getTextOfLatestToast()));
    }
}
