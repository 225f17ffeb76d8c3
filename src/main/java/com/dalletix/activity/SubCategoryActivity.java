/*
 * Shows a three-column grid of subcategories for one category. The items come either from a server
 * call keyed by the "product_id" extra or from a ready list passed in the "list" extra. onCreate
 * inflates the layout into the base activity's frame, binds views through init, plays a short line
 * animation, and then picks the source from the launch extras. Either source stores its list in
 * subCategoryResults and hands it to setAdapter, or shows the no-data layout when the list is
 * empty. The title comes from the "categoryName" extra in both cases.
 */
package com.dalletix.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.dalletix.R;
import com.dalletix.activity.custom.ItemOffsetDecoration;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.SubCategoryListAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.SubcategoryResult;
import com.dalletix.model.subcategoryresponse.SubCategoryResponse;
import com.dalletix.model.subcategoryresponse.SubCategroryMeta;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryActivity extends BaseActivity {
    RecyclerView rvsubcategory;
    LinearLayout llnodataLayout;
    private LinearLayoutManager linearLayoutManager;
    LinearLayout  tool_search_layout,ll_middle_logo,ll_activityname;
    private ImageView more_left,imgBack,imgSearch;
    private SubCategoryListAdapter subcatItemAdapter;
    List<SubcategoryResult> getSubCategoryResults;
    /**
     * Holds the list on screen; each load replaces it, whether from the extras or from the server
     * response.
     */
    List<SubcategoryResult> subCategoryResults;
    TextView textView14;
    List<String> stringsimg;
    String product_id="";
    ImageView animationLineImage;
    /**
     * Started once in initializeAvd and stopped by action four seconds later.
     */
    AnimatedVectorDrawableCompat avdProgress;
    List<String> stringimg1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        // The layout is added inside the base activity's frame, so the base toolbar and bottom
        // navigation stay around it; init must run after this because its findViewById calls look
        // up views from this layout.
        inflater.inflate(R.layout.activity_sub_category, frameLayout);

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        bottomNavigationView.setVisibility(View.GONE);
        init();
        // Runs after init because it draws on animationLineImage, which init binds.
        initializeAvd();
        linearLayoutManager = new LinearLayoutManager( SubCategoryActivity.this);
        // Three columns per row; the decoration below adds spacing between the cells.
        rvsubcategory.setLayoutManager(new GridLayoutManager(SubCategoryActivity.this, 3));
        rvsubcategory.addItemDecoration(new ItemOffsetDecoration(8));

        Bundle bundle =getIntent().getExtras();
        if (bundle != null)
        {
            // The two keys are checked separately. If both are present, the passed list is shown
            // at once and the server response later replaces it with a new adapter.
            if (bundle.containsKey("product_id")){
                textView14.setText(bundle.getString("categoryName"));
                product_id=bundle.getString("product_id");
                callSubcategoryProductAPI(product_id);
            }
            if (bundle.containsKey("list")){
                textView14.setText(bundle.getString("categoryName"));
                subCategoryResults = new ArrayList<>();
               subCategoryResults= bundle.getParcelableArrayList("list");
                // An empty list hides the grid and shows the no-data layout instead.
                if (subCategoryResults.size() > 0) {
                    setAdapter(subCategoryResults);
                } else {
                    llnodataLayout.setVisibility(View.VISIBLE);
                    rvsubcategory.setVisibility(View.GONE);
                }
            }
        }

    }

    public void init() {
        textView14 = findViewById(R.id.textView14);
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname =findViewById(R.id.ll_activityname);
        animationLineImage = findViewById(R.id.animation_line_image);
        llnodataLayout=findViewById(R.id.llnodataLayout);

        // Toolbar setup for this screen: back, menu and search icons and the middle logo are
        // shown; the search bar and the screen-name row are hidden.
        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.VISIBLE);
        imgSearch.setVisibility(View.VISIBLE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        ll_middle_logo.setVisibility(View.VISIBLE);

        rvsubcategory = findViewById(R.id.reclerview_subcat);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back without the exit transition of this activity's onBackPressed
                SubCategoryActivity.super.onBackPressed();
            }
        });
    }

   /**
    * productId receives the product id from the extras. The progress dialog is dismissed in both
    * the response and the failure callback.
    */
   public void callSubcategoryProductAPI(String productId) {
       // A new dialog is created for every call and shown under the tag "test"; both callbacks
       // close it.
       ProgressDialog progressDialog = new ProgressDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
       progressDialog.show(fragmentManager, "test");
       ApiInterface apiInterface= ApiClient.getRetrofitClient(this).create(ApiInterface.class);
       Call<SubCategoryResponse>call=apiInterface.getSubCatgeory(productId);
       call.enqueue(new Callback<SubCategoryResponse>() {
           @Override
           public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
               progressDialog.dismiss();
               SubCategoryResponse subcategrory = response.body();
               // Retrofit gives a null body for a non-2xx response, so the callback stops here
               // with the dialog closed and nothing else shown.
               if (subcategrory == null) {
                   return;
               }
               SubCategroryMeta getsubcategrymetadata = subcategrory.getMeta();
               subCategoryResults = new ArrayList<>();
               // When the status is false, the server message is shown and the grid is left as it
               // was.
               if (getsubcategrymetadata.getStatus()) {

                   subCategoryResults = subcategrory.getData();
                   // An empty data list hides the grid and shows the no-data layout.
                   if (subCategoryResults.size() > 0) {
                       stringsimg = new ArrayList<String>();
                       for (int i = 0; i < subCategoryResults.size(); i++) {
                           stringsimg =subCategoryResults.get(i).getSubCategoryImg();
                       }
                       setAdapter(subCategoryResults);
                   } else {
                       llnodataLayout.setVisibility(View.VISIBLE);
                       rvsubcategory.setVisibility(View.GONE);
                   }
               } else {
                   Toast.makeText(getApplicationContext(), getsubcategrymetadata.getMsg(), Toast.LENGTH_LONG).show();
               }
           }

           @Override
           public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
               progressDialog.dismiss();
               Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
           }
       });

   }

   @Override
    public void onBackPressed() {
       // super finishes the activity first, so the transition set next applies to this exit.
       super.onBackPressed();
            overridePendingTransitionExit();
    }
    /**
     * Builds a new adapter for every call, replacing the previous one. Each call also adds another
     * one-shot pre-draw listener.
     */
    public void setAdapter(final List<SubcategoryResult> subCategoryList) {
        subcatItemAdapter = new SubCategoryListAdapter(this, subCategoryList);
        rvsubcategory.setAdapter(subcatItemAdapter);

        // Fade in the visible items one after another on the first draw
        rvsubcategory.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener is removed before anything else so the fade runs for the
                        // next frame only, not on every redraw.
                        rvsubcategory.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Only the children laid out at this first draw get the fade. For example,
                        // with nine visible cells, child i = 8 starts at 8 × 30 = 240 ms and is
                        // fully opaque at 540 ms.
                        for (int i = 0; i < rvsubcategory.getChildCount(); i++) {
                            View v = rvsubcategory.getChildAt(i);
                            v.setAlpha(0.1f);
                            v.animate().alpha(1.0f)
                                    .setDuration(300)
                                    .setStartDelay(i * 30)
                                    .start();
                        }
                        // Returning true lets the frame go ahead and draw.
                        return true;
                    }
                });

    }

    protected void overridePendingTransitionExit() {
        int enter_anim= R.anim.slide_in_right;
        int exit_anim=R.anim.anim_nothing;
        // slide_in_right applies to the activity that appears and anim_nothing to this one as it
        // leaves.
        overridePendingTransition(enter_anim, exit_anim);
    }
    private void initializeAvd() {
        avdProgress = AnimatedVectorDrawableCompat.create(SubCategoryActivity.this, R.drawable.avd_line);
        animationLineImage.setBackground(avdProgress);
        startLineAnimation();

    }
    private void startLineAnimation() {
        avdProgress.start();
        // Posts action on the view's handler so the line stops and hides 4000 ms after it starts.
        animationLineImage.postDelayed(action, 4000);
    }


    /**
     * A field initializer runs at construction, before onCreate, so action is already set when
     * startLineAnimation posts it.
     */
    Runnable action = new Runnable() {
        @Override public void run() {
            avdProgress.stop();
            if (animationLineImage != null)animationLineImage.setVisibility(View.INVISIBLE);
        }
    };
}
