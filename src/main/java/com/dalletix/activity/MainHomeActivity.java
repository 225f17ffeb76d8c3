/*
 * Builds the home screen inside the frame that BaseActivity provides, then fills it from four
 * Retrofit requests: main banners, categories, popular products and offer banners. onCreate
 * inflates the layout, marks the first bottom-navigation item, binds the views and sets the list
 * layout managers before starting the requests, because each callback sets an adapter on views
 * that must already exist. Each request shows its own progress dialog and dismisses it on response
 * or failure. The popular-products list feeds both the wellness list and the health-concerns list.
 * A Timer started after the main banners load moves the banner pager forward, and onDestroy
 * cancels it.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.BidSideImageAdapter;
import com.dalletix.adapter.CategoriesAdater;
import com.dalletix.adapter.ProductImageAdapter;
import com.dalletix.adapter.WellnessProductsAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.banner.BannerMeta;
import com.dalletix.model.banner.BannerResponse;
import com.dalletix.model.banner.BannerResult;
import com.dalletix.model.category.CategoryMeta;
import com.dalletix.model.category.CategoryResponse;
import com.dalletix.model.category.CategoryResult;
import com.dalletix.model.popularproduct.PopularProductMeta;
import com.dalletix.model.popularproduct.PopularProductResponse;
import com.dalletix.model.popularproduct.PopularProductResult;
import com.dalletix.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class MainHomeActivity extends BaseActivity {


    private ViewPager vpProductImage;
    //All field for banner
    BidSideImageAdapter bidSideImageAdapter;
    /**
     * Pages through bannerList; it is rebuilt on each successful main-banner response.
     */
    ProductImageAdapter bannerAdapter;
    private TabLayout tlBidSide, tabLayout;
    private ViewPager vpBidSide;
    LinearLayout lldiscount;
    ImageView img_NotificationIcon;

    RecyclerView listsCategories, listsWellnessProducts, listsHealthConcerns;
    WellnessProductsAdapter wellnessProductsAdapter = null;
    LinearLayoutManager layoutManagerWellnessProducts, layoutManagerCategories, layoutManagerHealthConcerns;

    final int[] images = {R.drawable.product_banner, R.drawable.product_banner, R.drawable.product_banner};
    final int[] images_wellness_products = {R.drawable.aurvadic, R.drawable.lainding_42,
            R.drawable.lainding_44, R.drawable.lainding_46, R.drawable.lainding_48};
    final int[] images_categoris = {R.drawable.lainding_22, R.drawable.lainding_24, R.drawable.lainding_26};

    ArrayList categoriesName = new ArrayList<>(Arrays.asList("Medicine", "Wellness", "Family Cae"));
    ArrayList wellnessProductsName = new ArrayList<>(Arrays.asList("Ayurvadic", "Fitness", "Devices", "Homeopathy", "Lifestyle"));


    //all declaration
    List<BannerResult> bannerList = new ArrayList<>();
    List<BannerResult> bannerDiscountList = new ArrayList<>();
    /**
     * Shared by the wellness and health-concerns lists. It starts empty, so the health-concerns
     * adapter built from onCreate shows nothing until the popular-products callback replaces this
     * list and builds that adapter again.
     */
    List<PopularProductResult> popularProductList = new ArrayList<>();
    List<CategoryResult> categoryResultList = new ArrayList<>();


    //CategoriesAdater for category
    CategoriesAdater categoriesAdater;
    /**
     * Filled from the stored preference at the start of getProductBanner.
     */
    private String token = "";
    // Moves the banner pager along; cancelled when the screen is destroyed.
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into frameLayout from BaseActivity, so the findViewById calls in initialize
        // only succeed after this line.
        getLayoutInflater().inflate(R.layout.activity_main_home, frameLayout);
        // Highlights the first bottom-navigation item as the current screen.
        bottomNavigationView.getMenu().getItem(0).setChecked(true);

        //all initialize
        initialize();

        //Layout manager set for wellness products list
        layoutManagerWellnessProducts = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        listsWellnessProducts.setLayoutManager(layoutManagerWellnessProducts);

        //Layout manager set for categories
        layoutManagerCategories = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Both lists scroll sideways in normal, non-reversed order.
        listsCategories.setLayoutManager(layoutManagerCategories);

        //ALl API call methods
        getProductBanner();
        // The requests are enqueued together and their callbacks can arrive in any order, each
        // dismissing only its own dialog.
        getListForCategories();
        getListpopularProducts();
        geDiscountBanner();
        // Runs right away with the still-empty popularProductList; the popular-products callback
        // calls it again once data arrives.
        getListHealthConcerns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is only created after a successful banner response, so it can still be null
        // here; cancelling stops further slide ticks from reaching the pager after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void initialize() {

        //initalize
        vpProductImage = findViewById(R.id.vpProductImage);
        tabLayout = findViewById(R.id.tabLayout);
        listsCategories = findViewById(R.id.listsCategories);
        listsWellnessProducts = findViewById(R.id.listsWellnessProducts);
        listsHealthConcerns = findViewById(R.id.listsHealthConcerns);

        vpBidSide = findViewById(R.id.vpBidSide);
        tlBidSide = findViewById(R.id.tlBidSide);
        lldiscount = findViewById(R.id.lldiscount);

        img_NotificationIcon = findViewById(R.id.img_NotificationIcon);
        // Shows the notification icon on this screen and opens the notification list when it is
        // tapped.
        img_NotificationIcon.setVisibility(View.VISIBLE);

        img_NotificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent notificationIntent = new Intent(MainHomeActivity.this, NotificationListActivity.class);
                // With CLEAR_TOP, an existing notification list in the task is brought forward and
                // the screens above it are removed, so repeated taps do not stack copies.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(notificationIntent);
            }
        });
    }


    //timertask for banner images.
    private class SliderTimer extends TimerTask {

        /**
         * Runs on the Timer's background thread, so the page change is posted to the UI thread,
         * where the ViewPager must be changed.
         */
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With 3 banners, pages 0 and 1 advance by one, and page 2 (size − 1) wraps to
                    // 0; with an empty list the bound is −1, so it always sets page 0.
                    if (vpProductImage.getCurrentItem() < bannerList.size() - 1) {
                        vpProductImage.setCurrentItem(vpProductImage.getCurrentItem() + 1);
                    } else {

                        vpProductImage.setCurrentItem(0);
                    }
                }
            });
        }
    }


    //methods for products banner
    private void getProductBanner() {

        token = Preferences.getToken(MainHomeActivity.this, "token");
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(MainHomeActivity.this).create(ApiInterface.class);
        // Asks for the normal banners of type "mobile"; the offer strip below asks for type
        // "offer".
        apiInterface.getbanner("normal", "mobile").enqueue(new retrofit2.Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for a failed HTTP status, so that case ends here
                // after the dialog is closed, with no message.
                if (response.body() == null) {
                    return;
                }
                BannerMeta meta = response.body().getMeta();
                // Only a meta with status true fills the pager; status false shows the server's
                // message and no meta shows nothing.
                if (meta != null && meta.getStatus() == true) {
                    bannerList = response.body().getData();
                    bannerAdapter = new ProductImageAdapter(MainHomeActivity.this, bannerList);
                    vpProductImage.setAdapter(bannerAdapter);
                    tabLayout.setupWithViewPager(vpProductImage, true);

                    // A new Timer is made on each successful response; the first slide comes after
                    // 2 s and then one every 4 s.
                    timer = new Timer();
                    timer.scheduleAtFixedRate(new MainHomeActivity.SliderTimer(), 2000, 4000);
                } else if (meta != null) {
                    Toast.makeText(MainHomeActivity.this, meta.getMsg(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                //connection failed
                progressDialog.dismiss();
                // Reached on network or parsing failure; the throwable's message is shown as a
                // long toast.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    //Discount banner api
    private void geDiscountBanner() {
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(MainHomeActivity.this).create(ApiInterface.class);
        apiInterface.getbanner("normal", "offer").enqueue(new retrofit2.Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    return;
                }
                BannerMeta meta = response.body().getMeta();
                if (meta != null && meta.getStatus() == true) {
                    bannerDiscountList = response.body().getData();
                    // An empty offer list hides the pager, its indicator and the container, so no
                    // blank section is left on screen.
                    if (bannerDiscountList.size() > 0) {

                        bidSideImageAdapter = new BidSideImageAdapter(MainHomeActivity.this, bannerDiscountList);
                        vpBidSide.setAdapter(bidSideImageAdapter);
                        tlBidSide.setupWithViewPager(vpBidSide, true);

                    } else {
                        vpBidSide.setVisibility(View.GONE);
                        tlBidSide.setVisibility(View.GONE);
                        lldiscount.setVisibility(View.GONE);
                    }
                } else if (meta != null) {
                    Toast.makeText(MainHomeActivity.this, meta.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {

                //connection failed
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    //API call method for api
    //Category
    private void getListForCategories() {
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(MainHomeActivity.this).create(ApiInterface.class);
        apiInterface.getcategory().enqueue(new retrofit2.Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                //hide progress bar
                progressDialog.dismiss();
                // A null body leaves the category list without an adapter and shows no message.
                if (response.body() != null) {
                    CategoryMeta meta = response.body().getMeta();
                    if (meta != null && meta.getStatus() == true) {
                        categoryResultList = response.body().getData();


                        //set adapter
                        categoriesAdater = new CategoriesAdater(getApplicationContext(), categoryResultList);
                        listsCategories.setAdapter(categoriesAdater);
                        categoriesAdater.notifyDataSetChanged();
                        // Sets up the fade-in for the rows that appear once this adapter has been
                        // set.
                        setanimAtRecyclerView(listsCategories);
                    } else if (meta != null) {
                        progressDialog.dismiss();
                        Toast.makeText(MainHomeActivity.this, meta.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                //connection failed
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    //Popular products
    private void getListpopularProducts() {
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(MainHomeActivity.this).create(ApiInterface.class);
        apiInterface.popularproducts().enqueue(new retrofit2.Callback<PopularProductResponse>() {
            @Override
            public void onResponse(Call<PopularProductResponse> call, Response<PopularProductResponse> response) {
                //hide progress bar
                progressDialog.dismiss();
                if (response.body() != null) {
                    PopularProductMeta meta = response.body().getMeta();
                    if (meta != null && meta.getStatus() == true) {
                        popularProductList = response.body().getData();

                        wellnessProductsAdapter = new WellnessProductsAdapter(MainHomeActivity.this, popularProductList);
                        listsWellnessProducts.setAdapter(wellnessProductsAdapter);
                        wellnessProductsAdapter.notifyDataSetChanged();
                        setanimAtRecyclerView(listsWellnessProducts);
                        // Rebuilds the health-concerns list now that popularProductList holds
                        // data; afterwards the wellnessProductsAdapter field refers to the
                        // health-concerns adapter, not the wellness list's one.
                        getListHealthConcerns();
                    } else if (meta != null) {
                        progressDialog.dismiss();
                        Toast.makeText(MainHomeActivity.this, meta.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PopularProductResponse> call, Throwable t) {
                //connection failed
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    //Product set
    private void getListHealthConcerns() {
        // Called twice (from onCreate and from the popular-products callback), and each call
        // replaces the layout manager and adapter.
        layoutManagerHealthConcerns = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        listsHealthConcerns.setLayoutManager(layoutManagerHealthConcerns);

        wellnessProductsAdapter = new WellnessProductsAdapter(MainHomeActivity.this, popularProductList);
        listsHealthConcerns.setAdapter(wellnessProductsAdapter);

    }

    /**
     * Adds a one-shot pre-draw listener; on the next draw each child then on screen starts
     * transparent and fades in over 300 ms, delayed 50 ms per position, so child 0 starts at once
     * and child 3 after 150 ms. Rows scrolled in later are not animated.
     */
    public void setanimAtRecyclerView(final RecyclerView recyclerView) {

        recyclerView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        // Remove after the first run so it doesn't fire forever
                        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Only the children laid out at this moment are counted, usually just the
                        // visible rows.
                        for (int j = 0; j < recyclerView.getChildCount(); ++j) {
                            final View v = recyclerView.getChildAt(j);
                            v.setAlpha(0.0f);
                            v.animate().alpha(1.0f)
                                    .setDuration(300)
                                    .setStartDelay(j * 50)
                                    .start();
                        }
                        // Returning true lets the current frame draw rather than cancelling it.
                        return true;
                    }
                });

    }
}
