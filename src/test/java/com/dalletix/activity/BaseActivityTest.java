/*
 * Robolectric tests of the drawer, cart badge, profile texts, search button and bottom tabs. They
 * run on MainHomeActivity and CategoriesActivity with a user signed in through ShopTest. The
 * drawer tests check the entry names, the server's groups under Products, the screen each entry
 * opens and the arrow kept after scrolling. The Browsing helpers read rows, texts and the next
 * started screen.
 */
package com.dalletix.activity;

import static com.dalletix.activity.Browsing.next;
import static com.dalletix.activity.Browsing.rows;
import static com.dalletix.activity.Browsing.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends ShopTest {

    @Test
    public void theDrawerListsItsEntriesAndTheServersGroups() throws Exception {
        signedInUser();
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        RecyclerView drawer = home.findViewById(R.id.mRv);
        // The drawer only has rows once the main looper has run, so the test waits until its
        // adapter reports at least one.
        waitUntil(() -> drawer.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Home", "Products", "Account", "Orders", "Contact Us", "Legal Information", "Sign Out"),
                texts(drawer, R.id.tv_name));

        // Products unfolds the groups; a group opens its categories.
        rows(drawer).get(1).findViewById(R.id.rlMain).performClick();
        // The group list sits inside the Products row, so it is looked up after the click has
        // unfolded that row. The seven names are the groups the stub server serves, in its order.
        RecyclerView groups = rows(drawer).get(1).findViewById(R.id.mRvChild);
        assertEquals(Arrays.asList("Fitness", "Family Care", "Ayush", "Treatments", "Personal Care", "Lifestyle", "Devices"),
                texts(groups, R.id.tv_name));
        // Index 4 is Personal Care in the list above. Its name reaches CategoriesActivity as the
        // "groupName" extra.
        rows(groups).get(4).findViewById(R.id.rlMain).performClick();
        Intent group = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoriesActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("Personal Care", group.getStringExtra("groupName"));

        // null marks Products at index 1, which unfolds in place instead of opening a screen, so
        // the loop skips it. Sign Out at index 6 shows a dialog and is checked separately below.
        Class<?>[] opened = {MainHomeActivity.class, null, AccountActivity.class, OrderActivty.class,
                ContactUsActivity.class, LegalEnquiryActivity.class};
        for (int i = 0; i < opened.length; i++) {
            if (opened[i] != null) {
                rows(drawer).get(i).findViewById(R.id.rlMain).performClick();
                assertEquals(opened[i].getName(), next(home));
            }
        }
        rows(drawer).get(6).findViewById(R.id.rlMain).performClick();
        assertEquals("Are you sure you want to signout ?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void productsKeepsItsArrowWhenTheDrawerIsScrolled() throws Exception {
        signedInUser();
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        RecyclerView drawer = home.findViewById(R.id.mRv);
        waitUntil(() -> drawer.getAdapter().getItemCount() > 0);
        // Measuring and laying out by hand gives the drawer a real 600 × 60 pixel size under
        // Robolectric, which scrollBy needs in order to bind and recycle rows.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 600, 60);
        // Two rows show; scrolling to the end and back binds rows to holders of other rows.
        drawer.scrollBy(0, 5000);
        drawer.scrollBy(0, -5000);
        // Row 1 is Products. Its arrow must stay visible after the holder has been reused for
        // other rows.
        assertEquals(View.VISIBLE, drawer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_aero).getVisibility());
    }

    @Test
    public void theHeaderBadgeTabsAndSearchButtonWork() throws Exception {
        String mobile = signedInUser();
        // Two entries in the cart, one of them twice: the badge counts entries.
        for (String variant : new String[]{"v9", "v11", "v11"}) {
            // Only variantId and selectQuantity are sent, without the productId that
            // ShopTest.addToCart adds.
            JsonObject line = new JsonObject();
            line.addProperty("variantId", variant);
            line.addProperty("selectQuantity", "1");
            assertTrue(api().getAddToCart(token(), line).execute().body().getMeta().getStatus());
        }
        // CategoriesActivity, opened for the Ayush group, hosts the header, badge, search button
        // and tabs checked here.
        CategoriesActivity screen = Robolectric.buildActivity(CategoriesActivity.class,
                new Intent().putExtra("groupName", "Ayush")).setup().get();
        // v9 once and v11 twice make three units but two entries, so the badge must read "2".
        waitUntil(() -> screen.cart_count.getText().toString().equals("2"));
        // The drawer header shows the signed-in user's name once the profile answer arrives, so it
        // is waited for, and the email is read right after.
        waitUntil(() -> ((TextView) screen.findViewById(R.id.tvname_)).getText().toString().equals("Asha Rao"));
        assertEquals("asha" + mobile + "@example.com", ((TextView) screen.findViewById(R.id.tvemail_)).getText().toString());
        assertEquals("App Version : 1.0", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());

        screen.findViewById(R.id.imgSearch).performClick();
        assertEquals(ProductListSearchActivity.class.getName(), next(screen));
        screen.cart_image.performClick();
        assertEquals(CartActivity.class.getName(), next(screen));

        int[] tabs = {R.id.navigation_home, R.id.navigation_orders, R.id.navigation_subscription,
                R.id.navigation_account, R.id.navigation_wallet};
        Class<?>[] opened = {MainHomeActivity.class, OrderActivty.class, MyWishlistActivity.class,
                AccountActivity.class, WalletActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            // setSelectedItemId runs the tab's selection handling as a tap would, so each tab
            // starts its screen. tabs and opened are parallel arrays.
            screen.bottomNavigationView.setSelectedItemId(tabs[i]);
            assertEquals(opened[i].getName(), next(screen));
        }
    }
}
