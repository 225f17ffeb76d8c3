/*
 * Runs a product search screen and shows the results in a RecyclerView. The search comes from
 * typed text or from a filter chosen on another screen, and either one becomes a JSON request to
 * the product search endpoint. onCreate calls initialize before getListForProductSearch, because
 * the second uses the RecyclerView the first looks up. Both run before the text listeners, which
 * reach the adapter through callProductListAPI. Each search, wishlist or add-to-cart request shows
 * its own progress dialog, and the Retrofit callback dismisses it on response or failure. The
 * adapter calls back into onItemSelectwishLis and onEditItemSelectAddtocart, which post the tapped
 * row together with the token read at start-up.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.ProductListSearchAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.FilterSelectModel;
import com.dalletix.model.addtocartresponse.AddToCartMeta;
import com.dalletix.model.addtocartresponse.AddToCartResponse;
import com.dalletix.model.productsearchresponse.SearchResponse;
import com.dalletix.model.productsearchresponse.SearchResult;
import com.dalletix.model.wishlist.WishlistMeta;
import com.dalletix.model.wishlist.WishlistResponse;
import com.dalletix.utils.Preferences;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's listener for wishlist and add-to-cart taps and as the click listener for
 * the clear and filter buttons. onClick tells the two buttons apart by view id.
 */
