/*
 * Shows a contact form with name, query and description fields and sends the three values as one
 * JSON object to the contact-us API, using the stored token. onClickQueruSubmit is public, takes a
 * View and returns void, which is the signature a layout onClick attribute expects. It calls
 * senddatatoServer only after all three fields pass the empty check.
 */
package com.dalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.contactusModel.ContactusModel;
import com.dalletix.utils.Preferences;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends AppCompatActivity {
    ImageView img_Contactus_back;
    EditText et_Name, et_Query, et_Description;
    String strName,strQuery,strDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initID();

        // The back icon behaves like the system back action.
        img_Contactus_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }



    private void initID() {
        img_Contactus_back = findViewById(R.id.img_Contactus_back);
        et_Name = findViewById(R.id.et_Name);
        et_Query = findViewById(R.id.et_Query);
        et_Description = findViewById(R.id.et_Description);
    }

    /**
     * Checks run in order and stop at the first empty field, so only that field gets an error. For
     * example, with both name and query empty, only name is flagged. A field holding only spaces
     * counts as filled.
     */
    public void onClickQueruSubmit(View view) {
        if(et_Name.getText().toString().length() < 1){
            et_Name.setError("Enter Name");
        }else if (et_Query.getText().toString().length() < 1){
            et_Query.setError("Enter Query");
        }else if (et_Description.getText().toString().length() < 1){
            et_Description.setError("Enter Description");
        }else {
            senddatatoServer();

        }


    }

    private void senddatatoServer() {
        // The token is read at send time, so the current stored value is used for every submit.
        String token = Preferences.getToken(ContactUsActivity.this, "token");
        strName = et_Name.getText().toString();
        strQuery = et_Query.getText().toString();
        strDescription = et_Description.getText().toString();

        // The body carries the keys name, query and description, each taken from the field text as
        // entered.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("name",strName);
            jsonObject.addProperty("query",strQuery);
            jsonObject.addProperty("description",strDescription);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The progress dialog cannot be dismissed by the user; both callbacks dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);

        ApiInterface apiInterface = ApiClient.getRetrofitClient(ContactUsActivity.this).create(ApiInterface.class);
        apiInterface.callApicontactus(token,jsonObject).enqueue(new Callback<ContactusModel>() {
            @Override
            public void onResponse(@NotNull Call<ContactusModel> call, @NotNull Response<ContactusModel> response) {
                progressDialog.dismiss();
                ContactusModel contactusModel = response.body();
                // A null body, from a non-2xx response or an empty reply, falls back to a generic
                // message instead of reading the meta object.
                String msg = contactusModel != null ? contactusModel.getMeta().getMsg() : "Something went wrong";
                // The fields are cleared only on success, so a refused or failed query keeps its
                // text for another try.
                if(contactusModel != null && contactusModel.getMeta().getStatus()){
                    et_Name.setText("");
                    et_Query.setText("");
                    et_Description.setText("");
                    Toast.makeText(ContactUsActivity.this,""+msg,Toast.LENGTH_SHORT).show();

                }else {
                    Toast.makeText(ContactUsActivity.this,""+msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ContactusModel> call, @NotNull Throwable t) {
                // On a network or conversion failure, the error message is shown and the form
                // keeps its text.
                progressDialog.dismiss();
                Toast.makeText(ContactUsActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();

            }
        });


    }
}
