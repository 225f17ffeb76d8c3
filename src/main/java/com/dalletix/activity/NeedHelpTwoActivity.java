/*
 * Loads help entries from the legal-information endpoint with the stored token and lists their
 * order-enquiry items; tapping one opens NeedHelponeActivity with that entry's key and
 * description. onCreate binds the views and starts setListdata, whose success callback fills
 * orderEnquiries and then calls setDataonRec to attach the adapter. The activity is itself the
 * adapter's click listener, which is how taps reach iteemcleeckNeedHelp.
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
import com.dalletix.adapter.NeedHelpAdapterTwo;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.faqGetFaqModel.FaqGetFaqModel;
import com.dalletix.model.faqGetFaqModel.OrderEnquiry;
import com.dalletix.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NeedHelpTwoActivity extends AppCompatActivity implements NeedHelpAdapterTwo.NeedhelpListenerTwo {
    RecyclerView recyclerView;
    List<String> stringList;
    ImageView back_img;
    NeedHelpAdapterTwo helpAdapter;
    List<OrderEnquiry> orderEnquiries;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_help_two);
        recyclerView = findViewById(R.id.reclerview_needhelptwo);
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

        String token = Preferences.getToken(this, "token");

        ProgressDialog mProgressDialog = new ProgressDialog();
        mProgressDialog.show(getSupportFragmentManager(), "test");
        // Non-cancelable, so the dialog stays until one of the callbacks dismisses it.
        mProgressDialog.setCancelable(false);
        Call<FaqGetFaqModel> call = ApiClient.getRetrofitClient(this).create(ApiInterface.class).getapiLegalInformation(token);
        call.enqueue(new Callback<FaqGetFaqModel>() {
            @Override
            public void onResponse(Call<FaqGetFaqModel> call, Response<FaqGetFaqModel> response) {

                mProgressDialog.dismiss();

                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {

                    FaqGetFaqModel getFaqModel = response.body();
                    orderEnquiries = new ArrayList<>();
                    // Only the first element of data is read, and its order-enquiry list becomes
                    // the rows. A non-2xx response, or one without data, builds no rows and shows
                    // no message.
                    orderEnquiries = getFaqModel.getData().get(0).getOrderEnquiry();
                    setDataonRec();
                }
            }

            @Override
            public void onFailure(Call<FaqGetFaqModel> call, Throwable t) {

                mProgressDialog.dismiss();
                // A transport failure shows the throwable's message, and no rows are built.
                Toast.makeText(NeedHelpTwoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Must run after orderEnquiries is set, because the adapter is built from that field. Each
     * call adds another item decoration, and it is called only from the success callback.
     */
    private void setDataonRec() {
        LinearLayoutManager layoutManage = new LinearLayoutManager(NeedHelpTwoActivity.this);
        recyclerView.setLayoutManager(layoutManage);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(NeedHelpTwoActivity.this, R.dimen.dp_0);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        helpAdapter = new NeedHelpAdapterTwo(NeedHelpTwoActivity.this, orderEnquiries, this);
        recyclerView.setAdapter(helpAdapter);
    }

    @Override
    public void iteemcleeckNeedHelp(OrderEnquiry orderEnquiry, int pos) {

        Intent intent = new Intent(NeedHelpTwoActivity.this, NeedHelponeActivity.class);
        // The extra keys "HEADER" and "Description" must match the keys NeedHelponeActivity reads;
        // extra keys are case-sensitive.
        intent.putExtra("HEADER", orderEnquiry.getKey());
        intent.putExtra("Description", orderEnquiry.getDescription());
        startActivity(intent);
    }

}
