/*
 * Reads the seven text fields into a hand-built JSON body and posts it with the token stored under
 * "token", through a Retrofit client made for this one call. A progress dialog covers the request,
 * and each callback path dismisses it first. When the server's meta status is true, the address
 * list is started with CLEAR_TOP and this screen finishes. A false status shows the server's
 * message; a missing body or a transport failure shows a generic or exception message. In those
 * cases the form stays as it was, so the user can retry.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.addaddress.AddAddressResponse;
import com.dalletix.utils.Preferences;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds an address with the fields of the edit-address dialog, then returns to a fresh address
 * list.
 */
public class AddAddressActivity extends AppCompatActivity {

    /**
     * Bound once in onCreate and read only when save is tapped. No field is checked, so empty
     * inputs go out as empty strings.
     */
    EditText et_name, et_country, et_state, et_pincode, et_city, et_streetadress, et_specialInst;
    /**
     * Kept in a field so the callbacks can dismiss it; each save replaces it with a new dialog.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        et_name = findViewById(R.id.et_name);
        et_country = findViewById(R.id.et_country);
        et_state = findViewById(R.id.et_state);
        et_pincode = findViewById(R.id.et_pincode);
        et_city = findViewById(R.id.et_city);
        et_streetadress = findViewById(R.id.et_streetadress);
        et_specialInst = findViewById(R.id.et_specialInst);
        findViewById(R.id.button_save_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAddress();
            }
        });
    }

    private void addAddress() {
        // Keys are sent exactly as spelled here, so renaming one changes what the server receives.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fullName", et_name.getText().toString());
        jsonObject.addProperty("country", et_country.getText().toString());
        jsonObject.addProperty("state", et_state.getText().toString());
        jsonObject.addProperty("pinCode", et_pincode.getText().toString());
        jsonObject.addProperty("city", et_city.getText().toString());
        jsonObject.addProperty("specialInstraction", et_specialInst.getText().toString());
        jsonObject.addProperty("streetAddress", et_streetadress.getText().toString());

        progressDialog = new ProgressDialog();
        // Shown before enqueue, so it is up for the whole request.
        progressDialog.show(getSupportFragmentManager(), "test");
        String token = Preferences.getToken(this, "token");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        // enqueue runs the call off the main thread, and ApiClient posts the callbacks back to the
        // main thread, so they may touch views and toasts.
        apiInterface.callAddNewAddress(token, jsonObject).enqueue(new Callback<AddAddressResponse>() {
            @Override
            public void onResponse(Call<AddAddressResponse> call, Response<AddAddressResponse> response) {
                progressDialog.dismiss();
                AddAddressResponse addAddressResponse = response.body();
                // Retrofit gives a null body for any non-2xx reply or an empty one.
                if (addAddressResponse == null) {
                    Toast.makeText(AddAddressActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (addAddressResponse.getMeta().getStatus()) {
                    Toast.makeText(AddAddressActivity.this, addAddressResponse.getMeta().getMsg(), Toast.LENGTH_SHORT).show();
                    // CLEAR_TOP recreates the address list below, which loads the new address.
                    startActivity(new Intent(AddAddressActivity.this, SelectAddressActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    // Finishing drops the form, so Back does not return to it.
                    finish();
                } else {
                    Toast.makeText(AddAddressActivity.this, addAddressResponse.getMeta().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AddAddressResponse> call, Throwable t) {
                // Reached on network or parse errors, not on HTTP error codes, which arrive in
                // onResponse.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
