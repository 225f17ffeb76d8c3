/*
 * Shows the user's stored referral code and lets them share it as plain text through the system
 * chooser. It also loads the two reward values from the server. initId reads the code from local
 * storage and looks up the views before any listener is attached. The reward request sends the
 * saved token and fills the two offer labels when it returns.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.referearn_model.ReferEarnModel;
import com.dalletix.utils.MyPefDatabase;
import com.dalletix.utils.Preferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefferAndEarnActivity extends AppCompatActivity {
    Button btnShareCodeWithYourFriends;
    ImageView imgback;
    TextView tvYourRefferelCode,tvupto_twenty_per_off,tvflat_thirty_per_off;
    /**
     * Loaded in initId and read at click time, when "NA" or empty means there is nothing to share.
     */
    String referralCode="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reffer_and_earn);

        initId();

        btnShareCodeWithYourFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either value, in any letter case, shows "Not Applicable" instead of opening the
                // share sheet.
                if (referralCode.equalsIgnoreCase("NA")||referralCode.equalsIgnoreCase(""))
                {
                    Toast.makeText(RefferAndEarnActivity.this, "Not Applicable", Toast.LENGTH_SHORT).show();
                }
                else {

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");


                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hoperay referral code");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, referralCode);
                    // createChooser makes the system ask which app to use even when a default is
                    // set.
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }

            }
        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
        callApiReferEarn();
    }

    private void callApiReferEarn() {
        String token = Preferences.getToken(this, "token");
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        // Made non-cancelable, so the user cannot dismiss the spinner; only the callback closes
        // it.
        progressDialog.setCancelable(false);
        ApiInterface  apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        apiInterface.callApiRefferearn(token).enqueue(new Callback<ReferEarnModel>() {
            @Override
            public void onResponse(Call<ReferEarnModel> call, Response<ReferEarnModel> response) {
                progressDialog.dismiss();
                // A non-2xx response, or one without data, leaves both reward labels unchanged and
                // shows no message.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null){
                    ReferEarnModel referEarnModel=response.body();

                    // Concatenating with "" turns whatever getYou returns into its string form for
                    // the label.
                    tvupto_twenty_per_off.setText(""+referEarnModel.getData().getYou());
                    tvflat_thirty_per_off.setText(""+referEarnModel.getData().getReferredTO());
                }
            }

            @Override
            public void onFailure(Call<ReferEarnModel> call, Throwable t) {
                progressDialog.dismiss();
                // A network or parsing failure shows the exception's message, and the labels keep
                // their layout text.
                Toast.makeText(RefferAndEarnActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initId() {
        referralCode= MyPefDatabase.getFromDB(this,"referral_code");
        imgback=findViewById(R.id.imgback);
        tvYourRefferelCode=findViewById(R.id.tvYourRefferelCode);
        tvYourRefferelCode.setText(""+referralCode);

        btnShareCodeWithYourFriends=findViewById(R.id.btnShareCodeWithYourFriends);
        tvupto_twenty_per_off=findViewById(R.id.tvupto_twenty_per_off);
        tvflat_thirty_per_off=findViewById(R.id.tvflat_thirty_per_off);
    }
}
