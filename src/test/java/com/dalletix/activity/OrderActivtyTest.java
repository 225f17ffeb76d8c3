/*
 * Tests the order history screen: after an order is placed it checks the row against the API's
 * order number and status, checks that the tap passes the order to the detail screen, and re-feeds
 * orders without images or products through setOrderData. An account with no orders is checked for
 * the browse prompt.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.orderhistory.Datum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderActivtyTest extends Shopper {

    @Test
    public void listsThePlacedOrderAndOpensItsDetail() throws Exception {
        signedInUser();
        placeOrder();
        // The expected order number is read from the API's order history rather than fixed,
        // because each placed order gets its own id.
        String number = api().getOrder(token()).execute().body().getData().get(0).getOrderID();
        OrderActivty orders = open(OrderActivty.class, new Intent());
        RecyclerView list = filled(orders, R.id.recyclerView_order);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals(number, text(row, R.id.tvOrderNumber));
        assertEquals("Order Approved", text(row, R.id.btnOrderPending));
        row.performClick();
        // The row passes the whole order as a Serializable extra; the copy received keeps the same
        // order id.
        Datum shown = (Datum) next(orders, OrderDetailActivity.class).getSerializableExtra("orderHistoryResult");
        assertEquals(number, shown.getOrderID());
    }

    @Test
    public void listsAnOrderWithoutPicturesOrProducts() throws Exception {
        signedInUser();
        placeOrder();
        OrderActivty orders = open(OrderActivty.class, new Intent());
        RecyclerView list = filled(orders, R.id.recyclerView_order);
        List<Datum> data = api().getOrder(token()).execute().body().getData();
        // An order whose first product has an empty image list is passed straight to setOrderData,
        // and its row must still show the order number.
        data.get(0).getProductDetails().get(0).setVariantImg(new ArrayList<>());
        orders.setOrderData(data);
        assertEquals(data.get(0).getOrderID(), text(row(list, 0), R.id.tvOrderNumber));
        // With the product list emptied completely, the row still renders the order number.
        data.get(0).getProductDetails().clear();
        orders.setOrderData(data);
        assertEquals(data.get(0).getOrderID(), text(row(list, 0), R.id.tvOrderNumber));
    }

    @Test
    public void withoutOrdersOffersToBrowse() throws Exception {
        signedInUser();
        OrderActivty orders = open(OrderActivty.class, new Intent());
        // The empty-state layout is shown only after the load comes back empty, so the test waits
        // for it.
        waitUntil(() -> orders.findViewById(R.id.ll_hide).getVisibility() == View.VISIBLE);
        orders.findViewById(R.id.browse_button).performClick();
        next(orders, MainHomeActivity.class);
    }
}
