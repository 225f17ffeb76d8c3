/*
 * Loads help entries from the server with the stored token and lists them; tapping an entry may
 * open another screen, depending on its position. onCreate finds the views and starts setListdata.
 * That method's callback fills needHelps and only then calls setDataonRec to attach the layout
 * manager, decoration and HelpAdapter, so the list stays empty until a response with data arrives.
 * This activity is passed to the adapter as its listener, so taps come back through
 * iteemcleeckNeedHelp.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ItemOffsetDecoration;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.HelpAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.faqGetFaqModel.FaqGetFaqModel;
import com.dalletix.model.faqGetFaqModel.NeedHelp;
import com.dalletix.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpActivity extends AppCompatActivity implements HelpAdapter.NeedhelpListener {
    RecyclerView recyclerView;
    List<String> stringList;
    HelpAdapter helpAdapter;
    ImageView back_img;
    /**
     * Set from the first data element of the response and handed to the adapter by setDataonRec.
     */
    List<NeedHelp> needHelps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        recyclerView = findViewById(R.id.reclerview_needhelp);
        back_img = findViewById(R.id.back_img);
        setListdata();
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    public void setListdata() {
        // The stored "token" value is passed as the argument of getapiLegalInformation.
        String token = Preferences.getToken(this, "token");
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        // Not cancelable, so the dialog stays up until one of the two callbacks dismisses it.
        progressDialog.setCancelable(false);

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<FaqGetFaqModel> getFaqResponseCall = apiInterface.getapiLegalInformation(token);
        getFaqResponseCall.enqueue(new Callback<FaqGetFaqModel>() {
            @Override
            public void onResponse(Call<FaqGetFaqModel> call, Response<FaqGetFaqModel> response) {
                progressDialog.dismiss();
                // A non-success status, or an answer without data, only closes the dialog, and no
                // list is shown.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                    FaqGetFaqModel getFaqResponse = response.body();

                    needHelps = new ArrayList<>();
                    // Only the first data element is used; with three elements, only the first
                    // one's needHelp list is shown. The new ArrayList on the line above is
                    // replaced here at once.
                    needHelps = getFaqResponse.getData().get(0).getNeedHelp();
                    setDataonRec();
                }
            }

            @Override
            public void onFailure(Call<FaqGetFaqModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HelpActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call adds another ItemOffsetDecoration, so a second call would stack offsets; here it
     * runs once per successful response.
     */
    private void setDataonRec() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.dp_0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        helpAdapter = new HelpAdapter(this, needHelps, this);
        recyclerView.setAdapter(helpAdapter);
    }

    @Override
    public void iteemcleeckNeedHelp(NeedHelp needhelpData, int position) {
        // Only positions 0 and 1 navigate. Position 0 opens NeedHelpTwoActivity with no extras.
        // Position 1 opens NeedHelponeActivity with the item's key as "HEADER" and its description
        // as "Description". Other positions do nothing.
        if (position == 0) {
            startActivity(new Intent(HelpActivity.this, NeedHelpTwoActivity.class));

        } else if (position == 1) {
            Intent intent = new Intent(HelpActivity.this, NeedHelponeActivity.class);
            intent.putExtra("HEADER", needhelpData.getKey());
            intent.putExtra("Description", needhelpData.getDescription());
            startActivity(intent);
        }
    }
}
