package com.dalletix.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.helper.Helper;
import com.dalletix.model.orderhistory.Datum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderReviewActivityTest extends Shopper {

    private static void assertAmounts(OrderReviewActivity review, String... shown) {
        int[] ids = {R.id.mrp_total, R.id.delivery_charges, R.id.discount_price, R.id.total_amount, R.id.tv_amount_footer};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(review, ids[i]));
        }
    }

    @Test
    public void showsTheCartsItemsAndAmountsAndCarriesThemToCheckout() throws Exception {
        signedInUser();
        addAddress();
        addToCart("p2", "v3");
        addToCart("p4", "v5");
        CartActivity cart = openCart();
        cart.findViewById(R.id.continue_cart_btn).performClick();
        OrderReviewActivity review = chooseAddress(cart);
        RecyclerView items = filled(review, R.id.recycler_view_order_review);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("12 MG RoadBengaluru \nIndia \n560001", text(review, R.id.user_full_address));
        assertAmounts(review, "₹ 1349.0", "₹ 50.0", "₹ 0.0", "₹ 1399.0", "₹ 1399.0");
        assertEquals("₹ 1399.0", text(checkout(review), R.id.total_amount_text));
    }

    @Test
    public void buyNowCarriesTheProductAndItsQuantityToTheOrder() throws Exception {
        signedInUser();
        addAddress();
        Helper.counter = 1; // as on a fresh start of the app
        ProductDetailActivity product = open(ProductDetailActivity.class, new Intent().putExtra("product_id", "p2"));
        LinearLayout sizes = product.findViewById(R.id.llSize);
        waitUntil(() -> sizes.getChildCount() > 0);
        product.findViewById(R.id.btnBuyNow).performClick();
        assertEquals("Select Size", ShadowToast.getTextOfLatestToast());
        sizes.getChildAt(0).performClick();
        product.findViewById(R.id.countIN).performClick(); // 2 of Plant Protein at ₹1050
        product.findViewById(R.id.btnBuyNow).performClick();

        OrderReviewActivity review = chooseAddress(product);
        RecyclerView items = filled(review, R.id.recycler_view_order_review);
        assertEquals(1, items.getAdapter().getItemCount());
        assertAmounts(review, "₹ 2100.0", "₹ 50", "₹ 0", "₹ 2150.0", "₹ 2150.0");

        CheckOutPayment pay = checkout(review);
        assertEquals("₹ 2150.0", text(pay, R.id.total_amount_text));
        pay.findViewById(R.id.cashon_delivery_check).performClick();
        placed(pay);
        Datum order = api().getOrder(token()).execute().body().getData().get(0);
        assertEquals(2150L, (long) order.getGrandAmount());
        assertEquals(2L, (long) order.getProductDetails().get(0).getQuantity());
    }
}
