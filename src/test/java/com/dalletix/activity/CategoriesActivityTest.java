/*
 * Walks the catalogue from a group screen to its categories, then to a category's subcategories
 * and a subcategory's products. Each intent Robolectric reports as started is passed on to build
 * the next screen. A second test checks that a failed subcategory answer leaves the screen open
 * with no list.
 */
package com.dalletix.activity;

import static com.dalletix.activity.Browsing.rows;
import static com.dalletix.activity.Browsing.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;
import com.dalletix.activity.custom.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest extends ShopTest {

    @Test
    public void aGroupShowsItsBannerAndCategoriesDownToTheProducts() throws Exception {
        signedInUser();
        CategoriesActivity group = Robolectric.buildActivity(CategoriesActivity.class,
                new Intent().putExtra("groupName", "Personal Care")).setup().get();
        RecyclerView categories = group.findViewById(R.id.categories_menu);
        TextView banner = group.findViewById(R.id.textView12);
        // The banner and the category list are filled separately, so the wait holds until both
        // have content before either is read.
        waitUntil(() -> categories.getAdapter() != null && banner.getText().length() > 0);
        assertEquals("Personal Care", banner.getText().toString());
        assertEquals(Arrays.asList("Skin Care", "Oral Care"), texts(categories, R.id.category_text));

        // Clicking the first category's text starts SubCategoryActivity. That intent is handed on
        // unchanged, so its extras reach the next screen.
        rows(categories).get(0).findViewById(R.id.category_text).performClick();
        Intent next = shadowOf(group).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), next.getComponent().getClassName());
        SubCategoryActivity category = Robolectric.buildActivity(SubCategoryActivity.class, next).setup().get();
        assertEquals("Skin Care", ((TextView) category.findViewById(R.id.textView14)).getText().toString());
        RecyclerView subcategories = category.findViewById(R.id.reclerview_subcat);
        assertEquals(Arrays.asList("Moisturisers", "Sunscreens"), texts(subcategories, R.id.sub_category_name));

        // The second subcategory, Sunscreens, is opened through its image rather than its name.
        rows(subcategories).get(1).findViewById(R.id.sub_categories_img).performClick();
        next = shadowOf(category).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class, next).setup().get();
        RecyclerView list = products.findViewById(R.id.recycler_product_list);
        waitUntil(() -> list.getAdapter() != null);
        // Only the one product of that subcategory is listed.
        assertEquals(Collections.singletonList("Sunscreen SPF 50"), texts(list, R.id.tvProductName));
    }

    @Test
    public void aSubcategoryAnswerWithAnErrorStatusLeavesTheScreenOpen() throws Exception {
        signedInUser();
        // The next request to the subcategory endpoint for c1 fails, so the screen has only its
        // intent extras to show.
        server.failNext("/categories/getsubcategory/c1");
        SubCategoryActivity category = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent().putExtra("product_id", "c1").putExtra("categoryName", "Sports Nutrition")).setup().get();
        // Once the failed answer is handled the progress dialog fragment is gone, which marks the
        // point to check the screen.
        waitUntil(() -> category.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ProgressDialog));
        assertEquals("Sports Nutrition", ((TextView) category.findViewById(R.id.textView14)).getText().toString());
        // The title still comes from the categoryName extra, and the list never receives an
        // adapter.
        assertNull(((RecyclerView) category.findViewById(R.id.reclerview_subcat)).getAdapter());
    }
}
