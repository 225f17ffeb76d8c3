/*
 * Tests the product detail screen against the test server: prices and sizes, adding to the cart, a
 * failed load, buy-now size checks, the pin-code delivery check and posting a review. The open
 * helper waits until the product name is filled, and toastAfter taps a button found by its label
 * and returns the toast it caused. failNext makes a single request fail so a test can check the
 * error and then the success. One test checks that the image slider's timer thread ends with the
 * screen.
 */
package com.dalletix.activity;

import static com.dalletix.activity.Browsing.next;
import static com.dalletix.activity.Browsing.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest extends ShopTest {

    /**
     * The name field stays empty until the product has loaded, so a non-empty name marks a
     * finished load.
     */
    private static ProductDetailActivity open(String productId) {
        ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("product_id", productId)).setup().get();
        waitUntil(() -> text(screen, R.id.tv_productname_with_size).length() > 0);
        return screen;
    }

    private static String text(ProductDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clearing toasts first keeps an earlier toast from ending the wait at once; the button is
     * found anywhere in the window by its visible label.
     */
    private static String toastAfter(ProductDetailActivity screen, String button) {
        ShadowToast.reset();
        withText(screen.getWindow().getDecorView(), button).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheProductAndItsPricesAndAddsToTheCart() throws Exception {
        signedInUser();
        ProductDetailActivity screen = open("p1");
        assertEquals("Whey Protein Chocolate, 1 kg", text(screen, R.id.tv_productname_with_size));
        // The discounted price shows a decimal (1920.0), while the crossed-out price is shown as
        // an integer (2400).
        assertEquals("1920.0", text(screen, R.id.tv_product_discount_price));
        assertEquals("2400", text(screen, R.id.tv_product_cross_price));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vpProductImage)).getAdapter().getCount());
        assertEquals("1 kg", ((CheckBox) ((LinearLayout) screen.findViewById(R.id.llSize)).getChildAt(0)).getText().toString());

        // One tap raises the quantity to 2, which is checked at the end as the cart line's select
        // quantity.
        screen.findViewById(R.id.countIN).performClick();
        screen.findViewById(R.id.btnAddToCart).performClick();
        // The wait needs a dialog that has a response_text view, so another dialog shown earlier
        // does not count.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.response_text) != null);
        Dialog added = ShadowDialog.getLatestDialog();
        assertEquals("Whey Protein (Chocolate, 1 kg) added to your cart",
                ((TextView) added.findViewById(R.id.response_text)).getText().toString());
        added.findViewById(R.id.buttonOk).performClick();
        waitUntil(() -> screen.cart_count.getText().toString().equals("1"));
        assertEquals(2L, (long) api().getcartproduct(token()).execute().body().getData().get(0).getSelectQuantity());
    }

    @Test
    public void aDetailThatFailedToLoadShowsAnErrorAndAddsNothingToTheCart() throws Exception {
        signedInUser();
        open("p1");
        ShadowToast.reset();
        // Only the load of p5 fails; the product opened before it loaded normally.
        server.failNext("/products/getproduct");
        ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("product_id", "p5")).setup().get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.countIN).performClick();
        // After a failed load, raising the count fills no price, and adding to the cart is refused
        // with the same error while the server cart stays empty.
        assertEquals("", text(screen, R.id.tv_product_discount_price));
        ShadowToast.reset();
        screen.findViewById(R.id.btnAddToCart).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api().getcartproduct(token()).execute().body().getData().size());
    }

    @Test
    public void theImageSliderStopsWithTheScreen() throws Exception {
        signedInUser();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<ProductDetailActivity> screen = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("product_id", "p3")).setup();
        waitUntil(() -> text(screen.get(), R.id.tv_productname_with_size).length() > 0);
        // The timer thread created after the snapshot is picked out by its "Timer-" name; get()
        // throws when no such thread exists.
        Thread slider = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).findFirst().get();
        screen.pause().stop().destroy();
        // Waits up to 5000 ms for the thread to end after destroy, then requires it to be dead.
        slider.join(5000);
        assertFalse(slider.isAlive());
    }

    @Test
    public void buyNowAsksForASizeThenGoesToTheAddressChoice() throws Exception {
        signedInUser();
        ProductDetailActivity screen = open("p4");
        screen.findViewById(R.id.btnBuyNow).performClick();
        assertEquals("Select Size", ShadowToast.getTextOfLatestToast());
        ((LinearLayout) screen.findViewById(R.id.llSize)).getChildAt(0).performClick();
        screen.findViewById(R.id.btnBuyNow).performClick();
        // With a size chosen, buy-now starts the address choice; next(screen) returns that
        // screen's class name.
        assertEquals(SelectAddressActivity.class.getName(), next(screen));
    }

    @Test
    public void thePinCodeCheckTellsServedFromNotServed() throws Exception {
        signedInUser();
        ProductDetailActivity screen = open("p5");
        EditText pin = screen.findViewById(R.id.et_pin_code);
        assertEquals("Enter Pin Code", toastAfter(screen, "Check"));
        pin.setText("560001");
        server.failNext("/products/deliveryavailble");
        assertEquals("Something went wrong", toastAfter(screen, "Check"));
        // The same pin succeeds once the one failed request is used up, and the pin field is then
        // cleared.
        assertEquals("Delivery available at 560001 within 4 days", toastAfter(screen, "Check"));
        assertEquals("", pin.getText().toString());
        pin.setText("999999");
        // A pin code outside the delivery area gets a refusal toast that names the code.
        assertEquals("Sorry, we do not deliver to 999999 yet", toastAfter(screen, "Check"));
    }

    @Test
    public void aReviewIsStored() throws Exception {
        signedInUser();
        ProductDetailActivity screen = open("p6");
        String before = text(screen, R.id.tv_review_rating);
        ((EditText) screen.findViewById(R.id.tv_pro_rev_name)).setText("Asha");
        ((EditText) screen.findViewById(R.id.tv_pro_rev_review)).setText("Helps me sleep");
        ((EditText) screen.findViewById(R.id.tv_pro_rev_summry)).setText("Good");
        // Name, review and summary are filled, but without a rating the review is refused.
        assertEquals("Give your rating", toastAfter(screen, "Submit review"));
        ((RatingBar) screen.findViewById(R.id.ratingBar1)).setRating(4f);
        server.failNext("/users/givecomment");
        assertEquals("Something went wrong", toastAfter(screen, "Submit review"));
        // After success the review field is cleared.
        assertEquals("Thank you for reviewing Ashwagandha Tablets", toastAfter(screen, "Submit review"));
        assertEquals("", text(screen, R.id.tv_pro_rev_review));

        // The regex keeps only the digits between "& " and " Reviews)"; a text ending "& 12
        // Reviews)" gives 12, and a newly opened screen must then show "& 13 Reviews".
        int reviews = Integer.parseInt(before.replaceAll(".*& (\\d+) Reviews\\)", "$1"));
        assertEquals(before.replace("& " + reviews + " Reviews", "& " + (reviews + 1) + " Reviews"),
                text(open("p6"), R.id.tv_review_rating));
    }
}
