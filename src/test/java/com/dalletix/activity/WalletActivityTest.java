/*
 * Robolectric tests of the wallet screen. A top-up opens the payment checkout with the amount in
 * paise, but the balance stays ₹0.00 until a payment the server recorded is confirmed.
 * onPaymentSuccess credits only a recorded payment id, still works after a failed attempt, and
 * works on a newly built screen. The reward, history and refer-and-earn links start their screens.
 * openWallet waits for the balance text, so later reads see the server's figure. payAndOrder is
 * also used by the transaction history test.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends ShopTest {

    private static WalletActivity openWallet() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tvAvailableBalance);
        // The balance text stays empty until the wallet request answers, so reading it earlier
        // would give "".
        waitUntil(() -> balance.getText().length() > 0);
        return wallet;
    }

    private static BottomSheetDialog openAddMoney(WalletActivity wallet) {
        wallet.findViewById(R.id.bottom_videw).performClick();
        // The add-money sheet is shown as a dialog, so the latest dialog is that sheet.
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    private static String balance(WalletActivity wallet) {
        return ((TextView) wallet.findViewById(R.id.tvAvailableBalance)).getText().toString();
    }

    /** The amount the checkout was opened with, in paise; null if no checkout opened. */
    private static String checkoutAmount(WalletActivity wallet) throws Exception {
        waitUntil(() -> true);
        Intent checkout = shadowOf(wallet).getNextStartedActivity();
        if (checkout == null) {
            return null;
        }
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // The checkout gets its options as a JSON string extra, with the amount in paise: ₹1000 is
        // sent as "100000".
        return new JSONObject(checkout.getStringExtra("OPTIONS")).getString("amount");
    }

    /**
     * Credits a recorded payment of ₹2000 to the signed-in user's wallet and places a wallet-paid
     * order of one Whey Protein, Chocolate 1 kg (₹1920 + ₹50 shipping), the way the app does.
     * Returns the order number.
     */
    static String payAndOrder(String paymentId) throws Exception {
        // 200000 paise is ₹2000, which covers the ₹1970 order placed below.
        server.recordPayment(paymentId, 200000);
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentId", paymentId);
        // The payment id is sent the way the app sends it after checkout, and it must be accepted
        // before the wallet can pay the order.
        assertTrue(api().sendrazorpayPaymentID(token(), payment).execute().body().getMeta().getStatus());
        addToCart("p1", "v1");
        return placeOrder("wallet", true, "v1", "Whey Protein", "480", "1970");
    }

    @Test
    public void topUpOfAChosenOrTypedAmountOpensTheCheckoutAndStaysUnpaid() throws Exception {
        signedInUser();
        WalletActivity wallet = openWallet();
        assertEquals("\u20B9 0.00", balance(wallet));
        // Intents started while the wallet opened are cleared, so checkoutAmount sees only what
        // the top-up starts.
        shadowOf(wallet).clearNextStartedActivities();

        BottomSheetDialog sheet = openAddMoney(wallet);
        EditText amount = sheet.findViewById(R.id.et_AddAmount);
        sheet.findViewById(R.id.btn_addAmount1).performClick();
        // An empty amount gives a field error and, as the next line checks, starts no checkout.
        assertEquals("Enter Amount", amount.getError().toString());
        assertNull(checkoutAmount(wallet));

        RecyclerView amounts = sheet.findViewById(R.id.rcy_Amount);
        // The amount chips get child views only after measure and layout. Child 1 is the second
        // preset, which fills in 1000.
        amounts.measure(0, 0);
        amounts.layout(0, 0, 1080, 200);
        amounts.getChildAt(1).findViewById(R.id.btn_Amount).performClick();
        assertEquals("1000", amount.getText().toString());
        sheet.findViewById(R.id.btn_addAmount1).performClick();
        // ₹1000 reaches the checkout as 100000 paise.
        assertEquals("100000", checkoutAmount(wallet));

        // The sheet is opened again to try a typed amount: 750 becomes "75000".
        sheet = openAddMoney(wallet);
        ((EditText) sheet.findViewById(R.id.et_AddAmount)).setText("750");
        sheet.findViewById(R.id.btn_addAmount1).performClick();
        assertEquals("75000", checkoutAmount(wallet));
        // A freshly opened wallet still shows ₹0.00, so starting a checkout alone credits nothing.
        assertEquals("\u20B9 0.00", balance(openWallet()));
    }

    @Test
    public void paymentSuccessCreditsOnlyAPaymentTheServerRecorded() throws Exception {
        String mobile = signedInUser();
        WalletActivity wallet = openWallet();
        openAddMoney(wallet);

        // An id the server never recorded is refused as not paid, and the balance does not change.
        wallet.onPaymentSuccess("pay_forged" + mobile);
        waitUntil(() -> ShadowToast.getTextOfLatestToast().endsWith("is not paid"));
        assertEquals("Payment pay_forged" + mobile + " is not paid", ShadowToast.getTextOfLatestToast());
        assertEquals("\u20B9 0.00", balance(wallet));

        server.recordPayment("pay_" + mobile, 50000);
        // failNext makes the next getpayment call fail. The retry with the same id must still
        // credit it, so a failed attempt does not use up the payment.
        server.failNext("/orders/getpayment");
        wallet.onPaymentSuccess("pay_" + mobile);
        waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        wallet.onPaymentSuccess("pay_" + mobile);
        waitUntil(() -> "\u20B9500 added to your wallet".equals(ShadowToast.getTextOfLatestToast()));
        // 50000 paise is ₹500. Both the open screen and a newly opened one show it, so the credit
        // is kept by the server and is not only shown on screen.
        assertEquals("\u20B9 500.00", balance(wallet));
        assertEquals("\u20B9 500.00", balance(openWallet()));

        server.recordPayment("pay_2" + mobile, 25000);
        // A newly built screen, not the one that opened the sheet, receives the success. Its
        // balance must go from ₹500 to ₹750 by the recorded 25000 paise.
        WalletActivity recreated = openWallet(); // as after a restart while the checkout was open
        recreated.onPaymentSuccess("pay_2" + mobile);
        waitUntil(() -> "\u20B9 750.00".equals(balance(recreated)));
    }

    @Test
    public void linksOpenRewardPointsHistoryAndReferAndEarn() throws Exception {
        signedInUser();
        WalletActivity wallet = openWallet();
        shadowOf(wallet).clearNextStartedActivities();
        View reward = wallet.findViewById(R.id.rL_reward);
        reward.performClick();
        assertEquals(RewardPointActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.btn_transactionHistory).performClick();
        assertEquals(TransactionHistoryActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        ViewGroup links = (ViewGroup) reward.getParent();
        // The refer-and-earn link is reached as the view right after the reward row in the same
        // parent.
        links.getChildAt(links.indexOfChild(reward) + 1).performClick();
        assertEquals(RefferAndEarnActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
