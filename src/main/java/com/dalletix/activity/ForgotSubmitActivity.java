/*
 * Completes a password reset. The login identifier arrives as the "loginId" extra, and the user
 * enters a new password twice plus an OTP. submit validates these before postForgetPasswordApi
 * sends a ForgotPasswordPsot to the server. On a true status the sign-in screen opens with
 * FLAG_ACTIVITY_CLEAR_TOP and this screen finishes; a false status, a missing body or meta, and a
 * network failure each show a toast and leave the user here. ButterKnife binds the views in
 * onCreate.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.dalletix.model.forgotpassword.ForgotPasswordPsot;
import com.dalletix.model.forgotpassword.ForgotpasswordResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotSubmitActivity extends AppCompatActivity {
    @BindView(R.id.editText_newPassword)
    EditText etnewpassword;

    @BindView(R.id.editText_confirmPassword)
    EditText etConfirmpassword;

    @BindView(R.id.editText_otp)
    EditText etOTP;
    /**
     * Stays null when the launching intent lacks a "loginId" extra, and is then passed to
     * setLoginId as null.
     */
    String loginid;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_submit_new);
        ButterKnife.bind(this);
        settoolbar();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("loginId")) {
                loginid = bundle.getString("loginId");
            }
        }
    }


    /**
     * Checks run in order and only the first failure is reported: the two passwords must match,
     * then the OTP must be non-empty. Two empty password fields count as matching.
     */
    @OnClick(R.id.button_forgot_submit)
    public void submit() {

        if (!etConfirmpassword.getText().toString().equals(etnewpassword.getText().toString())) {
            Toast.makeText(this, "Password does not exist", Toast.LENGTH_SHORT).show();
        } else if (etOTP.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "OTP Field cannot be empty", Toast.LENGTH_SHORT).show();
        } else {
            postForgetPasswordApi();
        }
    }

    /**
     * Same toolbar setup as the previous screen: toolbar2 becomes the action bar and its back
     * image leaves this screen.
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
                    ForgotSubmitActivity.super.onBackPressed();
                }
            });
        }
    }


    /**
     * Hides the keyboard, shows the progress dialog, fills the request object from loginid and the
     * fields, and enqueues it; the callbacks dismiss the dialog.
     */
    public void postForgetPasswordApi() {
        hideSoftKeyboard();
        progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");

        ForgotPasswordPsot forgotPasswordPsot = new ForgotPasswordPsot();
        forgotPasswordPsot.setLoginId(loginid);
        forgotPasswordPsot.setNewPassword(etnewpassword.getText().toString());
        // The OTP is sent as an int, so leading zeros are dropped; for example, "0420" is sent as
        // 420.
        forgotPasswordPsot.setOtp(Integer.parseInt(etOTP.getText().toString()));
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);

        // Retrofit's enqueue runs the request in the background and delivers the callbacks on
        // Android's main thread, so they may touch views directly.
        Call<ForgotpasswordResponse> call = apiInterface.setnewpassword(forgotPasswordPsot);
        call.enqueue(new Callback<ForgotpasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotpasswordResponse> call, Response<ForgotpasswordResponse> response) {
                progressDialog.dismiss();
                ForgotpasswordResponse forgotpasswordResponse = response.body();

                // A missing body or meta block is reported as a generic error rather than as a
                // wrong code.
                if (forgotpasswordResponse != null && forgotpasswordResponse.getMeta() != null) {
                    if (forgotpasswordResponse.getMeta().getStatus()) {
                        // CLEAR_TOP closes the activities above an existing SignInActivity in the
                        // task, and finish closes this screen too, so back does not return here.
                        startActivity(new Intent(ForgotSubmitActivity.this, SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }else {
                        Toast.makeText(ForgotSubmitActivity.this, "OTP does not Exist.", Toast.LENGTH_SHORT).show();
                    }
                }else
                {
                    Toast.makeText(ForgotSubmitActivity.this, "Something Went Wrong.Please try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ForgotpasswordResponse> call, Throwable t) {
                // Transport failures show the throwable's message and leave the entered values in
                // place for another attempt.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sets the window's soft input mode so the keyboard stays hidden, then closes the keyboard
     * that is currently open.
     */
    private void hideSoftKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
