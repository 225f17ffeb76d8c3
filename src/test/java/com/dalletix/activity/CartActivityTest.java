/*
 * Exercises the cart screen against the server through the Shopper helpers: lines are added by
 * product and variant ids, the screen is opened, and its totals, promo sheet and empty and full
 * layouts are read back as text and visibility. Every total here follows one sum: the payable
 * amount is the item total plus a delivery charge of 50, less any fixed promo discount. Loads that
 * finish later are awaited with waitUntil or idle before a view is read.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest extends Shopper {

    @Test
    public void quantityAndRemovalChangeTheTotalsThenGoesOnToTheAddresses() throws Exception {
        signedInUser();
        addToCart("p2", "v3"); // Plant Protein at ₹1050
        addToCart("p4", "v5"); // Gentle Baby Lotion at ₹299, added twice
        addToCart("p4", "v5");
        CartActivity cart = openCart();
        RecyclerView list = cart.findViewById(R.id.cart_product_recyclerview);
        // 1050 + 2 × 299 = 1648 for the items, and adding 50 for delivery gives 1698. The header
        // counts lines, not units, so two lotions still make 2 Items.
        assertEquals("2 Items in your Cart", text(cart, R.id.cartSize));
        assertEquals("₹ 1648.0", text(cart, R.id.tv_total_price));
        assertEquals("50.0", text(cart, R.id.tv_deliver_charge));
        assertEquals("₹ 1698.0", text(cart, R.id.tv_ammount_payable));

        ((Spinner) row(list, 1).findViewById(R.id.postfield_category)).setSelection(0); // quantity 1
        idle();
        // Setting the second row's quantity spinner to its first entry takes one lotion off: 1648
        // − 299 = 1349, and 1349 + 50 = 1399 payable.
        assertEquals("₹ 1349.0", text(cart, R.id.tv_total_price));
        assertEquals("₹ 1399.0", text(cart, R.id.tv_ammount_payable));

        // Removes the first row, Plant Protein. The wait on the item count lets the removal finish
        // before the totals are read.
        remove(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0);
        idle();
        assertEquals("1 Items in your Cart", text(cart, R.id.cartSize));
        assertEquals("Gentle Baby Lotion", text(row(list, 0), R.id.tv_cart_product_name));
        // 598 + 50 = 648 payable after the removal.
        assertEquals("₹ 598.0", text(cart, R.id.tv_total_price));
        assertEquals("₹ 648.0", text(cart, R.id.tv_ammount_payable));

        // Continuing while items remain starts the address screen. The test keeps using the same
        // cart screen afterwards, so the last line can be emptied next.
        cart.findViewById(R.id.continue_cart_btn).performClick();
        next(cart, SelectAddressActivity.class);

        remove(list);
        waitUntil(() -> cart.findViewById(R.id.empty_linear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.full_linear).getVisibility());
    }

    /**
     * Clicks the first row's remove control, then the positive button of the newest alert dialog,
     * so the removal goes through its confirmation.
     */
    private static void remove(RecyclerView list) {
        row(list, 0).findViewById(R.id.cart_remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aCartThatWasEmptyShowsOnlyItsLinesOnResume() throws Exception {
        signedInUser();
        // The cart opens with nothing in it. A line added afterwards must appear through the pause
        // and resume, not through a fresh start.
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class).setup();
        View empty = screen.get().findViewById(R.id.empty_linear);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        addToCart("p4", "v5");
        screen.pause().resume();
        waitUntil(() -> screen.get().findViewById(R.id.full_linear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aFixedPromoCodeTakesItsAmountOffUntilRemovedAndAPercentageCodeChangesNothing() throws Exception {
        signedInUser();
        addToCart("p2", "v3");
        CartActivity cart = openCart();
        // FLAT100 on Plant Protein: 1050 + 50 − 100 = 1000 payable, and the saving line repeats
        // the 100.
        applyPromo(cart, "FLAT100");
        assertEquals("100.0", text(cart, R.id.tv_discount));
        assertEquals("₹ 1000.0", text(cart, R.id.tv_ammount_payable));
        assertEquals("you will save 100.0 on this order.", text(cart, R.id.tvsave_view));

        promoSheet(cart).findViewById(R.id.promo_code_remove_text).performClick();
        assertEquals("0.0", text(cart, R.id.tv_discount));
        assertEquals("₹ 1100.0", text(cart, R.id.tv_ammount_payable));

        // HEALTH10 is a percentage code, yet the discount stays 0.0 and the payable stays 1100.
        applyPromo(cart, "HEALTH10");
        assertEquals("0.0", text(cart, R.id.tv_discount));
        assertEquals("₹ 1100.0", text(cart, R.id.tv_ammount_payable));
    }

    @Test
    public void theOpenPromoSheetStillAppliesACodeAfterTheScreenIsRecreated() throws Exception {
        signedInUser();
        addToCart("p2", "v3");
        // The promo sheet is opened and then the activity is recreated. The sheet returns as the
        // fragment tagged "frag", and a code chosen in it must still reach the new screen's
        // totals.
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class).setup();
        filled(screen.get(), R.id.cart_product_recyclerview);
        promoSheet(screen.get());
        CartActivity cart = screen.recreate().get();
        filled(cart, R.id.cart_product_recyclerview);
        Dialog sheet = ((DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("frag")).getDialog();
        RecyclerView codes = sheet.findViewById(R.id.recyclerview_promoCode);
        waitUntil(() -> codes.getAdapter() != null);
        row(codes, 0).findViewById(R.id.promo_code_radio).performClick(); // FLAT100
        sheet.findViewById(R.id.apply_promo).performClick();
        // A full second on the main looper lets work posted with a delay after Apply run before
        // the payable amount is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("₹ 1000.0", text(cart, R.id.tv_ammount_payable));
    }

    @Test
    public void aPromoCodeNeedsAnOrderAbove500() throws Exception {
        signedInUser();
        addToCart("p2", "v3");
        addToCart("p4", "v5");
        CartActivity cart = openCart();
        // FLAT100 is applied while both products are in the cart, well above 500, before the Plant
        // Protein line is removed.
        applyPromo(cart, "FLAT100");
        RecyclerView list = cart.findViewById(R.id.cart_product_recyclerview);
        remove(list); // ₹299 of Gentle Baby Lotion is left
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0);
        idle();
        // Only 299 of goods remain, under the 500 minimum, so SAVE250 is refused with a toast. The
        // payable is 299 + 50 = 349 with no discount.
        applyPromo(cart, "SAVE250");
        assertEquals("Promo code valid minimum order should be Rs. 500", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0", text(cart, R.id.tv_discount));
        assertEquals("₹ 349.0", text(cart, R.id.tv_ammount_payable));
    }
}
