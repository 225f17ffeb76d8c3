/*
 * Places one paid order for a new user through WalletActivityTest.payAndOrder, then opens
 * RewardPointActivity. It checks that the total button shows the coins for that order and that the
 * list holds one row with the order id, amount and coins.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardPointActivityTest extends ShopTest {

    @Test
    public void listsTheCoinsEarnedOnEachOrderWithTheirTotal() throws Exception {
        String mobile = signedInUser();
        // The payment id includes the user's mobile, so each run pays with its own id.
        String order = WalletActivityTest.payAndOrder("pay_reward" + mobile);
        RewardPointActivity rewards = Robolectric.buildActivity(RewardPointActivity.class).setup().get();
        Button total = rewards.findViewById(R.id.btn_totalReward);
        // The button reads "Total" only once the answer has filled it.
        waitUntil(() -> total.getText().toString().startsWith("Total"));
        assertEquals("Total Earned Coins : 19", total.getText().toString());
        RecyclerView list = rewards.findViewById(R.id.recy_rewardPoint);
        // Measuring and laying out make the RecyclerView create its rows; without it getChildCount
        // would be 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // A single order gives a single row, whose coin count equals the total above.
        assertEquals(1, list.getChildCount());
        assertEquals(order, ((TextView) list.getChildAt(0).findViewById(R.id.tv_orderidReward)).getText().toString());
        assertEquals("You have orderd of \u20B9 1970", ((TextView) list.getChildAt(0).findViewById(R.id.tv_orderReward)).getText().toString());
        assertEquals("19", ((TextView) list.getChildAt(0).findViewById(R.id.tv_coin_earnedReward)).getText().toString());
    }
}
