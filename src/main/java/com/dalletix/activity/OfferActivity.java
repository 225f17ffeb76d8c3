/*
 * Fetches the offers available for the saved token and lists them. onCreate sets up the toolbar
 * and header, then starts callApiAlloffer. Its callback fills resultAllOffer and builds the
 * RecyclerView through setDataonRec. The activity is also the adapter's OfferListener, so a tapped
 * offer comes back to onSelectedofferData. That method opens OfferDetailsActivity with only the
 * offer's discount name.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.OfferAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.alloffermodel.AllOfferModel;
import com.dalletix.model.alloffermodel.Datum;
import com.dalletix.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferActivity extends AppCompatActivity implements OfferAdapter.OfferListener {

    /**
     * Created anew on every successful load; null until then.
     */
    OfferAdapter offerAdapter;
    /**
     * Set only when a response carries at least one offer; it is the list handed to the adapter.
     */
    List<Datum> resultAllOffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);

        setToolbar();
        ((TextView) findViewById(R.id.tv_header)).setText("All Offers");
        callApiAlloffer();
    }

    private void callApiAlloffer() {
        // The token stored under "token" in Preferences is sent as is, with no check for an empty
        // value.
        String token = Preferences.getToken(this, "token");
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        // Not cancelable, so the user cannot dismiss the spinner and use an empty screen; only the
        // callbacks close it.
        progressDialog.setCancelable(false);
        ApiInterface apiService = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        apiService.getApiAlloffer(token).enqueue(new Callback<AllOfferModel>() {
            @Override
            public void onResponse(Call<AllOfferModel> call, Response<AllOfferModel> response) {
                progressDialog.dismiss();
                AllOfferModel allOfferModel = response.body();
                // An empty list, or an answer without data, gets the same "No Offer Available"
                // toast as an unsuccessful response and leaves the list unset.
                if (response.isSuccessful() && allOfferModel != null && allOfferModel.getData() != null && allOfferModel.getData().size() > 0) {
                    // The empty ArrayList is discarded by the next assignment; resultAllOffer then
                    // holds whatever getData returns.
                    resultAllOffer = new ArrayList<>();
                    resultAllOffer = allOfferModel.getData();
                    setDataonRec();
                } else {
                    Toast.makeText(OfferActivity.this, "No Offer Available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AllOfferModel> call, Throwable t) {
                progressDialog.dismiss();
                // A transport failure shows the exception text and leaves the screen without a
                // list.
                Toast.makeText(OfferActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();


            }
        });
    }


    private void setDataonRec() {
        // Runs only after data has arrived, and it sets a new layout manager and adapter each time
        // it runs.
        RecyclerView recyclerViewOffers = findViewById(R.id.reclerview_wishlist);
        offerAdapter = new OfferAdapter(OfferActivity.this, resultAllOffer, this);
        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(OfferActivity.this));
        recyclerViewOffers.setAdapter(offerAdapter);
    }


    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.id_toolbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        // imageback2 is looked up inside the toolbar, and tapping it behaves like the system Back
        // key.
        ImageView mImageViewBack = toolbar.findViewById(R.id.imageback2);
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    @Override
    public void onSelectedofferData(Datum datum, int pos) {
        // Only the discount name crosses to the details screen, under "offer_data", the key
        // OfferDetailsActivity reads; the position is not used.
        Intent intent = new Intent(OfferActivity.this,OfferDetailsActivity.class);
        intent.putExtra("offer_data",datum.getDiscountName());
        startActivity(intent);
    }
}