public class ProductListSearchActivity extends AppCompatActivity implements View.OnClickListener, ProductListSearchAdapter.ActiveListeners {
    private ImageView imgBack, more_left, cart_image;
    private TextView tvProductPriceCross;
    private RecyclerView rvProduct;
    private LinearLayout ll_middle_logo, tool_search_layout;
    private EditText editTextSearch;
    private AppCompatButton filterButton, clear_all_button;
    private List<SearchResult> searchResultList;
    private ProductListSearchAdapter listSearchAdapter;
    ProgressDialog progressDialog;
    /**
     * Assigned only once, in onCreate, and sent as is with the wishlist and add-to-cart requests.
     */
    String token = "";
    // The delayed searches are posted here, so those still pending are dropped with the screen.
    private final Handler searchHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_search);
        //show keyboard when the activity starts
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Read before any request can start, since both cart-side calls pass this field straight
        // through.
        token = Preferences.getToken(this, "token");
        initialize();
        //set up the result list
        getListForProductSearch();

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The runnable reads the field when it fires, one second after the edit, not as
                // the text stood when the edit happened.
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An empty field sends nothing. So when the clear button empties the text,
                        // the resulting callback makes no request.
                        if (editTextSearch.getText().toString().length() > 0) {
                            JsonObject mainObject = new JsonObject();
                            mainObject.addProperty("searchKey", editTextSearch.getText().toString());
                            //api call
                            callProductListAPI(mainObject);
                        }
                    }
                }, 1000);

            }
        });
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Search and Done IME actions, or an Enter key-down, count as submitting.
                // Because && binds tighter than ||, the key checks apply only when event is
                // non-null. Returning true consumes the action; other actions return false so the
                // editor handles them itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    //hide keyboard
                    hideKeyboard(v);
                    searchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Emptiness is checked on editTextSearch but the key is read from v.
                            // These are the same field, since this listener is set only on it.
                            if (editTextSearch.getText().toString().length() > 0) {
                                JsonObject mainObject = new JsonObject();
                                mainObject.addProperty("searchKey", v.getText().toString());
                                //api call
                                callProductListAPI(mainObject);
                            }
                        }
                    }, 1000);

                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends mainObject as given, so an empty object from onActivityResult goes out too. When the
     * body's status is true, a non-empty data list replaces searchResultList and an empty one
     * clears it; either way the list then goes to the adapter through filterList. A false status
     * only shows the server message. A null body, as Retrofit gives for non-2xx replies, just
     * closes the dialog.
     */
    private void callProductListAPI(JsonObject mainObject) {

        // A fresh dialog is made for each call, so overlapping searches each show and dismiss
        // their own.
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        apiInterface.productsearch(mainObject).enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    SearchResponse searchResponse = response.body();
                    if (searchResponse.getMeta().getStatus()) {
                        if (!searchResponse.getData().isEmpty()) {
                            // After this assignment the field refers to the response's list, so
                            // later clear() calls act on that list.
                            searchResultList = searchResponse.getData();
                        } else {
                            searchResultList.clear();
                        }

                        listSearchAdapter.filterList(searchResultList);
                    } else {
                        Toast.makeText(getApplicationContext(), searchResponse.getMeta().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //hide keyboard
    private void hideKeyboard(View v) {
        // When no input method manager is returned, the hide is skipped rather than called on
        // null.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Must run before getListForProductSearch and before onCreate attaches listeners to
     * editTextSearch. Otherwise those steps would meet unassigned view fields.
     */
    private void initialize() {
        tvProductPriceCross = findViewById(R.id.tvProductPriceCross);
        imgBack = findViewById(R.id.imgBack);
        more_left = findViewById(R.id.more_left);
        cart_image = findViewById(R.id.cart_image);
        rvProduct = findViewById(R.id.rv_product);

        //search toolbar
        editTextSearch = findViewById(R.id._edittext);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        tool_search_layout.setVisibility(View.VISIBLE);
        filterButton = findViewById(R.id.filter_Button);
        clear_all_button = findViewById(R.id.clear_all_button);
        //Onclick
        filterButton.setOnClickListener(this);
        clear_all_button.setOnClickListener(this);
    }

    /**
     * Starts with an empty list, so the screen shows no rows until the first search returns.
     */
    private void getListForProductSearch() {
        searchResultList = new ArrayList<>();
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes never change its own size, so updates to the
        // rows need not re-measure the list's bounds.
        rvProduct.setHasFixedSize(true);
        // The adapter starts out with the same list instance as searchResultList, so
        // clear() on this field empties the rows until a search result reassigns it.
        listSearchAdapter = new ProductListSearchAdapter(this, searchResultList, this);
        rvProduct.setAdapter(listSearchAdapter);
        listSearchAdapter.notifyDataSetChanged();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // setText("") fires afterTextChanged, but the posted run finds the field empty and
            // sends nothing, so the list stays empty.
            case R.id.clear_all_button: {
                searchResultList.clear();
                editTextSearch.setText("");;
                listSearchAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.filter_Button: {
                //filter
                startActivityForResult(new Intent(this, ProductListSearchFilterActivity.class), 100);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with code 100 and an intent is used. Leaving the filter screen
        // with Back gives RESULT_CANCELED, which leaves the list as it was.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            FilterSelectModel filterSelectModel = null;

            // The extra is cast to FilterSelectModel, so the filter screen must put one under
            // "filterModel".
            if (data.getExtras() != null)
                filterSelectModel = (FilterSelectModel) data.getExtras().get("filterModel");

            if (filterSelectModel != null) {
                /*
                 *  if filter Type "" no need to use
                 * */
                JsonObject mainObject = new JsonObject();
                // "0" is the filter screen's default category, so an id is sent only when another
                // value was set. Example: a seek bar at 750 with no category gives
                // {"filterType":"price","min":"0","max":"750"}. With nothing chosen, the object
                // stays empty.
                if (!filterSelectModel.getCategoryId().equalsIgnoreCase("0"))
                    mainObject.addProperty("id", filterSelectModel.getCategoryId());
                // An empty filter type means no range was picked, so min and max are left out of
                // the request.
                if (!filterSelectModel.getFilterType().equalsIgnoreCase("")) {
                    mainObject.addProperty("filterType", filterSelectModel.getFilterType());
                    mainObject.addProperty("min", filterSelectModel.getDiscountPriceMin());
                    mainObject.addProperty("max", filterSelectModel.getDiscountPriceMax());
                }
                //api call
                callProductListAPI(mainObject);

            }

        }
    }

    @Override
    public void onItemSelectwishLis(SearchResult searchResult, int pos) {
        callApiwishLis(searchResult);
    }

    /**
     * Posts the row's size, product id and variant id with a fixed quantity of "1", along with the
     * token field. On a 2xx reply, both status branches show the server's message. Any other HTTP
     * status shows a generic text.
     */
    private void callApiwishLis(SearchResult searchResult) {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface api = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        JsonObject object = new JsonObject();
        object.addProperty("productSize", searchResult.getSize());
        object.addProperty("productId",  searchResult.getProductId());
        object.addProperty("variantId",  searchResult.getVariantId());
        object.addProperty("quantity", "1");
        api.addwishlist(token, object).enqueue(new Callback<WishlistResponse>() {
            @Override
            public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    WishlistMeta meta = response.body().getMeta();
                    if (meta.getStatus()) {
                        Toast.makeText(getApplicationContext(), meta.getMsg(), Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getApplicationContext(), meta.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProductListSearchActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<WishlistResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onEditItemSelectAddtocart(SearchResult searchResult, int pos) {
        Toast.makeText(this, "Addtocart", Toast.LENGTH_SHORT).show();

        callApiAddtocart(searchResult);
    }
    /**
     * Builds the request like the wishlist call, but with selectQuantity "1", and adds
     * productFlavour only when the row has one. A true status opens the confirmation dialog with
     * the server message and a false status toasts it. A non-2xx reply gives a generic toast.
     */
    private void callApiAddtocart(SearchResult searchResult) {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface api = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        JsonObject object = new JsonObject();
        object.addProperty("productId", searchResult.getProductId());
        object.addProperty("variantId", searchResult.getVariantId());
        object.addProperty("selectQuantity", "1");
        object.addProperty("productSize", searchResult.getSize());
        if (searchResult.getFlavour() != null)
            object.addProperty("productFlavour", searchResult.getFlavour());
        api.getAddToCart(token, object).enqueue(new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    AddToCartMeta meta = response.body().getMeta();
                    if (meta.getStatus()) {
                        showDialog(meta.getMsg());

                    } else {

                        Toast.makeText(getApplicationContext(), meta.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ProductListSearchActivity.this, "SomeThing went Wrong", Toast.LENGTH_SHORT).show();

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
     * Shows the server message in a dialog that neither Back nor an outside tap can close, so OK
     * is the only way out.
     */
    private void showDialog(String msg) {

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Passing the content view as parent with attachToRoot false lets the layout's own size
        // parameters apply without adding the view to the screen.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.add_to_cart_response_dilaoge, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // The animation style is set after create, once the dialog has a window to carry it.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        alertDialog.show();
        // The cancel rules are set after show and hold for the rest of the dialog's life.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Button buttonOk = dialogView.findViewById(R.id.buttonOk);
        TextView order_status_text = dialogView.findViewById(R.id.order_status_text);
        // The title is "Information" only when the message matches the one-vendor-at-a-time notice
        // exactly. Any other text, even with slightly different wording, gets "Success".
        if (msg.equals("You can added only one vendor product at a time."))
            order_status_text.setText("Information");
        else
            order_status_text.setText("Success");

        TextView response_text = dialogView.findViewById(R.id.response_text);
        response_text.setText(msg);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_down);
                alertDialog.cancel();
            }
        });
    }


}
