/*
 * Collects a login identifier, sends it to the server as a JSON body with a single "loginId"
 * property, and on a true status opens ForgotSubmitActivity with the same identifier as the
 * "loginId" extra. ButterKnife.bind in onCreate fills the view fields, so nothing may touch them
 * before that call. A Next click first checks that the field is not empty;
 * setUpForgotPasswordRequest then hides the keyboard, shows a progress dialog and enqueues the
 * Retrofit call. The progressDialog field is shared between that method and its callbacks, and
 * both callbacks dismiss it.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.MetaDataResponse;
import com.dalletix.model.MetaDataResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {
    @BindView(R.id.et_forgot_emailNno)
    TextInputLayout etforgotEmailnNumber;

    @BindView(R.id.edit_field)
    TextInputEditText editText;

    @BindView(R.id.btn_forgot_next)
    Button buttonNext;

    /**
     * Created anew for each request and kept in a field so the asynchronous callbacks dismiss the
     * same instance that was shown.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        settoolbar();
    }

    /**
     * Makes toolbar2 the action bar with title and home icon hidden, and wires its back image to
     * back navigation; nothing happens when the layout has no toolbar2.
     */
    public void settoolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar2);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            ImageView imageViewBack = toolbar.findViewById(R.id.imageback2);
            imageViewBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ForgotPasswordActivity.super.onBackPressed();
                        }
            });
        }
    }


    /**
     * The button and the text-input layout both route here, but the layout's case does nothing, so
     * only the button acts.
     */
    @OnClick({R.id.btn_forgot_next, R.id.et_forgot_emailNno})
    public void onclickedView(View view) {
            switch (view.getId()) {
                case R.id.btn_forgot_next:
                   // Only an empty string is caught here; whitespace-only text passes and is sent
                   // as typed.
                   if(editText.getText().toString().isEmpty())
                   {
                       Toast.makeText(this, "Email Id does not Exist.", Toast.LENGTH_SHORT).show();
                   }else {
                       setUpForgotPasswordRequest();
                   }
                    break;

                case R.id.et_forgot_emailNno:
                    break;
            }

    }

    public void setUpForgotPasswordRequest() {
        hideSoftKeyboard();
        progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("loginId", editText.getText().toString());

        // A Retrofit client and service proxy are obtained from ApiClient on every request.
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<MetaDataResponse> call = apiInterface.forgotpasswordUser(jsonObject);
        call.enqueue(new Callback<MetaDataResponse>() {
            @Override
            public void onResponse(Call<MetaDataResponse> call, Response<MetaDataResponse> response) {
                // Dismissing first closes the dialog on every response, including HTTP error
                // responses where body() is null.
                progressDialog.dismiss();
                MetaDataResponse forgotPasswordResponse = response.body();
                // A null body and a missing meta block both lead to the failure toast, the same as
                // a false status.
                MetaDataResult metaDataResult = forgotPasswordResponse != null ? forgotPasswordResponse.getMeta() : null;
                if (metaDataResult != null && metaDataResult.getStatus()) {
                    Toast.makeText(ForgotPasswordActivity.this, metaDataResult.getMsg(), Toast.LENGTH_SHORT).show();
                    // The identifier is read before the field is cleared, so the next screen still
                    // receives the submitted value.
                    String loginId = editText.getText().toString();
                    editText.setText("");
                    startActivity(new Intent(ForgotPasswordActivity.this, ForgotSubmitActivity.class).putExtra("loginId", loginId));
                }else {
                    Toast.makeText(ForgotPasswordActivity.this, "Credential does not Exist.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MetaDataResponse> call, Throwable t) {
                // Network and conversion failures show the throwable's message in a long toast,
                // using the application context.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void hideSoftKeyboard() {
        // Closes the open keyboard, and the window's soft input mode keeps it hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
