/*
 * Exercises the home screen against the test server: it waits for the banner, offer, category and
 * popular-product views to receive adapters, then checks their contents and follows taps into the
 * subcategory, product list and category screens. Started screens are read from the Robolectric
 * shadow and rebuilt from those intents, so extras reach them as in the app. The last test
 * compares live threads before and after the screen's lifecycle ends to show that the banner timer
 * stops.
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
import androidx.viewpager.widget.ViewPager;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest extends ShopTest {

    @Test
    public void homeFillsFromTheServerAndTheBellOpensNotifications() throws Exception {
        signedInUser();
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        ViewPager banners = home.findViewById(R.id.vpProductImage);
        ViewPager offers = home.findViewById(R.id.vpBidSide);
        RecyclerView categories = home.findViewById(R.id.listsCategories);
        RecyclerView popular = home.findViewById(R.id.listsWellnessProducts);
        // Each adapter is set only once its data has arrived, so the test waits on all four rather
        // than reading a view that is still empty.
        waitUntil(() -> banners.getAdapter() != null && offers.getAdapter() != null
                && categories.getAdapter() != null && popular.getAdapter() != null);

        // Three banner pages and two offer pages are expected from the server's home data.
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(2, offers.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lldiscount).getVisibility());
        // Each category tile is labelled with its group.
        assertEquals(Arrays.asList("Fitness", "Family Care", "Family Care", "Ayush", "Treatments", "Treatments",
                "Personal Care", "Personal Care", "Lifestyle", "Devices"), texts(categories, R.id.tvcategoriesname));
        // Every popular product must carry a non-empty name; the list of names is reused to check
        // the health-concerns list, which shows the same six products in the same order.
        List<String> popularNames = texts(popular, R.id.tvWellnesssProductsName);
        assertEquals(6, popularNames.size());
        assertTrue(popularNames.toString(), popularNames.stream().noneMatch(String::isEmpty));
        RecyclerView concerns = home.findViewById(R.id.listsHealthConcerns);
        assertEquals(popularNames, texts(concerns, R.id.tvWellnesssProductsName));
        // Here next(home) returns the class name of the screen the tap started, so it is compared
        // with a name string.
        rows(concerns).get(0).findViewById(R.id.imgWellnesssProducts).performClick();
        assertEquals(SubCategoryActivity.class.getName(), next(home));

        home.findViewById(R.id.img_NotificationIcon).performClick();
        assertEquals(NotificationListActivity.class.getName(), next(home));
    }

    @Test
    public void tilesOpenSubcategoriesAndABannerItsGroup() throws Exception {
        signedInUser();
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        ViewPager banners = home.findViewById(R.id.vpProductImage);
        RecyclerView categories = home.findViewById(R.id.listsCategories);
        RecyclerView popular = home.findViewById(R.id.listsWellnessProducts);
        waitUntil(() -> banners.getAdapter() != null && categories.getAdapter() != null && popular.getAdapter() != null);

        // A category tile: the subcategories of that category.
        rows(categories).get(0).findViewById(R.id.imgcategories).performClick();
        // The first category tile leads to a subcategory grid holding exactly these two entries,
        // in this order.
        RecyclerView grid = subcategories(home).findViewById(R.id.reclerview_subcat);
        assertEquals(Arrays.asList("Protein Powders", "Energy Bars"), texts(grid, R.id.sub_category_name));

        // A popular product: titled with its name, the subcategory it is in, whose products include it.
        View tile = rows(popular).get(0);
        // The name is read before the tap so it can be matched against the subcategory screen's
        // title and, later, against the product list.
        String product = ((TextView) tile.findViewById(R.id.tvWellnesssProductsName)).getText().toString();
        tile.findViewById(R.id.imgWellnesssProducts).performClick();
        SubCategoryActivity subcategory = subcategories(home);
        assertEquals(product, ((TextView) subcategory.findViewById(R.id.textView14)).getText().toString());
        grid = subcategory.findViewById(R.id.reclerview_subcat);
        // A popular product opens a subcategory screen that lists only one subcategory, the one
        // that product belongs to.
        assertEquals(1, rows(grid).size());
        rows(grid).get(0).findViewById(R.id.sub_categories_img).performClick();
        // Building the list screen from the intent the subcategory tap started carries over that
        // intent's extras.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                shadowOf(subcategory).getNextStartedActivity()).setup().get();
        RecyclerView products = list.findViewById(R.id.recycler_product_list);
        waitUntil(() -> products.getAdapter() != null);
        // The check passes when the tile name begins with some listed product name, so a tile name
        // that extends the list name still matches.
        assertTrue(product, texts(products, R.id.tvProductName).stream().anyMatch(product::startsWith));

        // A banner: the categories of its group.
        banners.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // ViewPager creates its page views only while it is measured and laid out, so without
        // these two calls getChildAt(0) would return null.
        banners.layout(0, 0, 1080, 400);
        banners.getChildAt(0).findViewById(R.id.image).performClick();
        Intent group = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoriesActivity.class.getName(), group.getComponent().getClassName());
        // The banner's group is passed as the groupName extra, and it must be one of three groups.
        assertTrue(Arrays.asList("Fitness", "Ayush", "Devices").contains(group.getStringExtra("groupName")));
    }

    @Test
    public void closingHomeStopsTheBannerTimer() throws Exception {
        signedInUser();
        // Threads alive before the screen exists are recorded, so timer threads left by earlier
        // work are not mistaken for the banner timer.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainHomeActivity> home = Robolectric.buildActivity(MainHomeActivity.class).setup();
        ViewPager banners = home.get().findViewById(R.id.vpProductImage);
        waitUntil(() -> banners.getAdapter() != null);
        home.pause().stop().destroy();
        // java.util.Timer names its threads "Timer-" plus a number, so the test waits until no
        // such thread that appeared after the snapshot is still alive.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("Timer-") && !before.contains(t)));
    }

    /** The subcategory screen the activity started, once its grid is filled. */
    private static SubCategoryActivity subcategories(MainHomeActivity home) {
        // Takes and removes the intent the last tap started, checks that it targets
        // SubCategoryActivity, builds that screen from it and waits until its grid has an adapter.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        SubCategoryActivity screen = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.reclerview_subcat);
        waitUntil(() -> grid.getAdapter() != null);
        return screen;
    }
}
