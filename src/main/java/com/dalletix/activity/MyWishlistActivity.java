/*
 * Shows the signed-in user's wishlist, fetched from the server with the stored token, and lets
 * each row be moved to the cart or removed. onCreate inflates the layout into the inherited frame,
 * and initialize binds the views and starts getWishlistData. That reply either fills the
 * RecyclerView through setAdapterData or shows the empty view. Row button clicks come back through
 * recyclerViewListClicked and go to addToCart or remove; both read the row from the wishList field
 * by adapter position, so that field must hold the list the adapter was built from. A successful
 * add reloads the wishlist and refreshes the cart badge count.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.MyWishlistAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.addtocartresponse.AddToCartMeta;
import com.dalletix.model.addtocartresponse.AddToCartResponse;
import com.dalletix.model.cartresponse.CartReposne;
import com.dalletix.model.forgotpassword.MetaDat;
import com.dalletix.model.getwishlistresponse.GetWishlistResponse;
import com.dalletix.model.getwishlistresponse.GetWishlistResult;
import com.dalletix.model.wishlist.WishlistResponse;
import com.dalletix.utils.Preferences;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWishlistActivity extends BaseActivity implements MyWishlistAdapter.OnItemClick, MyWishlistAdapter.RecyclerViewClickListener {
    GetWishlistResult wishListResult;
    private RecyclerView recyclerViewWishlist;
    /**
     * Current rows: replaced on each successful fetch and shrunk in place by remove, while
     * addToCart and remove index it with the position reported by the adapter.
     */
    private List<GetWishlistResult> wishList;
    private MyWishlistAdapter wishlistAdapter;
    /**
     * Holds only the dialog of the latest wishlist fetch; the other requests keep their dialogs in
     * local variables.
     */
    private ProgressDialog progressDialog;
    /**
     * Session token read from Preferences in initialize before the first fetch, then sent with
     * every request this activity makes.
     */
    private String token = "";
    private ImageView more_left, imgBack, imgSearch;
    /**
     * emptyView and lLnoda are switched together: the empty view is shown and lLnoda hidden
     * whenever there is nothing to list.
     */
    LinearLayout tool_search_layout, ll_activityname, ll_middle_logo,emptyView,lLnoda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes into the inherited frameLayout instead of replacing the content view,
        // and the drawer is then locked closed so it cannot be swiped open on this screen.
        getLayoutInflater().inflate(R.layout.activity_my_wishlist, frameLayout);
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // initialize must run before the visibility calls below, because it assigns those view
        // fields; it also starts the first fetch.
        initialize();
        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.GONE);
        imgSearch.setVisibility(View.VISIBLE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        ll_middle_logo.setVisibility(View.VISIBLE);


        View browse_button = findViewById(R.id.browse_button);

        browse_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyWishlistActivity.this, MainHomeActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainHomeActivity in the back stack is
                // brought forward and the activities above it, this one included, are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
            }
        });
    }

    private void initialize() {
        wishListResult = new GetWishlistResult();
        recyclerViewWishlist = findViewById(R.id.reclerview_wishlist);
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname = findViewById(R.id.ll_activityname);
        emptyView =  findViewById(R.id.empty_view);
        lLnoda =  findViewById(R.id.lLnoda);


        // Read once here; later requests reuse this field rather than reading Preferences again.
        token = Preferences.getToken(this, "token");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        wishList = new ArrayList<>();
        recyclerViewWishlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewWishlist.setItemAnimator(new DefaultItemAnimator());

        getWishlistData(token);

    }

    /**
     * Shows a progress dialog, enqueues the wishlist request and dismisses the dialog in either
     * callback. A good reply replaces wishList and builds a new adapter, so calling this again, as
     * addToCart does, rebinds the whole list.
     */
    public void getWishlistData(String token) {
        progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<GetWishlistResponse> getWishlistResponseCall = apiInterface.getWishList(token);
        getWishlistResponseCall.enqueue(new Callback<GetWishlistResponse>() {
            @Override
            public void onResponse(@NotNull Call<GetWishlistResponse> call, @NotNull Response<GetWishlistResponse> response) {
                progressDialog.dismiss();
                // Rows are shown only when the body exists, meta status is true and data has at
                // least one entry. A null body (as with a non-2xx reply), a false status or zero
                // entries all go to the else branch and show the empty view.
                if (response.body() != null && response.body().getMeta().getStatus() && response.body().getData().size() > 0) {
                    wishList = new ArrayList<>();
                    wishList.clear();
                    // wishList now refers to the list from the response body, and that same object
                    // is handed to the adapter below.
                    wishList = response.body().getData();
                    setAdapterData(wishList);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    lLnoda.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GetWishlistResponse> call, Throwable t) {
                progressDialog.dismiss();
                // A network or parsing failure only shows the throwable's message; the empty view
                // and any rows already shown are left as they are.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void setAdapterData(List<GetWishlistResult> wishlistResultList) {
        // A new adapter is built on each call, and both listener arguments are this activity, so
        // row button clicks reach recyclerViewListClicked.
        wishlistAdapter = new MyWishlistAdapter(MyWishlistActivity.this, wishlistResultList, this, this);
        recyclerViewWishlist.setAdapter(wishlistAdapter);
        wishlistAdapter.notifyDataSetChanged();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        // The loaded slide_in_left duration is overridden to 1000 ms, and the alpha goes from 0.1
        // to 1 at the same time, so the rows slide in while fading up.
        animation.setDuration(1000);
        recyclerViewWishlist.startAnimation(animation);

        recyclerViewWishlist.setAlpha(0.1F);
        recyclerViewWishlist.animate().alpha(1.0F);


    }

    @Override
    public void onClick(GetWishlistResult getWishlistResult, int position) {

    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        // Only the add-to-cart and remove buttons are handled; clicks from any other view id fall
        // through and do nothing.
        switch (v.getId()) {
            case R.id.wishlist_addtocart_btn:
                addToCart(wishList, position);
                break;
            case R.id.wishlist_remove_btn:
                remove(position);
                break;
        }
    }

    /**
     * Adds one unit of the row's product, variant and size to the cart. The quantity is sent as
     * the string "1" rather than a number.
     */
    public void addToCart(List<GetWishlistResult> wishList, int position) {
        ProgressDialog mProgressDialog = new ProgressDialog();
        mProgressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        // The list parameter is indexed here; recyclerViewListClicked passes the wishList field,
        // which the success path then reloads.
        jsonObject.addProperty("productId", wishList.get(position).getProductId());
        jsonObject.addProperty("variantId", wishList.get(position).getVariantId());
        jsonObject.addProperty("selectQuantity", "1");
        jsonObject.addProperty("productSize", wishList.get(position).getProductSize());
        Call<AddToCartResponse> call = apiInterface.getAddToCart(token, jsonObject);
        call.enqueue(new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    AddToCartMeta addToCartMeta = response.body().getMeta();
                    // A 2xx reply can still be refused through meta status. Both outcomes show the
                    // server's message, but only acceptance reloads the list and the badge.
                    if (addToCartMeta.getStatus()) {
                        Toast.makeText(getApplicationContext(), addToCartMeta.getMsg(), Toast.LENGTH_SHORT).show();
                        // The reload and the cart count start two requests in parallel, each with
                        // its own progress dialog.
                        getWishlistData(token);
                        callcartcountApi();
                    } else {
                        Toast.makeText(getApplicationContext(), addToCartMeta.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyWishlistActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes the row at position, sending its id as productSubId. The row is removed locally only
     * when the server reports success, so the list is not fetched again.
     */
    public void remove(int position) {
        ProgressDialog mProgressDialog = new ProgressDialog();
        mProgressDialog.show(getSupportFragmentManager(), "test");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productSubId", wishList.get(position).getId());
        ApiClient.getRetrofitClient(this).create(ApiInterface.class).deletewishlist(token, jsonObject)
                .enqueue(new Callback<WishlistResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<WishlistResponse> call,
                            @NotNull Response<WishlistResponse> response) {
                        mProgressDialog.dismiss();
                        if (response.isSuccessful()) {
                            WishlistResponse wishlisResponse = response.body();
                            if (wishlisResponse != null) {
                                Toast.makeText(getApplicationContext(), wishlisResponse.getMeta().getMsg(),
                                        Toast.LENGTH_SHORT).show();
                                if (wishlisResponse.getMeta().getStatus()) {
                                    // wishList is the list object that was passed to the adapter
                                    // in setAdapterData. Removing position 1 of 3 entries, for
                                    // example, leaves 2 entries, and the one formerly at 2 is now
                                    // at 1.
                                    wishList.remove(position);
                                    wishlistAdapter.notifyDataSetChanged();
                                    // When the last row goes, the screen switches to the empty
                                    // view, the same as after an empty fetch.
                                    if (wishList.isEmpty()) {
                                        emptyView.setVisibility(View.VISIBLE);
                                        lLnoda.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            // an unsuccessful response carries no body
                            Toast.makeText(getApplicationContext(), "" + response.message(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<WishlistResponse> call, Throwable t) {
                        mProgressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Sets the inherited cart_count badge to the number of entries in the cart response. The
     * dialog is made non-cancelable so it stays up until a callback dismisses it.
     */
    private void callcartcountApi() {

        ProgressDialog mProgressDialog = new ProgressDialog();
        mProgressDialog.show(getSupportFragmentManager(), "test");
        mProgressDialog.setCancelable(false);
        Call<CartReposne> call = ApiClient.getRetrofitClient(this).create(ApiInterface.class).getcartproduct(token);
        call.enqueue(new Callback<CartReposne>() {
            @Override
            public void onResponse(Call<CartReposne> call, Response<CartReposne> response) {

                mProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    CartReposne cartReposne;
                    cartReposne = response.body();
                    if (cartReposne == null) {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    } else {

                        MetaDat metaDat = cartReposne.getMeta();
                        if (metaDat.getStatus()) {

                            // The badge shows the entry count: 3 cart entries give "3", and zero
                            // entries give "0". When meta status is false, the badge is left
                            // unchanged.
                            if (cartReposne.getData().size() > 0) {
                                int cart_count_value = cartReposne.getData().size();
                                String value = Integer.toString(cart_count_value);
                                cart_count.setText(cart_count_value + "");

                            } else {
                                cart_count.setText("0");
                            }
                        }
                        // The server message is shown whether or not status was true; a non-2xx
                        // reply shows nothing at all.
                        Toast.makeText(getApplicationContext(), metaDat.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CartReposne> call, Throwable t) {

                mProgressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

}
