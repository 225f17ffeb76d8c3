/*
 * Shows a vertical list of products for an id passed in by the launching intent, and lets the user
 * re-sort it, filter it, and add a row to the cart or the wishlist. Each list load (first load,
 * the four sort options and a filter result) posts a body holding an id, replaces the shared
 * productResult field, and either rebuilds the adapter or shows the no-data layout. Row taps come
 * back through recyclerViewListClicked with a position that indexes that same field, so the field
 * must match the list the adapter was built from. A successful add to cart opens a dialog whose OK
 * button refreshes the cart count badge. Every network call shows a progress dialog and dismisses
 * it first in both of its callbacks.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ItemOffsetDecoration;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.ProductAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.FilterSelectModel;
import com.dalletix.model.MetaDataResult;
import com.dalletix.model.addtocartresponse.AddToCartMeta;
import com.dalletix.model.addtocartresponse.AddToCartResponse;
import com.dalletix.model.cartresponse.CartReposne;
import com.dalletix.model.forgotpassword.MetaDat;
import com.dalletix.model.product.ProductResponse;
import com.dalletix.model.product.ProductResult;
import com.dalletix.model.wishlist.WishlistMeta;
import com.dalletix.model.wishlist.WishlistResponse;
import com.dalletix.utils.Preferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own row click listener, so ProductAdapter reports taps back into
 * recyclerViewListClicked with the tapped child view and its row position.
 */
public class ProductListActivity extends BaseActivity implements ProductAdapter.RecyclerViewClickListener {

    RecyclerView recyclerView;
    ProductAdapter productListAdapter;
    /**
     * Rows currently on screen. Every list response with a body replaces it, and row taps read
     * from it. It stays null until the first such response arrives.
     */
    List<ProductResult> productResult;
    TextView tvSort, textViewFilter;
    private ImageView imgBack, imgSearch, more_left;
    LinearLayout tool_search_layout, ll_activityname, ll_middle_logo;
    LinearLayout llnodataLayout;
    /**
     * productId comes from the "product_id" extra and stays "" when that extra is missing. The
     * sort calls reuse it, and the filter result falls back to it. token is read from Preferences
     * and sent with the cart, cart count and wishlist calls.
     */
    String token = "", productId = "";
    /**
     * Sort buttons of the bottom sheet. They are looked up again each time the sheet is built, so
     * they point at the most recent sheet.
     */
    Button popularity, lowTohigh, highToLow, newestFirst;
    public static int itemQuantity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes into frameLayout inherited from BaseActivity instead of through
        // setContentView, and the inherited bottom navigation is hidden for this screen.
        getLayoutInflater().inflate(R.layout.activity_product_list, frameLayout);
        bottomNavigationView.setVisibility(View.GONE);

        // Views are bound here, before any list call is queued, so the callbacks that toggle
        // recyclerView and llnodataLayout find them set.
        initialize();

        Bundle extras = getIntent().getExtras();
        // Without a "product_id" extra no list is requested, and the screen stays empty until a
        // sort or a filter result triggers a load.
        if (extras != null && extras.containsKey("product_id")) {
            productId = extras.getString("product_id");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", productId);
            callProductListAPI(jsonObject);
        }

