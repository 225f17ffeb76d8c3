/*
 * Fetches the transaction history for the stored token and shows it as a vertical list. onCreate
 * inflates the layout into the base activity's frame, reads the token, binds the views and sets up
 * the toolbar with only the back icon and the logo, then starts the request. A successful response
 * stores the list in transactionHistory, which setDataRecyView then reads to build the adapter. A
 * progress dialog that cannot be dismissed covers the request and is closed in both callbacks.
 */
package com.dalletix.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.TransactionHistoryAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.transctionhistorymodel.Datum;
import com.dalletix.model.transctionhistorymodel.GetTransctionHistoryModel;
import com.dalletix.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionHistoryActivity extends BaseActivity {
    /**
     * Read in onCreate before the request is made and sent with that request.
     */
    String token = "";
    LinearLayout ll_middle_logo, tool_search_layout, ll_activityname, llHide;
    private ImageView more_left, imgBack, imgSearch;
    RelativeLayout relativeLayoutCartHide;
    List<Datum> transactionHistory;
    TransactionHistoryAdapter transactionHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.activity_transaction_history, frameLayout);
        token = Preferences.getToken(this, "token");
        // Must run before the visibility calls below, because those view fields stay null until
        // init binds them.
        init();
        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        ll_middle_logo.setVisibility(View.VISIBLE);

        callApiTransctionHistoriApi();

    }

    private void init() {
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname = findViewById(R.id.ll_activityname);
        llHide = findViewById(R.id.ll_hide);
        relativeLayoutCartHide = findViewById(R.id.ll_cart);

        // The cart layout from the base toolbar is hidden on this screen.
        relativeLayoutCartHide.setVisibility(View.GONE);
    }

    private void callApiTransctionHistoriApi() {
        final ProgressDialog progressDialog = new ProgressDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        progressDialog.show(fragmentManager, "test");
        // With cancel turned off, back cannot dismiss the dialog while the request runs; only the
        // callbacks close it.
        progressDialog.setCancelable(false);

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        retrofit2.Call<GetTransctionHistoryModel> transactionHistoryCall = apiInterface.getTransctionHistoryApi(token);
        transactionHistoryCall.enqueue(new Callback<GetTransctionHistoryModel>() {
            @Override
            public void onResponse(Call<GetTransctionHistoryModel> call, Response<GetTransctionHistoryModel> response) {
                progressDialog.dismiss();
                // For a non-2xx response the dialog closes and no list or adapter is set up.
                if (response.isSuccessful()) {
                    GetTransctionHistoryModel getTransctionHistoryModel = response.body();
                    transactionHistory = new ArrayList<>();
                    // transactionHistory has to be assigned before setDataRecyView, which reads
                    // the field rather than taking an argument.
                    transactionHistory = getTransctionHistoryModel.getData();
                    setDataRecyView();
                }
            }

            @Override
            public void onFailure(Call<GetTransctionHistoryModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(TransactionHistoryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call makes a new layout manager and adapter over the current transactionHistory field.
     */
    private void setDataRecyView() {
        RecyclerView recyclerView = findViewById(R.id.recy_TransactionHistory);
        transactionHistoryAdapter = new TransactionHistoryAdapter(this, transactionHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(transactionHistoryAdapter);
    }

}
