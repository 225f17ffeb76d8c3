/*
 * Sends the four fields as a SignUpPost without checking them, under a progress dialog that every
 * callback dismisses. On a true meta status it opens OTPverifyActivity with the trimmed mobile
 * number under "mobilenumber" and the string "0" under "status", then finishes. A false status
 * shows the server's message and keeps the form for a retry.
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
import com.dalletix.model.signup.SignUpPost;
import com.dalletix.model.signup.SignUpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates an account. The server sends a code to the mobile number, which OTPverifyActivity
 * confirms.
 */
public class SignUpActivity extends AppCompatActivity {

    /**
     * Read only when the sign-up button is tapped.
     */
    EditText etFullName;
    EditText etEmail;
    EditText etMobile;
    EditText etPassword;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        etFullName = findViewById(R.id.et_full_name);
        etEmail = findViewById(R.id.et_email);
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
    }

    private void signUp() {
        progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        // Captured as final so the callback passes on the very number that was sent, even if the
        // field is edited meanwhile.
        final String mobile = etMobile.getText().toString().trim();
        SignUpPost signUpPost = new SignUpPost();
        signUpPost.setFullName(etFullName.getText().toString().trim());
        signUpPost.setUserEmailId(etEmail.getText().toString().trim());
        signUpPost.setMobile(mobile);
        // Only the password keeps its surrounding spaces; the other three fields are trimmed.
        signUpPost.setPassword(etPassword.getText().toString());
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        apiInterface.createUser(signUpPost).enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                progressDialog.dismiss();
                SignUpResponse signUpResponse = response.body();
                // Null for a non-2xx reply or an empty body.
                if (signUpResponse == null) {
                    Toast.makeText(SignUpActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (signUpResponse.getMeta().getStatus()) {
                    // "status" goes as a String extra, not a number, so it has to be read back as
                    // a string.
                    startActivity(new Intent(SignUpActivity.this, OTPverifyActivity.class)
                            .putExtra("mobilenumber", mobile)
                            .putExtra("status", "0"));
                    // Finishing keeps Back on the OTP screen from reopening the filled form.
                    finish();
                } else {
                    Toast.makeText(SignUpActivity.this, signUpResponse.getMeta().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                // Network or parse errors land here, with the exception's own message.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
