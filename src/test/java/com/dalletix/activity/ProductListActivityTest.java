/*
 * Drives ProductListActivity for category "c1" under Robolectric against the test server, with a
 * signed-in user in every test. It checks that sorting reorders the rows by price, and that a
 * failed load or sort shows a toast and keeps the last list. It also checks that the filter
 * screen's price, discount and subcategory panes narrow the list, that a filter the server refuses
 * empties it, and that the cart and wishlist buttons answer. Helpers open the list, read texts
 * from its rows and click through the sort dialog. They also run the filter screen as an activity
 * started for a result and feed that result back to the list by hand.
 */
package com.dalletix.activity;

import static com.dalletix.activity.Browsing.rows;
import static com.dalletix.activity.Browsing.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;
import com.dalletix.model.FilterSelectModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest extends ShopTest {

    /** Sports Nutrition: Whey Protein at ₹1920 (20% off) and ₹3655, Plant Protein ₹1050, Oats Energy Bar ₹324. */
    private static ProductListActivity sportsNutrition() {
        // setup() takes the activity through create, start and resume; the "product_id" extra
        // names the category the list loads.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent().putExtra("product_id", "c1")).setup().get();
        // Rows arrive asynchronously, so the helper returns only once all four products from the
        // doc comment are shown.
        waitUntil(() -> shown(list).size() == 4);
        return list;
    }

    private static RecyclerView rv(ProductListActivity list) {
        return list.findViewById(R.id.recycler_product_list);
    }

    private static List<String> shown(ProductListActivity list) {
        // Until the first answer sets an adapter this yields an empty list, so a waitUntil
        // condition can be tested repeatedly instead of failing on a null adapter.
        return rv(list).getAdapter() == null ? Arrays.asList() : texts(rv(list), R.id.tvProductName);
    }

    private static List<String> prices(ProductListActivity list) {
        // The list screen formats the discounted price as a double, e.g. "₹ 1920.0".
        return texts(rv(list), R.id.tvProduct_discount_Price);
    }

    private static void sort(ProductListActivity list, int button) {
        // The sort label opens a dialog and the button is looked up in the latest dialog, so no
        // other dialog may open between these two clicks.
        list.findViewById(R.id.textview_sort).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void sortChangesTheOrder() throws Exception {
        signedInUser();
        ProductListActivity list = sportsNutrition();
        sort(list, R.id.btn_low_to_high);
        // Ascending order puts 324 (Oats Energy Bar) first and the two Whey Protein rows last, at
        // 1920 and then 3655.
        waitUntil(() -> prices(list).equals(Arrays.asList("₹ 324.0", "₹ 1050.0", "₹ 1920.0", "₹ 3655.0")));
        assertEquals(Arrays.asList("Oats Energy Bar", "Plant Protein", "Whey Protein", "Whey Protein"), shown(list));
        sort(list, R.id.btn_high_to_low);
        waitUntil(() -> prices(list).equals(Arrays.asList("₹ 3655.0", "₹ 1920.0", "₹ 1050.0", "₹ 324.0")));
    }

    @Test
    public void aListOrSortTheServerFailsLeavesTheScreenUsable() throws Exception {
        signedInUser();
        // Only the first request to this path fails, so the screen opens with the failure toast
        // and no rows.
        server.failNext("/products/productbycategoryid");
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent().putExtra("product_id", "c1")).setup().get();
        waitUntil(() -> ShadowToast.showedToast("Something went Wrong"));
        // A sort after the failed load shows the list in its order.
        sort(list, R.id.btn_low_to_high);
        // The sort fetches from the same path, as the later failNext shows, so this sort loads all
        // four rows even though the first load failed.
        waitUntil(() -> shown(list).size() == 4);
        assertEquals(Arrays.asList("₹ 324.0", "₹ 1050.0", "₹ 1920.0", "₹ 3655.0"), prices(list));

        // Clearing recorded toasts keeps the next showedToast check from matching the first
        // failure.
        ShadowToast.reset();
        server.failNext("/products/productbycategoryid");
        sort(list, R.id.btn_high_to_low);
        waitUntil(() -> ShadowToast.showedToast("Something went Wrong"));
        // The failed descending sort leaves the ascending rows from the earlier sort in place.
        assertEquals(Arrays.asList("₹ 324.0", "₹ 1050.0", "₹ 1920.0", "₹ 3655.0"), prices(list));
    }

    /** Opens the filter screen from the list, lets choose pick there, applies it and hands the result back. */
    private static void filter(ProductListActivity list, Consumer<ProductListSearchFilterActivity> choose) {
        list.findViewById(R.id.textview_filter).performClick();
        // The recorded intent is reused both to build the filter screen with the same extras and,
        // below, to match the result to its request.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        ProductListSearchFilterActivity filter = Robolectric.buildActivity(ProductListSearchFilterActivity.class,
                request.intent).setup().get();
        choose.accept(filter);
        filter.findViewById(R.id.btn_apply).performClick();
        // Robolectric does not pass results between activities by itself; receiveResult hands the
        // filter's result code and intent to the list.
        shadowOf(list).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /**
     * Positions used by these tests: 1 opens subcategories, 2 the price slider and 3 the discount
     * choices.
     */
    private static void pane(ProductListSearchFilterActivity filter, int position) {
        ListView panes = filter.findViewById(R.id.lv_filter_item);
        // populateItems creates the ListView's item views so that performItemClick has a row to
        // click.
        shadowOf(panes).populateItems();
        shadowOf(panes).performItemClick(position);
        waitUntil(() -> true);
    }

    /** Sets the price slider's top to the given amount and submits it. */
    private static void price(ProductListSearchFilterActivity filter, int upTo) {
        // Position 2 opens the price slider as a dialog, taken below as the latest dialog.
        pane(filter, 2);
        Dialog slider = ShadowDialog.getLatestDialog();
        ((SeekBar) slider.findViewById(R.id.seekBarPrice)).setProgress(upTo);
        // The label beside the slider repeats the progress as a plain integer, which shows the
        // slider's listener ran.
        assertEquals(String.valueOf(upTo), ((TextView) slider.findViewById(R.id.tv_start_seek_bar)).getText().toString());
        slider.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void leavingTheFilterBeforeTheSubcategoriesFailToLoadDoesNotCrash() throws Exception {
        signedInUser();
        ProductListActivity list = sportsNutrition();
        list.findViewById(R.id.textview_filter).performClick();
        ActivityController<ProductListSearchFilterActivity> screen = Robolectric.buildActivity(
                ProductListSearchFilterActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup();
        // The failure is armed after setup, so only the subcategory request made by the pane-1
        // click below fails.
        server.failNext("/categories/categoryWithSubCategory");
        ListView panes = screen.get().findViewById(R.id.lv_filter_item);
        shadowOf(panes).populateItems();
        shadowOf(panes).performItemClick(1);
        // Running pending transactions attaches the subcategory pane now, so its request is out
        // before the screen goes.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // The screen is destroyed while the failing subcategory request is still unanswered.
        screen.pause().stop().destroy();
        long answered = System.currentTimeMillis() + 1000;
        // One wall-clock second lets the failed answer arrive after destroy; the test passes if
        // nothing throws meanwhile.
        waitUntil(() -> System.currentTimeMillis() > answered);
    }

    @Test
    public void eachFilterPaneNarrowsTheList() throws Exception {
        signedInUser();
        ProductListActivity list = sportsNutrition();

        // An upper bound of 100 is below the cheapest product (₹324), so nothing matches and the
        // no-data layout replaces the list.
        filter(list, filter -> price(filter, 100));
        waitUntil(() -> list.findViewById(R.id.llnodataLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv(list).getVisibility());

        // Up to 1100 keeps Plant Protein (1050) and Oats Energy Bar (324), in that order, which is
        // not price order.
        filter(list, filter -> price(filter, 1100));
        waitUntil(() -> shown(list).equals(Arrays.asList("Plant Protein", "Oats Energy Bar")));
        assertEquals(View.VISIBLE, rv(list).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.llnodataLayout).getVisibility());

        filter(list, filter -> {
            pane(filter, 3);
            ((RadioButton) filter.findViewById(R.id.rb_1)).setChecked(true); // 20 to 30 % off
        });
        // Only the Whey Protein at 20% off falls in the 20 to 30% band, and the price check tells
        // it from the ₹3655 one.
        waitUntil(() -> shown(list).equals(Arrays.asList("Whey Protein")));
        assertEquals(Arrays.asList("₹ 1920.0"), prices(list));

        filter(list, filter -> {
            pane(filter, 1);
            RecyclerView subcategories = filter.findViewById(R.id.rv_discount_list);
            // Subcategories come from the server, so the pane's adapter is set only later.
            waitUntil(() -> subcategories.getAdapter() != null);
            // Looking the row up by name keeps the test independent of the order of subcategories.
            int energyBars = texts(subcategories, R.id.tv_value).indexOf("Energy Bars");
            rows(subcategories).get(energyBars).performClick();
        });
        waitUntil(() -> shown(list).equals(Arrays.asList("Oats Energy Bar")));
    }

    /** Hands the list a filter result for this category id, as the filter screen's Apply does. */
    private static void filterBy(ProductListActivity list, String categoryId) {
        // filterBy skips the filter screen and builds its result by hand: only a category id, with
        // an empty filter type.
        FilterSelectModel model = new FilterSelectModel();
        model.setCategoryId(categoryId);
        model.setFilterType("");
        list.findViewById(R.id.textview_filter).performClick();
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("filterModel", model));
    }

    @Test
    public void aFilterTheServerRefusesHidesTheRowsItCanNoLongerServe() throws Exception {
        signedInUser();
        ProductListActivity list = sportsNutrition();
        // "gone" names no category the server knows, and the server's message is shown as a toast.
        filterBy(list, "gone");
        waitUntil(() -> "No category or subcategory with id gone".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, rv(list).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.llnodataLayout).getVisibility());
    }

    @Test
    public void addToCartRaisesTheBadgeAndTheWishlistAddsOnce() throws Exception {
        signedInUser();
        ProductListActivity list = sportsNutrition();
        // The cart badge starts at 0 for the newly signed-in user.
        waitUntil(() -> list.cart_count.getText().toString().equals("0"));

        // Row 2 is Plant Protein, the third of the four rows in load order.
        rows(rv(list)).get(2).findViewById(R.id.tvAddToCart).performClick();
        // Requiring response_text makes only the add-to-cart result dialog count as the latest
        // dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.response_text) != null);
        Dialog added = ShadowDialog.getLatestDialog();
        assertEquals("Success", ((TextView) added.findViewById(R.id.order_status_text)).getText().toString());
        assertEquals("Plant Protein (Unflavoured, 500 g) added to your cart",
                ((TextView) added.findViewById(R.id.response_text)).getText().toString());
        added.findViewById(R.id.buttonOk).performClick();
        // The badge shows 1 once the result dialog is dismissed.
        waitUntil(() -> list.cart_count.getText().toString().equals("1"));

        rows(rv(list)).get(0).findViewById(R.id.wishlist_make).performClick();
        waitUntil(() -> "Whey Protein added to your wishlist".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same product reports it as already in the wishlist instead of adding
        // it again.
        rows(rv(list)).get(0).findViewById(R.id.wishlist_make).performClick();
        waitUntil(() -> "Whey Protein is already in your wishlist".equals(ShadowToast.getTextOfLatestToast()));
    }
}
