/*
 * Tests ProductListSearchActivity, where typing a word fills a list of matching products after a
 * delay. The search helper types the word, lets one second pass through Browsing.after and then
 * waits for the expected row count. The tests check the rows and prices a word finds and that a
 * word with no match empties the list. They also check that leaving within a second of typing
 * raises nothing, and that cart and wishlist buttons work from the results.
 */
package com.dalletix.activity;

import static com.dalletix.activity.Browsing.after;
import static com.dalletix.activity.Browsing.rows;
import static com.dalletix.activity.Browsing.texts;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProductListSearchActivityTest extends ShopTest {

    /** Types the word and waits for the list to show the expected number of rows. */
    private static RecyclerView search(ProductListSearchActivity screen, String word, int rows) {
        ((EditText) screen.findViewById(R.id._edittext)).setText(word);
        // One second passes after typing; the second test's name ties this delay to when the
        // search runs.
        after(Duration.ofSeconds(1));
        RecyclerView results = screen.findViewById(R.id.rv_product);
        // getAdapter() is called with no null check, so the screen must already have set an
        // adapter by this point.
        waitUntil(() -> results.getAdapter().getItemCount() == rows);
        return results;
    }

    @Test
    public void aWordFindsItsProductsAndAWordWithNoMatchEmptiesTheList() throws Exception {
        signedInUser();
        ProductListSearchActivity screen = Robolectric.buildActivity(ProductListSearchActivity.class).setup().get();
        RecyclerView results = search(screen, "protein", 3);
        assertEquals(Arrays.asList("Whey Protein", "Whey Protein", "Plant Protein"), texts(results, R.id.tvProductName));
        // The price to pay beside the crossed-out price.
        assertEquals(Arrays.asList("₹ 1920", "₹ 3655", "₹ 1050"), texts(results, R.id.tvProduct_discount_Price));
        // The first Whey Protein is crossed out at 2400; 1920 is 20% off 2400.
        assertEquals("₹ 2400", texts(results, R.id.tvProductPriceCross).get(0));

        // "xyzzy" matches nothing, so the helper waits for zero rows.
        search(screen, "xyzzy", 0);
    }

    @Test
    public void leavingWithinASecondOfTypingSearchesNoMore() throws Exception {
        signedInUser();
        ActivityController<ProductListSearchActivity> screen = Robolectric.buildActivity(ProductListSearchActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id._edittext)).setText("p");
        // The screen is destroyed right after typing, before the one-second delay has passed.
        screen.pause().stop().destroy();
        after(Duration.ofSeconds(1));
        long answered = System.currentTimeMillis() + 1000;
        // One more wall-clock second lets any late answer arrive; the test passes if nothing
        // throws.
        waitUntil(() -> System.currentTimeMillis() > answered);
    }

    @Test
    public void addsToTheCartAndTheWishlistFromTheResults() throws Exception {
        signedInUser();
        ProductListSearchActivity screen = Robolectric.buildActivity(ProductListSearchActivity.class).setup().get();
        // "churna" matches exactly one product, so row 0 is Triphala Churna.
        RecyclerView results = search(screen, "churna", 1);

        rows(results).get(0).findViewById(R.id.tvAddToCart).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.response_text) != null);
        Dialog added = ShadowDialog.getLatestDialog();
        assertEquals("Triphala Churna (100 g) added to your cart",
                ((TextView) added.findViewById(R.id.response_text)).getText().toString());
        added.findViewById(R.id.buttonOk).performClick();

        rows(results).get(0).findViewById(R.id.wishlist_make).performClick();
        waitUntil(() -> "Triphala Churna added to your wishlist".equals(ShadowToast.getTextOfLatestToast()));
    }
}
