/*
 * Shows the user's reward coin history: it puts the reward layout into the base activity's frame,
 * sets up the toolbar with only the back arrow and middle logo, and then asks the server for
 * reward data using the saved token. A progress dialog that the user cannot dismiss stays up while
 * the request runs. On success the total coin count goes on the button and the result list feeds a
 * RecyclerView. On a network failure the error message appears as a toast, while a non-success
 * HTTP reply only closes the dialog.
 */
package com.dalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.RewardPointAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.rewardPointModel.Result;
import com.dalletix.model.rewardPointModel.RewardPointModel;
import com.dalletix.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardPointActivity extends BaseActivity {


    private ImageView more_left, imgBack, imgSearch;
    LinearLayout tool_search_layout, ll_middle_logo, ll_activityname,llHide;
    RelativeLayout relativeLayoutCartHide, rL_what;
    Button btn_totalReward;
    RewardPointAdapter rewardPointAdapter;
    List<Result> rewardPoint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the base class's frameLayout before init(), so findViewById
        // finds both the shared toolbar views and this screen's views.
        getLayoutInflater().inflate(R.layout.activity_reward_point, frameLayout);

        // init() must come first because the visibility calls below and the response callback use
        // fields that are null until it runs.
        init();
        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        ll_middle_logo.setVisibility(View.VISIBLE);
        callApiRewardPoint();

    }


    private void callApiRewardPoint() {
        // Assigns the token field from the base class, read from Preferences under the key
        // "token", and sends it with the request.
        token = Preferences.getToken(this, "token");
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        // Because the dialog cannot be cancelled, only the two callbacks below close it.
        progressDialog.setCancelable(false);
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<RewardPointModel> call = apiInterface.getRewardPointApi(token);
        call.enqueue(new Callback<RewardPointModel>() {
            @Override
            public void onResponse(Call<RewardPointModel> call, Response<RewardPointModel> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    RewardPointModel rewardPointModel = response.body();
                    // For example, if getTotalCoin() returns 120, the button reads "Total Earned
                    // Coins : 120".
                    btn_totalReward.setText("Total Earned Coins : " + rewardPointModel.getData().getTotalCoin());

                    rewardPoint = new ArrayList<>();

                    rewardPoint = rewardPointModel.getData().getResult();
                    // rewardPoint must be assigned before this call, because the adapter is built
                    // from it.
                    setDataRecyView();
                }
            }

            @Override
            public void onFailure(Call<RewardPointModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(RewardPointActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Builds a new adapter and layout manager on each call, so it shows whatever list rewardPoint
     * holds at that moment.
     */
    private void setDataRecyView() {

        RecyclerView recy_rewardPoint = findViewById(R.id.recy_rewardPoint);
        rewardPointAdapter = new RewardPointAdapter(this, rewardPoint);
        recy_rewardPoint.setLayoutManager(new LinearLayoutManager(this));
        recy_rewardPoint.setAdapter(rewardPointAdapter);

    }

    private void init() {
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname = findViewById(R.id.ll_activityname);
        rL_what = findViewById(R.id.rL_what);
        llHide = findViewById(R.id.ll_hide);
        relativeLayoutCartHide = findViewById(R.id.ll_cart);
        // The cart area is hidden and rL_what is shown here, separately from the toolbar settings
        // made in onCreate.
        relativeLayoutCartHide.setVisibility(View.GONE);
        rL_what.setVisibility(View.VISIBLE);
        btn_totalReward =findViewById(R.id.btn_totalReward);


    }
}
