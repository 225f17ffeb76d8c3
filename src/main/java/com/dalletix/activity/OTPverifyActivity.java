/*
 * Verifies a four digit OTP for a mobile number and can ask the server to send the code again.
 * onCreate takes the number from the launching intent or from GlobalData, shows it, and calls
 * resend at once when the intent's status is "1". Taps on the continue and resend views reach
 * onViewClicked through the ButterKnife binding. Continue checks the PIN length before
 * callcontineybutton posts the PIN. Both requests run asynchronously through Retrofit and show a
 * ProgressDialog until their callback. Each reports the server's message in a toast, and only a
 * successful verify moves on to SignInActivity.
 */
package com.dalletix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.dalletix.model.otp.OtpMeta;
import com.dalletix.model.otp.OtpPost;
import com.dalletix.model.otp.OtpResponse;
import com.dalletix.utils.GlobalData;
import com.google.gson.JsonObject;

import me.philio.pinentry.PinEntryView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPverifyActivity extends AppCompatActivity {
    /**
     * Looked up by id in onCreate; it points at the same R.id.otp_value1 view that ButterKnife
     * binds into otpValue1, and it is the one whose text is read.
     */
    PinEntryView pinEntryView;
    @BindView(R.id.otp_continue)
    Button otpContinue;
    TextView textViewMobile;
    /**
     * Both start empty, so the status check in onCreate does not meet null when no extras arrive;
     * status is filled only when the extras hold "mobilenumber".
     */
    String mobilenumber = "", status = "";
    Context context;
    /**
     * Holds only the dialog from callcontineybutton; resend keeps its own local dialog.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.otp_value1)
    PinEntryView otpValue1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverify);
        // Must run after setContentView so otpValue1 and otpContinue can be found and their click
        // listeners attached.
        ButterKnife.bind(this);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar2);

        textViewMobile = findViewById(R.id.mobileNo);
        pinEntryView = findViewById(R.id.otp_value1);
        // mobilenumber comes from the extras' "mobilenumber", or from GlobalData.mobile when there
        // are no extras; it is the number shown and the value resend and verify send.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            if (extra.containsKey("mobilenumber")) {
                mobilenumber = extra.getString("mobilenumber");
                status = extra.getString("status");
                textViewMobile.setText("We have sent 4 digit OTP on " + mobilenumber);
            }
        } else {
            mobilenumber = GlobalData.mobile;
            textViewMobile.setText("We have sent 4 digit OTP on " + GlobalData.mobile);
        }

        // Status "1" triggers a resend as soon as the screen opens, before the user asks; any
        // other value, including the default empty string, waits for a tap.
        if (status.equals("1")) {
            resend();
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);


            final ImageView mImageViewBack = toolbar.findViewById(R.id.imageback2);
            //setting on click listener to the back arrow
            mImageViewBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    @OnClick({R.id.otp_continue, R.id.resend_otp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.otp_continue:
                // Only the length is checked: "123" has length 3 and gets the toast, while four or
                // more characters go to the server unchanged.
                if (pinEntryView.getText().toString().length() < 4) {
                    Toast.makeText(this, "Enter four digit pin", Toast.LENGTH_SHORT).show();
                } else {
                    callcontineybutton();
                }
                break;
            case R.id.resend_otp:
                // Resend needs no PIN and can be tapped repeatedly; each tap starts a new request.
                resend();
                break;
        }
    }

    private void resend() {
        // A local dialog that shadows the field, so this callback dismisses its own dialog and
        // leaves the field untouched.
        ProgressDialog progressDialog=new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(),"test");
        JsonObject jsonObject = new JsonObject();
        // The server receives the number under the key "loginId" here, while verify sends it
        // through OtpPost.setMobile.
        jsonObject.addProperty("loginId", mobilenumber);
        ApiInterface apiService = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiService.resendOtp(jsonObject).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                progressDialog.dismiss();
                // A missing body leaves otpMeta null, which falls through to the generic
                // "Something went wrong" toast.
                OtpMeta otpMeta = response.body() != null ? response.body().getMeta() : null;
                // The success and failure branches both show the server's msg; the outcome differs
                // only when meta is absent.
                if (otpMeta != null && otpMeta.getStatus()) {
                    Toast.makeText(getApplicationContext(), otpMeta.getMsg(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), otpMeta != null ? otpMeta.getMsg() : "Something went wrong", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void callcontineybutton() {
        // Each call replaces the field with a fresh dialog, which the callbacks below dismiss.
        progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        OtpPost otpPost = new OtpPost();
        otpPost.setOtp(pinEntryView.getText().toString());
        otpPost.setMobile(mobilenumber);
        ApiInterface apiService = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        apiService.verifyOtp(otpPost).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                progressDialog.dismiss();
                OtpResponse otpResponse = response.body();
                OtpMeta otpMeta = otpResponse != null ? otpResponse.getMeta() : null;
                if (otpMeta != null && otpMeta.getStatus()) {
                    // On success the user goes to SignInActivity, and finish removes this screen
                    // so Back does not return to the OTP form.
                    startActivity(new Intent(OTPverifyActivity.this, SignInActivity.class));
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), otpMeta != null ? otpMeta.getMsg() : "Something went wrong", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Network or parsing failures show the Throwable's message; the user stays on this
                // screen and can retry.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

}
