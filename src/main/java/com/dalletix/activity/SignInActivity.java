/*
 * Decides on launch whether to show the form at all. An "isLogout" extra first clears the stored
 * login flag, and a set flag then skips straight to the home screen without inflating the layout.
 * The sign-in button checks that both fields are filled and posts a LoginPost. On a true meta
 * status, saveLogin stores the token, the serialized login data and the profile fields, and then
 * openHome starts the home screen and finishes this one. The KEY_ constants are inherited from the
 * ConstantValue interface this class implements.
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
import com.dalletix.api.ConstantValue;
import com.dalletix.model.login.LoginPost;
import com.dalletix.model.login.LoginResponse;
import com.dalletix.model.login.LoginResultData;
import com.dalletix.utils.MyPefDatabase;
import com.dalletix.utils.Preferences;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. Signs in with a login id and password and keeps what the other screens read: the
 * token, the login data, the login flag and the user's name, email, mobile and referral code. A
 * user who is signed in already goes straight to the home screen.
 */
public class SignInActivity extends AppCompatActivity implements View.OnClickListener, ConstantValue {

    /**
     * These stay null when onCreate returns early, which is harmless because no click listener is
     * set in that case.
     */
    EditText etLoginId;
    EditText etPassword;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TokenInterceptor opens this screen with "isLogout" when the server refuses the token.
        if (getIntent().getBooleanExtra("isLogout", false)) {
            // Only the flag is cleared; the token and the other saved values stay until the next
            // sign-in overwrites them.
            Preferences.saveBoolean(this, KEY_IS_LOGIN, false);
        }
        if (Preferences.getBoolean(this, KEY_IS_LOGIN)) {
            // Returning before setContentView means the form is never built for a signed-in user.
            openHome();
            return;
        }
        setContentView(R.layout.activity_sign_in);
        etLoginId = findViewById(R.id.et_login_id);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_sign_in).setOnClickListener(this);
        findViewById(R.id.tv_forgot_password).setOnClickListener(this);
        findViewById(R.id.tv_create_account).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                // The login id is trimmed before the check but the password is not, so a password
                // made only of spaces passes and is sent as typed.
                if (etLoginId.getText().toString().trim().isEmpty() || etPassword.getText().toString().isEmpty()) {
                    Toast.makeText(this, "Enter your login id and password", Toast.LENGTH_SHORT).show();
                } else {
                    signIn();
                }
                break;
            case R.id.tv_forgot_password:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.tv_create_account:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
        }
    }

    private void signIn() {
        progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        LoginPost loginPost = new LoginPost();
        // The server sees the trimmed id, while the password goes unchanged.
        loginPost.setLoginId(etLoginId.getText().toString().trim());
        loginPost.setPassword(etPassword.getText().toString());
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        apiInterface.createLoginUser(loginPost).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progressDialog.dismiss();
                LoginResponse loginResponse = response.body();
                // Null for any non-2xx reply or an empty body; the message is generic then because
                // no meta is available.
                if (loginResponse == null) {
                    Toast.makeText(SignInActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (loginResponse.getMeta().getStatus()) {
                    // Saved before openHome, so the home screen finds the token and the flag
                    // already written.
                    saveLogin(loginResponse.getData());
                    openHome();
                } else {
                    Toast.makeText(SignInActivity.this, loginResponse.getMeta().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void saveLogin(LoginResultData data) {
        // Stored under its own key, apart from the serialized data object.
        Preferences.saveToken(this, KEY_AUTH_KEY, data.getToken());
        try {
            Preferences.writeObject(this, KEY_LOGIN_DATA, data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Set after the token and the data object have been written.
        Preferences.saveBoolean(this, KEY_IS_LOGIN, true);
        // These four profile values go to MyPefDatabase, not Preferences, so any screen reading
        // them must use that store.
        MyPefDatabase.saveInDB(this, KEY_USER_Name_, data.getFullName());
        MyPefDatabase.saveInDB(this, KEY_USER_EMAIL_, data.getUserEmailId());
        MyPefDatabase.saveInDB(this, KEY_USER_MOBILE_, data.getMobile());
        MyPefDatabase.saveInDB(this, KEY_REFERRAL_CODE, data.getReferralCode());
    }

    private void openHome() {
        // Finishing removes sign-in from the back stack, so Back from home does not return to it.
        startActivity(new Intent(this, MainHomeActivity.class));
        finish();
    }
}
