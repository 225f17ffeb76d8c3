/*
 * Shows the categories of one product group, named by the intent's "groupName" extra. When that
 * name is non-empty, it fetches the group's banner image and title into the header. Separately, it
 * fetches all category groups for the stored token and builds a CategoriesAdapter from the group
 * whose name matches exactly. The two requests run concurrently, each with its own progress
 * dialog, so they can finish in either order. The list fades in once its adapter is set.
 */
package com.dalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.activity.custom.ItemOffsetDecoration;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.CategoriesAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.MetaDataResult;
import com.dalletix.model.categorygroupname.Category;
import com.dalletix.model.categorygroupname.CategoryGroupMeta;
import com.dalletix.model.categorygroupname.CategoryGroupNameResponse;
import com.dalletix.model.categorygroupname.CategorygroupResult;
import com.dalletix.model.headerimg.HeaderResponse;
import com.dalletix.model.sideMenuSubModel.Datum;
import com.dalletix.utils.Preferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesActivity extends BaseActivity {
    RecyclerView recyclerViewCategories;
    ImageView imageView2;
    TextView textView;
    private String token;
    String groupname;
    CategoriesAdapter categoriesAdapter;
    String groupName="";
    Datum data;
    private List<CategorygroupResult> categorygroupResults;
    List<Category> categories;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_categories, frameLayout);
        bottomNavigationView.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        recyclerViewCategories = findViewById(R.id.categories_menu);
        imageView2 = findViewById(R.id.imageView2);
        textView = findViewById(R.id.textView12);


        recyclerViewCategories.setLayoutManager(new LinearLayoutManager(CategoriesActivity.this));
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this,
                R.dimen.dp_4);
        recyclerViewCategories.addItemDecoration(itemOffsetDecoration);
        recyclerViewCategories.setItemAnimator(new DefaultItemAnimator());

        data = (Datum) getIntent().getSerializableExtra("groupName_Data");



        // A null or empty name skips the banner request but not the category request. Since no
        // group name equals null, the list then stays empty.
        groupName = getIntent().getStringExtra("groupName");
        if (groupName!=null &&groupName.length()>0){

            callBannerImageAPI(groupName);

        }
        getCategorybyGroupname();


    }


    /**
     * Reads the token, fetches every group, and scans them for groupName. The adapter gets the
     * full group list plus the matched group's categories. If several groups share the name, each
     * match rebuilds the adapter and the last one stays. Empty data or a false status shows the
     * meta message; a null body shows nothing.
     */
    public void getCategorybyGroupname() {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");

        token = Preferences.getToken(this, "token");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<CategoryGroupNameResponse> call = apiInterface.getcategorybygroupname(token);
        call.enqueue(new Callback<CategoryGroupNameResponse>() {
            @Override
            public void onResponse(Call<CategoryGroupNameResponse> call, Response<CategoryGroupNameResponse> response) {

                progressDialog.dismiss();
                if (response.body() != null) {
                    CategoryGroupMeta meta = response.body().getMeta();
                    if (meta != null && meta.getStatus()) {
                        categorygroupResults = response.body().getData();
                        if (categorygroupResults.size() > 0) {

                           for (int m=0 ;m<categorygroupResults.size();m++){
                                // The comparison is exact and case-sensitive, so "Men" does not
                                // match "men".
                                if (categorygroupResults.get(m).getGroupName().equals(groupName)){
                                    categories = categorygroupResults.get(m).getCategory();
                                    categoriesAdapter = new CategoriesAdapter(CategoriesActivity.this, categorygroupResults, categories);
                                    recyclerViewCategories.setAdapter(categoriesAdapter);
                                    categoriesAdapter.notifyDataSetChanged();
                                    // Called right after setAdapter, so the pre-draw listener
                                    // fires once the new rows have been laid out.
                                    setAnim();

                                 }
                            }

                        } else {
                            Toast.makeText(CategoriesActivity.this, meta.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if (meta != null) {
                        Toast.makeText(CategoriesActivity.this, meta.getMsg(),Toast.LENGTH_SHORT).show();

                    }
                }

            }


            @Override
            public void onFailure(Call<CategoryGroupNameResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * The request sends only the group name; the token read here is stored in the field but not
     * passed. On status true, the server's image URL and group name, not the intent's name, go to
     * setBannerImg.
     */
    public void callBannerImageAPI(String groupname) {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");

        token = Preferences.getToken(this, "token");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<HeaderResponse> call = apiInterface.getGroupImgUrl(groupname);
        call.enqueue(new Callback<HeaderResponse>() {
            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {

                progressDialog.dismiss();
                if (response.body() != null) {
                    MetaDataResult meta = response.body().getMeta();
                    if (meta != null && meta.getStatus()) {
                        String img = response.body().getData().getGroupImg();
                        String bannername= response.body().getData().getGroupName();

                        setBannerImg(img,bannername);


                    } else if (meta != null) {
                        Toast.makeText(CategoriesActivity.this, meta.getMsg(),Toast.LENGTH_SHORT).show();

                    }
                }

            }


            @Override
            public void onFailure(Call<HeaderResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * While the image loads, a spinning circle with radius 50 and stroke 3 on the primary color
     * acts as the placeholder, and the launcher icon replaces it on error. Glide center-crops the
     * image, caches it on disk in every form, and loads it at high priority.
     */
    public void setBannerImg(String img,String bannerName){
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(CategoriesActivity.this);
        circularProgressDrawable.setCenterRadius(50f);
        circularProgressDrawable.setStrokeWidth(3f);
        circularProgressDrawable.setAlpha(255);
        circularProgressDrawable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        circularProgressDrawable.setProgressRotation(2f);
        circularProgressDrawable.start();

        RequestOptions requestOptions= new RequestOptions()
                .centerCrop()
                .placeholder(circularProgressDrawable)
                .error(R.mipmap.ic_launcher_round)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);


        Glide.with(CategoriesActivity.this)
                .load(img)
                .apply(requestOptions)
                .into(imageView2);
        textView.setText(bannerName);

    }

    /**
     * Same one-shot fade as in the cart screen: only rows attached at the first draw fade in, row
     * i delayed by i×30 ms. Rows created later by scrolling appear without animation.
     */
    public void setAnim() {
        recyclerViewCategories.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                recyclerViewCategories.getViewTreeObserver().removeOnPreDrawListener(this);

                for (int i = 0; i < recyclerViewCategories.getChildCount(); i++) {
                    View v = recyclerViewCategories.getChildAt(i);
                    v.setAlpha(0.1f);
                    v.animate().alpha(1.0f).setDuration(300).setStartDelay(i * 30).start();
                }

                return true;
            }
        });

    }

}
