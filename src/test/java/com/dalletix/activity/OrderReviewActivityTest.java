/*
 * Tests the order review screen from two entry points, the cart and buy-now on a product, checking
 * the items, address, contact and five amount fields, then carrying the total to the payment
 * screen. The buy-now path also places a cash-on-delivery order and checks through the API that
 * the order keeps its grand amount and quantity.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.orderhistory.Datum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderReviewActivityTest extends Shopper {

    /**
     * Compares five fields in a fixed order: items total, delivery, discount, total and footer
     * total; fewer than five expected values raises ArrayIndexOutOfBoundsException.
     */
    private static void assertAmounts(OrderReviewActivity review, String... shown) {
        int[] ids = {R.id.mrp_total, R.id.delivery_charges, R.id.discount_price, R.id.total_amount, R.id.tv_amount_footer};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(review, ids[i]));
        }
    }

    @Test
    public void showsTheCartsItemsAndAmountsAndCarriesThemToCheckout() throws Exception {
        String mobile = signedInUser();
        addAddress();
        addToCart("p2", "v3");
        addToCart("p4", "v5");
        CartActivity cart = openCart();
        cart.findViewById(R.id.continue_cart_btn).performClick();
        OrderReviewActivity review = chooseAddress(cart);
        RecyclerView items = filled(review, R.id.recycler_view_order_review);
        assertEquals(2, items.getAdapter().getItemCount());
        // The address lines are joined without a separator after the street, and the country and
        // pin code each follow a space and a newline.
        assertEquals("12 MG RoadBengaluru \nIndia \n560001", text(review, R.id.user_full_address));
        assertEquals(mobile, text(review, R.id.user_contact_number));
        // Two cart items total 1349.0; with 50.0 delivery and no discount the total is 1349.0 +
        // 50.0 = 1399.0, repeated in the footer.
        assertAmounts(review, "₹ 1349.0", "₹ 50.0", "₹ 0.0", "₹ 1399.0", "₹ 1399.0");
        // The payment screen shows the same total it was handed.
        assertEquals("₹ 1399.0", text(checkout(review), R.id.total_amount_text));
    }

    @Test
    public void buyNowCarriesTheProductAndItsQuantityToTheOrder() throws Exception {
        signedInUser();
        addAddress();
        ProductDetailActivity before = open(ProductDetailActivity.class, new Intent().putExtra("product_id", "p2"));
        waitUntil(() -> ((LinearLayout) before.findViewById(R.id.llSize)).getChildCount() > 0);
        before.findViewById(R.id.countIN).performClick(); // a quantity of 2 on the product seen before
        ProductDetailActivity product = open(ProductDetailActivity.class, new Intent().putExtra("product_id", "p1"));
        LinearLayout sizes = product.findViewById(R.id.llSize);
        waitUntil(() -> sizes.getChildCount() > 0);
        product.findViewById(R.id.btnBuyNow).performClick();
        // Buy-now without a chosen size is refused with a toast before any screen is started.
        assertEquals("Select Size", ShadowToast.getTextOfLatestToast());
        sizes.getChildAt(0).performClick();
        product.findViewById(R.id.countIN).performClick(); // 2 of Whey Protein, 1 kg at ₹1920
        assertEquals("2", text(product, R.id.tv_count));
        product.findViewById(R.id.btnBuyNow).performClick();

        OrderReviewActivity review = chooseAddress(product);
        RecyclerView items = filled(review, R.id.recycler_view_order_review);
        assertEquals(1, items.getAdapter().getItemCount());
        // Two of a 1920 product give 3840.0; adding 50.0 delivery gives 3890.0. The discount here
        // shows "₹ 0", with no decimal, unlike the cart path.
        assertAmounts(review, "₹ 3840.0", "₹ 50.0", "₹ 0", "₹ 3890.0", "₹ 3890.0");

        CheckOutPayment pay = checkout(review);
        assertEquals("₹ 3890.0", text(pay, R.id.total_amount_text));
        pay.findViewById(R.id.cashon_delivery_check).performClick();
        placed(pay);
        Datum order = api().getOrder(token()).execute().body().getData().get(0);
        // The stored order keeps the same grand total as a whole number, with one product of
        // quantity 2.
        assertEquals(3890L, (long) order.getGrandAmount());
        assertEquals(1, order.getProductDetails().size());
        assertEquals(2L, (long) order.getProductDetails().get(0).getQuantity());
    }
}