        // The token is read after the first list call is queued. That call does not send it. Only
        // the later cart, count and wishlist calls use it.
        token = Preferences.getToken(this, "token");
        // tool_search_edittext is inherited. A tap on it opens the separate search screen instead
        // of searching within this list.
        tool_search_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ProductListSearchActivity.class));
            }
        });
    }

    /**
     * Posts the given body to productbycategoryid. Both the first load and a filter result come
     * through here. A true status with data builds the adapter through setProductlist, and an
     * empty data list or a false status shows the no-data layout instead.
     */
    public void callProductListAPI(JsonObject jsonObject) {
        // The same fragment tag "test" is used for every progress dialog on this screen. Each
        // callback dismisses its own instance.
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);

        apiInterface.productbycategoryid(jsonObject).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                progressDialog.dismiss();
                // Retrofit leaves the body null for non-2xx responses as well as for empty ones,
                // so this check also catches server error codes.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Something went Wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On a false status the field ends up as this empty list and the rows are hidden, so
                // taps can no longer index the previous results.
                productResult = new ArrayList<>();

                MetaDataResult metaDataResult = response.body().getMeta();

                // The meta status decides the branch. When it is true, the data list replaces the
                // field, so later taps index the new rows.
                if (metaDataResult.getStatus()) {
                    ProductResponse productResponse = response.body();
                    productResult = productResponse.getData();

                    // For example, a true status with 0 rows keeps the new empty list in
                    // productResult and swaps the list view for the no-data layout.
                    if (productResult.size() > 0) {
                        setProductlist(productResult);
                    } else {
                        llnodataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    llnodataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), metaDataResult.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Binds the list and toolbar views and wires the sort and filter labels. In the toolbar, the
     * logo, back and search icons are shown, while the search field, the title block and the left
     * menu are hidden.
     */
    private void initialize() {
        llnodataLayout = findViewById(R.id.llnodataLayout);
        tvSort = findViewById(R.id.textview_sort);
        textViewFilter = findViewById(R.id.textview_filter);
        recyclerView = findViewById(R.id.recycler_product_list);
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname = findViewById(R.id.ll_activityname);

        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        ll_middle_logo.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        imgSearch.setVisibility(View.VISIBLE);
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opemBottomSheetDialoge();
            }
        });
        textViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 must match the check in onActivityResult, or the chosen filter
                // is ignored.
                startActivityForResult(new Intent(ProductListActivity.this, ProductListSearchFilterActivity.class), 100);
            }
        });

    }

    /**
     * Builds a fresh adapter over the given list on every load, so the adapter and productResult
     * refer to the same list object when called from the callbacks. The list is then shown and the
     * no-data layout hidden.
     */
    public void setProductlist(List<ProductResult> productResult) {
        productListAdapter = new ProductAdapter(this, productResult, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(ProductListActivity.this, R.dimen.dp_2);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(productListAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        llnodataLayout.setVisibility(View.GONE);
    }

    /**
     * Dispatches on the id of the tapped child view: the add-to-cart button or the wishlist icon.
     * Taps on any other view do nothing. position indexes productResult, so it assumes the adapter
     * was built from that list.
     */
    @Override
    public void recyclerViewListClicked(View view, int position) {
        if (view.getId() == R.id.tvAddToCart) {
            addToCartAPI(productResult, view, position);
        }
        if (view.getId() == R.id.wishlist_make) {
            addToWishlist(productResult, view, position);
        }
    }


    /**
     * Sends the tapped row to the cart with a fixed quantity of "1". For example, position 2 sends
     * the productId, variantId and size of the third row in productModel.
     */
    public void addToCartAPI(List<ProductResult> productModel, View view, int position) {

        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productId", productModel.get(position).getProductId());
        jsonObject.addProperty("variantId", productModel.get(position).getVariantId());
        jsonObject.addProperty("selectQuantity", "1");
        jsonObject.addProperty("productSize", productModel.get(position).getSize());
        // A row whose flavour is null sends no productFlavour key at all, rather than a null
        // value.
        if (productModel.get(position).getFlavour() != null) {
            jsonObject.addProperty("productFlavour", productModel.get(position).getFlavour());
        }

        // The token from Preferences is passed alongside the body. The progress dialog stays up
        // until either callback runs.
        apiInterface.getAddToCart(token, jsonObject)
                .enqueue(new Callback<AddToCartResponse>() {
                    @Override
                    public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                        progressDialog.dismiss();
                        // A 2xx response is expected to carry a body with meta. Only a true status
                        // opens the result dialog with the server message. A false status only
                        // closes the progress dialog.
                        if (response.isSuccessful()) {
                            AddToCartMeta addToCartMeta = response.body().getMeta();
                            if (addToCartMeta.getStatus()) {
                                showDialog(addToCartMeta.getMsg());
                            }
                        } else {
                            Toast.makeText(ProductListActivity.this, "SomeThing went Wrong", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the add-to-cart result in a custom layout inside an AlertDialog. The back key and
     * outside taps are disabled, so the OK button is the only way to close it.
     */
    public void showDialog(String msg) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        //then we will inflate the custom alert dialog xml
        View dialogView = LayoutInflater.from(this).inflate(R.layout.add_to_cart_response_dilaoge, viewGroup, false);
        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //setting the view of the builder to our custom view that we already inflated

        builder.setView(dialogView);
        //finally creating the alert dialog and displaying it
        final AlertDialog alertDialog = builder.create();
        // The window animation is set on the created dialog before show, so it applies to this
        // dialog's entrance.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Button btn_ok = dialogView.findViewById(R.id.buttonOk);
        TextView order_status_text = dialogView.findViewById(R.id.order_status_text);
        // Exact, case-sensitive string match. Any other message, including a reworded one, is
        // titled "Success".
        if (msg.equals("You can added only one vendor product at a time.")) {
            order_status_text.setText("Information");
        } else {
            order_status_text.setText("Success");
        }
        TextView response_text = dialogView.findViewById(R.id.response_text);

        response_text.setText(msg);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_down);
                // Closing the dialog triggers a cart count refresh, so the badge changes only
                // after the user confirms with OK.
                alertDialog.cancel();
                callcartcountApi();
            }
        });


    }

    /**
     * Fetches the cart with the token and writes the number of entries in its data list to the
     * inherited cart_count badge. For example, 3 entries give "3" and an empty list gives "0". A
     * non-2xx response only closes the progress dialog.
     */
    private void callcartcountApi() {
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        // The progress dialog cannot be cancelled here, so it stays up until a callback dismisses
        // it.
        progressDialog.setCancelable(false);
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        apiInterface.getcartproduct(token).enqueue(new Callback<CartReposne>() {
            @Override
            public void onResponse(Call<CartReposne> call, Response<CartReposne> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CartReposne cartReposne = response.body();
                    if (cartReposne == null) {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    } else {
                        MetaDat metaDat = cartReposne.getMeta();
                        // On a false status the badge keeps its old value. The server message
                        // below is still shown.
                        if (metaDat.getStatus()) {
                            if (cartReposne.getData().size() > 0) {
                                int len = cartReposne.getData().size();
                                Integer.toString(len);
                                cart_count.setText("" + len);
                            } else {
                                cart_count.setText("0");
                            }
                        }
                        // This toast runs for both true and false status, so a successful refresh
                        // also shows the server message.
                        Toast.makeText(getApplicationContext(), metaDat.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CartReposne> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds the tapped row to the wishlist using its size, productId and variantId with a fixed
     * quantity of "1". Unlike the cart call, no flavour is sent.
     */
    public void addToWishlist(List<ProductResult> productModel, View view, int position) {

        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productSize", productModel.get(position).getSize());
        jsonObject.addProperty("productId", productModel.get(position).getProductId());
        jsonObject.addProperty("variantId", productModel.get(position).getVariantId());
        jsonObject.addProperty("quantity", "1");


        apiInterface.addwishlist(token, jsonObject)
                .enqueue(new Callback<WishlistResponse>() {
                    @Override
                    public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            WishlistMeta wishlistMeta = response.body().getMeta();
                            // Both branches toast the server message, so the user sees the same
                            // kind of feedback whether the status is true or false. Only a non-2xx
                            // response gets the generic text.
                            if (wishlistMeta.getStatus()) {
                                Toast.makeText(getApplicationContext(), wishlistMeta.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), wishlistMeta.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ProductListActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<WishlistResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // open sort-by bottom sheet dialog
    private void opemBottomSheetDialoge() {
        // The sheet layout is inflated with no parent, since the dialog supplies its own container
        // through setContentView.
        View view = getLayoutInflater().inflate(R.layout.sort_by_bottom_sheet, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // The buttons are looked up through the dialog after setContentView, because the dialog
        // has no content view to search before that call.
        popularity = dialog.findViewById(R.id.btn_popularity);
        lowTohigh = dialog.findViewById(R.id.btn_low_to_high);
        highToLow = dialog.findViewById(R.id.btn_high_to_low);
        newestFirst = dialog.findViewById(R.id.btn_newest_firt);

        // Each sort button closes the sheet first, then starts its own call. Newest first sends
        // "createdat", high to low sends "price", low to high sends "priceLow", and popularity
        // sends "overAllRating".
        popularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callApisortTypepopularity();
            }
        });
        lowTohigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callApilowtohigh();
            }
        });
        highToLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callApihightolow();
            }
        });
        newestFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callApinewfirst();
            }
        });


        dialog.show();
    }

    /**
     * Sort calls post only the intent's productId. An id or price range chosen in the filter
     * screen is therefore not part of a sorted result. The response is handled the same way as in
     * callProductListAPI.
     */
    private void callApinewfirst() {
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", productId);
        // The sort key travels as a separate argument from the body, while the body keeps the same
        // id shape as the first load.
        apiInterface.productbycategoryidpopularity("createdat", jsonObject).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Something went Wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The field is reset before the status check, so a false status leaves taps
                // indexing an empty list while the rows are hidden.
                productResult = new ArrayList<>();

                MetaDataResult metaDataResult = response.body().getMeta();

                if (metaDataResult.getStatus()) {
                    ProductResponse productResponse = response.body();
                    productResult = productResponse.getData();

                    if (productResult.size() > 0) {
                        setProductlist(productResult);
                    } else {
                        llnodataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    llnodataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), metaDataResult.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //high to low Api
    private void callApihightolow() {
        // Loads the list with the "price" sort key, used by the high-to-low button.
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", productId);
        apiInterface.productbycategoryidpopularity("price", jsonObject).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Something went Wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                productResult = new ArrayList<>();

                MetaDataResult metaDataResult = response.body().getMeta();

                if (metaDataResult.getStatus()) {
                    ProductResponse productResponse = response.body();
                    productResult = productResponse.getData();

                    if (productResult.size() > 0) {
                        setProductlist(productResult);
                    } else {
                        llnodataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    // On a false status this variant only swaps to the no-data layout. No server
                    // message is shown.
                    llnodataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //low to high Api
    private void callApilowtohigh() {
        // Loads the list with the "priceLow" sort key, used by the low-to-high button.
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", productId);
        apiInterface.productbycategoryidpopularity("priceLow", jsonObject).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Something went Wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                productResult = new ArrayList<>();

                MetaDataResult metaDataResult = response.body().getMeta();

                if (metaDataResult.getStatus()) {
                    ProductResponse productResponse = response.body();
                    productResult = productResponse.getData();

                    if (productResult.size() > 0) {
                        setProductlist(productResult);
                    } else {
                        llnodataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    llnodataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    // Unlike the high-to-low variant, a false status here also toasts the server
                    // message.
                    Toast.makeText(getApplicationContext(), metaDataResult.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //Sort type popularity API
    private void callApisortTypepopularity() {
        // Loads the list with the "overAllRating" sort key, used by the popularity button.
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", productId);
        apiInterface.productbycategoryidpopularity("overAllRating", jsonObject).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Something went Wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                productResult = new ArrayList<>();

                MetaDataResult metaDataResult = response.body().getMeta();

                if (metaDataResult.getStatus()) {
                    ProductResponse productResponse = response.body();
                    productResult = productResponse.getData();

                    if (productResult.size() > 0) {
                        setProductlist(productResult);
                    } else {
                        llnodataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    llnodataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), metaDataResult.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles the filter screen started with request code 100. A filter is applied only when the
     * result is RESULT_OK and both the data and its "filterModel" extra are present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            FilterSelectModel model = null;

            if (data.getExtras() != null) {
                // The extra is cast to FilterSelectModel. If it holds another type, this throws a
                // ClassCastException.
                model = (FilterSelectModel) data.getExtras().get("filterModel");
            }
            if (model != null) {
                JsonObject jsonObject = new JsonObject();
                // A category id of "0" falls back to the intent's productId. For example,
                // categoryId "12" sends id "12", while categoryId "0" sends productId.
                // getCategoryId must not return null.
                if (!model.getCategoryId().equalsIgnoreCase("0")) {
                    jsonObject.addProperty("id", model.getCategoryId());
                } else {
                    jsonObject.addProperty("id", productId);
                }

                // min and max are sent only with a non-empty filterType. For example, an empty
                // filterType with categoryId "0" posts just {"id": productId}.
                if (!model.getFilterType().equalsIgnoreCase("")) {
                    jsonObject.addProperty("filterType", model.getFilterType());
                    jsonObject.addProperty("min", model.getDiscountPriceMin());
                    jsonObject.addProperty("max", model.getDiscountPriceMax());
                }

                // The filtered body goes through the same path as the first load, replacing
                // productResult and rebuilding the adapter.
                callProductListAPI(jsonObject);
            }
        }
    }
}
