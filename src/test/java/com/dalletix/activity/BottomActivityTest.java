/*
 * Drives the bottom navigation of BottomActivity under Robolectric and checks that picking each
 * tab writes that tab's label into the one shared message view, so each assertion reads text left
 * by the latest selection.
 */
package com.dalletix.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalletix.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomActivityTest {

    @Test
    public void eachTabSetsItsLabel() {
        BottomActivity activity = Robolectric.buildActivity(BottomActivity.class).setup().get();
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        TextView message = activity.findViewById(R.id.message);

        // Home comes last, so its check follows two other selections rather than relying on
        // whatever the screen showed when it started.
        navView.setSelectedItemId(R.id.navigation_wallet);
        assertEquals("Wallet", message.getText().toString());
        navView.setSelectedItemId(R.id.navigation_orders);
        assertEquals("Orders", message.getText().toString());
        navView.setSelectedItemId(R.id.navigation_home);
        assertEquals("Home", message.getText().toString());
    }
}
