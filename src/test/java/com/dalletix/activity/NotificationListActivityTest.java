/*
 * Checks that the notification screen lists a new user's notifications newest first, after a
 * wallet top-up and an order have produced two more of them.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest extends ShopTest {

    @Test
    public void listsTheUsersNotificationsNewestFirst() throws Exception {
        String mobile = signedInUser();
        // The payment id is built from the user's mobile number, so it differs for each signed-in
        // user.
        WalletActivityTest.payAndOrder("pay_note" + mobile);
        NotificationListActivity notes = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView list = notes.findViewById(R.id.recyc_notificationList);
        waitUntil(() -> list.getAdapter() != null);
        // A RecyclerView creates its row views only during measure and layout, so without these
        // calls getChildCount would be 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Three rows are expected: the order, the wallet top-up and the welcome note, the newest
        // at index 0.
        assertEquals(3, list.getChildCount());
        assertEquals("Order placed", ((TextView) list.getChildAt(0).findViewById(R.id.tv_noti_key)).getText().toString());
        assertEquals("Wallet", ((TextView) list.getChildAt(1).findViewById(R.id.tv_noti_key)).getText().toString());
        assertEquals("\u20B92000 added to your wallet.",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_noti_description)).getText().toString());
        assertEquals("Welcome", ((TextView) list.getChildAt(2).findViewById(R.id.tv_noti_key)).getText().toString());
    }
}
