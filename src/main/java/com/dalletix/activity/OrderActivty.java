/*
 * Lists the user's past orders inside the shell that BaseActivity provides. onCreate inflates the
 * order layout into the inherited frameLayout. It then runs init to look up views and read the
 * token, and adjusts the shared toolbar to show the back arrow and the centre logo. Orders are
 * fetched in onResume, not onCreate, so the list reloads each time the screen comes back to the
 * front. An empty result reveals a panel whose browse button leads to MainHomeActivity.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.OrderListAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.orderhistory.Datum;
import com.dalletix.model.orderhistory.OrderHistoryResponse;
import com.dalletix.utils.Preferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderActivty extends BaseActivity {
    /**
     * Read from Preferences in init and sent unchanged with every order request.
     */
    private String token = "";
    private OrderListAdapter ordersAdapter;
    /**
     * Replaced by each successful response that has a body.
     */
    List<Datum> orderResultList;
    private RecyclerView recyclerViewOrder;
    LinearLayout ll_middle_logo;
    Button browse;
    LinearLayout llHide;
    RelativeLayout relativeLayoutCartHide;
    private ImageView more_left;
    private ImageView imgBack;
    private ImageView imgSearch;
    LinearLayout tool_search_layout;
    LinearLayout ll_activityname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating into frameLayout places this layout inside BaseActivity's container, so the
        // views below are found in the same window.
        getLayoutInflater().inflate(R.layout.activity_order_activty, frameLayout);
        // Leaves bottom navigation item 1 unchecked on this screen.
        bottomNavigationView.getMenu().getItem(1).setChecked(false);
        // init must run before the visibility calls below, since it assigns every view they use.
        init();
        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        ll_middle_logo.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP together with finish returns to an existing MainHomeActivity instead
                // of adding it on top of this screen.
                startActivity(new Intent(getApplicationContext(), MainHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again after every return from another screen, so the list
        // reflects the latest server data.
        callOrdersAPI();
    }

    private void init() {
        token = Preferences.getToken(this, "token");
        recyclerViewOrder = findViewById(R.id.recyclerView_order);
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname = findViewById(R.id.ll_activityname);
        browse = findViewById(R.id.browse_button);
        llHide = findViewById(R.id.ll_hide);
        relativeLayoutCartHide = findViewById(R.id.ll_cart);
        // The cart area is hidden on this screen.
        relativeLayoutCartHide.setVisibility(View.GONE);
        // Reassigns the inherited bottomNavigationView to the nav_view1 view in this window.
        bottomNavigationView = findViewById(R.id.nav_view1);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));


    }

    public void callOrdersAPI() {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        // Not cancelable, so only the callbacks close the spinner.
        progressDialog.setCancelable(false);

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();

        Call<OrderHistoryResponse> myOrders = apiInterface.getOrder(token);
        myOrders.enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(@NotNull Call<OrderHistoryResponse> call, @NotNull Response<OrderHistoryResponse> response) {
                progressDialog.dismiss();
                // A non-2xx response only dismisses the dialog; no toast appears and the previous
                // list stays.
                if (response.isSuccessful()) {
                    OrderHistoryResponse result = response.body();
                    // A 2xx answer with no parsed body gets the generic toast.
                    if (result == null) {
                        Toast.makeText(OrderActivty.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    } else {
                        orderResultList = result.getData();
                        // An empty list reveals ll_hide with the browse button, and the recycler
                        // keeps any earlier adapter. Orders hide it again.
                        if (orderResultList.size() == 0) {
                            llHide.setVisibility(View.VISIBLE);
                        } else {
                            llHide.setVisibility(View.GONE);
                            setOrderData(orderResultList);
                        }

                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<OrderHistoryResponse> call, @NotNull Throwable t) {
                progressDialog.dismiss();
                // Transport failures show the exception message and keep whatever list was already
                // shown.
                Toast.makeText(OrderActivty.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setOrderData(List<Datum> orders) {
        // A new adapter and layout manager replace the old ones on each call, so a refresh
        // rebuilds the list from the new orders.
        ordersAdapter = new OrderListAdapter(this, orders);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewOrder.setAdapter(ordersAdapter);
    }

}
