/*
 * Takes a cart through address choice to the payment screen and checks both ways to pay: cash on
 * delivery, and the wallet. The wallet is topped up through the Razorpay callbacks, which the test
 * calls directly on the activity. Each placed order is read back from the server API to check its
 * amount, promo discount and payment method, and the wallet and cart are read back there too.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalletix.R;
import com.dalletix.model.orderhistory.Datum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckOutPaymentTest extends Shopper {

    /** Cart with Plant Protein (₹1050) and the promo code, through address and review to checkout. */
    private static CheckOutPayment checkoutFromCart(String promo) throws Exception {
        // An address is added first so the address step has one to choose, and the promo is
        // applied on the cart screen before continuing.
        signedInUser();
        addAddress();
        addToCart("p2", "v3");
        CartActivity cart = openCart();
        applyPromo(cart, promo);
        cart.findViewById(R.id.continue_cart_btn).performClick();
        return checkout(chooseAddress(cart));
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderForWhatTheCartShowedAndLeadsHome() throws Exception {
        CheckOutPayment pay = checkoutFromCart("HEALTH10"); // a percentage code: the cart takes nothing off
        assertEquals("₹ 1100.0", text(pay, R.id.total_amount_text));
        pay.findViewById(R.id.proceed_btn).performClick();
        assertEquals("Select Payment Method", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.cashon_delivery_check).performClick();
        // With cash on delivery chosen, the first order request fails and shows the error toast.
        // The success dialog is then obtained through placed.
        server.failNext("/orders/orderplace");
        pay.findViewById(R.id.proceed_btn).performClick();
        waitUntil(() -> "Some thing went wrong".equals(ShadowToast.getTextOfLatestToast()));
        Dialog success = placed(pay);
        List<Datum> orders = api().getOrder(token()).execute().body().getData();
        assertEquals("Your order " + orders.get(0).getOrderID() + " has been placed successfully",
                ((TextView) success.findViewById(R.id.tv_textappoint)).getText().toString());
        // The order is stored at 1100, the amount the cart showed with no discount, and the
        // server's cart is then empty.
        assertEquals(1100L, (long) orders.get(0).getGrandAmount());
        assertEquals("cod", orders.get(0).getPaymentMethod());
        assertEquals(0, api().getcartproduct(token()).execute().body().getData().size());

        success.findViewById(R.id.btn_succesfull).performClick();
        assertTrue(pay.isFinishing());
        next(pay, MainHomeActivity.class);
    }

    @Test
    public void theWalletPaysOnlyWhenItsBalanceCoversTheAmountAndTopUpsGoThroughRazorpay() throws Exception {
        CheckOutPayment pay = checkoutFromCart("FLAT100");
        assertEquals("₹ 1000.0", text(pay, R.id.total_amount_text));
        assertEquals("0.00", text(pay, R.id.tv_checkout_AvailableBailence));
        // With a balance of 0.00, paying 1000 from the wallet is refused.
        pay.findViewById(R.id.online_check).performClick();
        pay.findViewById(R.id.proceed_btn).performClick();
        assertEquals("Insufficient Wallet Amount", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.tv_add_Amount).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.et_AddAmount)).setText("1000");
        sheet.findViewById(R.id.btn_addAmount1).performClick();
        idle();
        // Adding 1000 in the top-up sheet starts Razorpay's checkout screen. Its result is then
        // fed back by calling the payment callbacks by hand.
        next(pay, com.razorpay.CheckoutActivity.class);
        pay.onPaymentError(0, "Payment cancelled");
        assertEquals("Payment failed: 0 Payment cancelled", ShadowToast.getTextOfLatestToast());
        // A payment id the server has no record of leaves the balance at 0.00.
        pay.onPaymentSuccess("pay_unheard_of");
        waitUntil(() -> "Payment pay_unheard_of is not paid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", text(pay, R.id.tv_checkout_AvailableBailence));

        String paid = "pay_" + System.nanoTime();
        // The server records 100000 for this id and the balance then shows 1000.00, so the
        // recorded amount is a hundred times the shown balance. Likewise, 20000 below shows as
        // 200.00.
        server.recordPayment(paid, 100000);
        server.failNext("/orders/getpayment");
        pay.onPaymentSuccess(paid);
        waitUntil(() -> "Some thing went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", text(pay, R.id.tv_checkout_AvailableBailence));
        // The same id is sent again after the failed lookup, and this time it credits the wallet.
        pay.onPaymentSuccess(paid);
        waitUntil(() -> "1000.00".equals(text(pay, R.id.tv_checkout_AvailableBailence)));
        placed(pay); // ₹1000 pays for ₹1000
        Datum order = api().getOrder(token()).execute().body().getData().get(0);
        assertEquals(1000L, (long) order.getGrandAmount());
        // The wallet pays the discounted 1000, the 100 promo discount is kept on the order, and
        // the balance is spent down to 0.
        assertEquals(100L, (long) order.getPromoDiscount());
        assertEquals(0L, (long) api().callApiwalletBailence(token()).execute().body().getData().getWalletAmount());

        // A fresh payment screen, opened straight from an intent with the total extra and never
        // shown its top-up sheet, still credits a payment it is told of.
        CheckOutPayment recreated = open(CheckOutPayment.class, new Intent().putExtra("TOTAL_PAYABLE_AMOUT", "₹ 1000.0"));
        waitUntil(() -> "0.00".equals(text(recreated, R.id.tv_checkout_AvailableBailence)));
        String again = "pay_" + System.nanoTime();
        server.recordPayment(again, 20000);
        recreated.onPaymentSuccess(again); // its top-up sheet was never opened
        waitUntil(() -> "200.00".equals(text(recreated, R.id.tv_checkout_AvailableBailence)));
    }
}
