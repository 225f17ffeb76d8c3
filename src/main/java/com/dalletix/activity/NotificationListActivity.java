/*
 * Fetches the user's notifications with the stored token and lists them in a vertical
 * RecyclerView. onCreate binds the views with initID, then callApiNotficationList shows a
 * non-cancelable progress dialog and enqueues the request. On a 2xx reply it stores the returned
 * data and calls setDataOnRecy to attach the adapter. The back icon returns to the previous
 * screen.
 */
package com.dalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.NotificationListAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.notificationlistModel.Datum;
import com.dalletix.model.notificationlistModel.NotificationListModel;
import com.dalletix.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationListActivity extends AppCompatActivity {
    RecyclerView recyc_notificationList;
    ImageView img_NotificationIcon_back;
    NotificationListAdapter notificationListAdapter;
    List<Datum> notificationData;
    String token="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        initID();
        callApiNotficationList();

        img_NotificationIcon_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
    }

    private void callApiNotficationList() {
        // The token is read from Preferences on each call and kept in the field.
        token = Preferences.getToken(this, "token");
        ProgressDialog mProgressDialog = new ProgressDialog();
        mProgressDialog.show(getSupportFragmentManager(), "test");
        mProgressDialog.setCancelable(false);
        Call<NotificationListModel> call = ApiClient.getRetrofitClient(this).create(ApiInterface.class).callApiNotificationList(token);
        call.enqueue(new Callback<NotificationListModel>() {
            @Override
            public void onResponse(Call<NotificationListModel> call, Response<NotificationListModel> response) {

                mProgressDialog.dismiss();

                // Only a 2xx reply builds the list. Any other status dismisses the dialog and
                // shows nothing, and a transport failure shows the throwable's message.
                if (response.isSuccessful()) {

                    NotificationListModel notificationListModel = response.body();
                    notificationData = new ArrayList<>();
                    // notificationData is the list object from the response body; setDataOnRecy
                    // builds the adapter from it.
                    notificationData = notificationListModel.getData();
                    setDataOnRecy();
                }

            }

            @Override
            public void onFailure(Call<NotificationListModel> call, Throwable t) {
                mProgressDialog.dismiss();
                Toast.makeText(NotificationListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void setDataOnRecy() {
        // Looks up the RecyclerView again by the same id that initID already bound, then sets a
        // vertical linear layout and a new adapter over notificationData.
        recyc_notificationList = findViewById(R.id.recyc_notificationList);
        notificationListAdapter= new NotificationListAdapter(this,notificationData);
        recyc_notificationList.setLayoutManager(new LinearLayoutManager(this));
        recyc_notificationList.setAdapter(notificationListAdapter);
    }

    private void initID() {
        img_NotificationIcon_back = findViewById(R.id.img_NotificationIcon_back);
        recyc_notificationList = findViewById(R.id.recyc_notificationList);
    }
}
