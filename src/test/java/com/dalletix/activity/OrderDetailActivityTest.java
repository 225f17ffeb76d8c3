/*
 * Tests the order detail screen against the test server: the shown order fields and totals,
 * emailing the invoice, cancelling with a reason, and empty server answers to both actions. Each
 * step that finishes the screen is followed by opening it again from the list through
 * openFromList, so each check starts from a fresh screen.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.orderhistory.Datum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends Shopper {

    /** The order list's first row, tapped. */
    private static OrderDetailActivity openFromList() {
        OrderActivty orders = open(OrderActivty.class, new Intent());
        row(filled(orders, R.id.recyclerView_order), 0).performClick();
        // The detail screen is built from the intent the row tap started, so it gets the same
        // extras the list passed.
        return open(OrderDetailActivity.class, next(orders, OrderDetailActivity.class));
    }

    @Test
    public void showsTheOrderSendsItsInvoiceAndCancelsIt() throws Exception {
        String mobile = signedInUser();
        placeOrder();
        OrderDetailActivity detail = openFromList();
        String number = api().getOrder(token()).execute().body().getData().get(0).getOrderID();
        assertEquals("Order ID :" + number, text(detail, R.id.tvOrderId));
        assertEquals("Order Approved", text(detail, R.id.btnstatus));
        assertEquals("12 MG Road\nBengaluru, India\n560001", text(detail, R.id.customerAddress));
        // Amounts are whole rupees: 1050 for items plus 50 delivery gives the 1100 total.
        assertEquals("₹ 1050", text(detail, R.id.tvmrpTotal));
        assertEquals("₹ 50", text(detail, R.id.tvDeliveryCharge));
        assertEquals("₹ 1100", text(detail, R.id.tvTotalAmount));
        assertEquals("Payment Mode: cod", text(detail, R.id.tvpayment_mode));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_history_list)).getAdapter().getItemCount());

        detail.findViewById(R.id.rlEmailInvoice).performClick();
        // Sending the invoice finishes the screen; the toast names an address built from the
        // user's mobile number.
        waitUntil(detail::isFinishing);
        assertEquals("The invoice has been sent to asha" + mobile + "@example.com", ShadowToast.getTextOfLatestToast());

        detail = openFromList();
        detail.findViewById(R.id.btnCancelOrder).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // Submitting with an empty reason is refused with a toast, and the dialog stays open.
        reason.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Reason Field", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.edit_comment)).setText("Ordered by mistake");
        reason.findViewById(R.id.btn_submit).performClick();
        // The wait takes only an AlertDialog that is not the reason dialog, so a newly shown
        // status dialog is not confused with the dialog already open.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != reason);
        AlertDialog status = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your order " + number + " has been cancelled",
                ((TextView) status.findViewById(android.R.id.message)).getText().toString());
        status.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pending main-looper work runs after the positive button, so the screen is finishing
        // before the assertion.
        idle();
        assertTrue(detail.isFinishing());

        // A third fresh screen shows the stored status: the cancelled order hides its cancel
        // button.
        detail = openFromList();
        assertEquals("Cancelled", text(detail, R.id.btnstatus));
        assertEquals(View.GONE, detail.findViewById(R.id.btnCancelOrder).getVisibility());
    }

    @Test
    public void showsTheAmountPaidAndAProductWithoutAPicture() throws Exception {
        signedInUser();
        placeOrder();
        Datum order = api().getOrder(token()).execute().body().getData().get(0);
        order.getProductDetails().get(0).setVariantImg(new ArrayList<>());
        // The intent carries the three extras the list would pass; the product list is cast to
        // Serializable so it goes through putExtra's Serializable overload.
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderHistoryResult", order)
                .putExtra("shipingAddress", order.getShipingAddress()).putExtra("productDetailResult", (Serializable) order.getProductDetails()));
        View product = row(detail.findViewById(R.id.recycler_history_list), 0);
        // The product row shows the final price 1050 and the initial price 1200, without currency
        // signs.
        assertEquals("1050", text(product, R.id.tvProductFinalPrice));
        assertEquals("1200", text(product, R.id.tvProductinitialPrice));
    }

    @Test
    public void emptyAnswersToTheInvoiceAndTheCancelShowAFailure() throws Exception {
        signedInUser();
        placeOrder();
        OrderDetailActivity detail = openFromList();
        // The invoice path ends with the order's id, so the empty answer is aimed at this order
        // only.
        server.emptyNext("/orders/invoice/" + api().getOrder(token()).execute().body().getData().get(0).getOrderId());
        detail.findViewById(R.id.rlEmailInvoice).performClick();
        // An empty invoice answer still finishes the screen, with a generic error toast.
        waitUntil(detail::isFinishing);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        detail = openFromList();
        detail.findViewById(R.id.btnCancelOrder).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edit_comment)).setText("Ordered by mistake");
        // An empty cancel answer yields a status dialog with an error message instead of the
        // confirmation.
        server.emptyNext("/orders/cancelorder");
        reason.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != reason);
        assertEquals("Somethin Went Wrong. Please try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
