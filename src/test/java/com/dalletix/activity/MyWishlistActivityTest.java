/*
 * Tests the wishlist screen against the test server: two products are saved through the API, then
 * the screen is opened and its rows are checked. Moving one product to the cart, removing the
 * other and opening an empty list are each checked, both in the UI and through the API.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.cartresponse.CartResult;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyWishlistActivityTest extends Shopper {

    @Test
    public void listsTheSavedProductsMovesOneToTheCartAndRemovesOne() throws Exception {
        signedInUser();
        // Each pair is a product id and a variant id; saving them through the API before the
        // screen opens means the first load already shows two entries.
        for (String[] saved : new String[][]{{"p2", "v3"}, {"p4", "v5"}}) {
            JsonObject body = new JsonObject();
            body.addProperty("productId", saved[0]);
            body.addProperty("variantId", saved[1]);
            api().addwishlist(token(), body).execute();
        }
        MyWishlistActivity wishlist = open(MyWishlistActivity.class, new Intent());
        RecyclerView list = filled(wishlist, R.id.reclerview_wishlist);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Plant Protein", text(row(list, 0), R.id.wishlist_product_name));
        // The offer price shows a rupee sign, a space and the price as a decimal number.
        assertEquals("₹ 1050.0", text(row(list, 0), R.id.wishlist_offer_price_text));

        // Moving a product to the cart replaces the adapter, so the old instance is kept and the
        // wait lasts until a new adapter appears and the cart badge reads 1.
        RecyclerView.Adapter<?> before = list.getAdapter();
        row(list, 0).findViewById(R.id.wishlist_addtocart_btn).performClick();
        waitUntil(() -> list.getAdapter() != before && "1".equals(wishlist.cart_count.getText().toString()));
        assertEquals(1, list.getAdapter().getItemCount());
        // The moved product leaves the wishlist, and the second saved product moves up to position
        // 0.
        assertEquals("Gentle Baby Lotion", text(row(list, 0), R.id.wishlist_product_name));
        // The server's cart is read directly to confirm that the move really added the product and
        // did not only change the screen.
        List<CartResult> cart = api().getcartproduct(token()).execute().body().getData();
        assertEquals("Plant Protein", cart.get(0).getProductName());

        row(list, 0).findViewById(R.id.wishlist_remove_btn).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("Removed from your wishlist", ShadowToast.getTextOfLatestToast());
        // After removal the API's wishlist is empty as well as the adapter.
        assertEquals(0, api().getWishList(token()).execute().body().getData().size());
    }

    @Test
    public void anEmptyWishlistOffersToBrowse() throws Exception {
        signedInUser();
        MyWishlistActivity wishlist = open(MyWishlistActivity.class, new Intent());
        // The empty view becomes visible only after the load finishes, so the test waits for it
        // before tapping browse.
        waitUntil(() -> wishlist.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        wishlist.findViewById(R.id.browse_button).performClick();
        next(wishlist, MainHomeActivity.class);
    }
}
