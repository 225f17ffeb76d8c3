/*
 * Checks that the wallet's transaction history lists the ₹1970 debit of a wallet-paid order first,
 * above the ₹2000 credit of the payment that funded it.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryActivityTest extends ShopTest {

    @Test
    public void listsTheWalletPaymentAndTheOrderPaidFromIt() throws Exception {
        String mobile = signedInUser();
        String order = WalletActivityTest.payAndOrder("pay_history" + mobile);
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recy_TransactionHistory);
        waitUntil(() -> list.getAdapter() != null);
        // A measure spec of 0 is UNSPECIFIED, so the list can grow to hold and bind both rows
        // before getChildCount is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        View newest = list.getChildAt(0);
        assertEquals(order, ((TextView) newest.findViewById(R.id.tv_orderid)).getText().toString());
        // 1970 is the ₹1920 price plus ₹50 shipping, paid from the wallet.
        assertEquals("\u20B9 1970 Refund on debit", ((TextView) newest.findViewById(R.id.tv_order)).getText().toString());
        assertEquals("pay_history" + mobile, ((TextView) list.getChildAt(1).findViewById(R.id.tv_orderid)).getText().toString());
        // 2000 is the 200000 paise that payAndOrder records, in rupees.
        assertEquals("\u20B9 2000 Refund on credit", ((TextView) list.getChildAt(1).findViewById(R.id.tv_order)).getText().toString());
    }
}
