/*
 * Lists the user's saved addresses and lets them pick one, edit or delete a row, add a new
 * address, or go on to order review. onCreate reads the token and calls callAddressListAPI, which
 * hands the server's list to setAddressData; that method builds an AddressAdapter with this
 * activity as its listeners. The adapter then calls back: onItemSelect records the chosen row, and
 * recyclerViewListClicked sends delete and edit taps to confirmation dialogs. Those dialogs call
 * the server and, on success, reload the whole list. selectedAddressAddressResults always holds
 * the latest loaded list, and every position passed from the adapter indexes into it.
 */
package com.dalletix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ItemOffsetDecoration;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.AddressAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.MetaDataResponse;
import com.dalletix.model.selectedaddress.SelectedAddressAddressResult;
import com.dalletix.model.selectedaddress.SelectedAddressMeta;
import com.dalletix.model.selectedaddress.SelectedAddressResponse;
import com.dalletix.model.selectedaddress.SelectedAddressResult;
import com.dalletix.utils.MyPefDatabase;
import com.dalletix.utils.Preferences;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectAddressActivity extends BaseActivity implements AddressAdapter.OnItemClick, AddressAdapter.RecyclerViewClickListener, AddressAdapter.ActiveListener {
    private ImageView more_left, imgBack, imgSearch;
    LinearLayout tool_search_layout, ll_middle_logo, ll_activityname;
    RelativeLayout relativeLayoutCartHide;
    RecyclerView recyclerView;


    AddressAdapter addressAdapter;
    Button btnAddNewAddress, order_review;
    /**
     * Set only by onItemSelect and cleared by each setAddressData. order_review passes it on and
     * refuses to continue while it is null.
     */
    private SelectedAddressAddressResult chosenAddress;

    /**
     * This field is declared here, so the methods of this class read this value, filled in
     * onCreate, rather than any base-class field with the same name.
     */
    String token = "";

    /**
     * Replaced on every successful load. The edit, delete and onClick paths all index it with
     * adapter positions.
     */
    private List<SelectedAddressAddressResult> selectedAddressAddressResults;

    /**
     * Starts as an empty object from init() and is replaced in onClick with the row at the tapped
     * position.
     */
    private SelectedAddressAddressResult selectedAddressAddressResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_select_address, frameLayout);
        // The bottom navigation comes from the base class and is hidden for this screen.
        bottomNavigationView.setVisibility(View.GONE);

        init();

        // The token must be read before the first load, because every API call in this class sends
        // it.
        token = Preferences.getToken(this, "token");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The decoration is added once here rather than in setAddressData, because
        // addItemDecoration adds to a list of decorations and each reload would otherwise stack
        // another offset.
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this, R.dimen.dp_1);
        recyclerView.addItemDecoration(itemOffsetDecoration);

        callAddressListAPI(token);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void init() {

        // Gives the field a non-null value before any row is tapped.
        selectedAddressAddressResult = new SelectedAddressAddressResult();

        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname = findViewById(R.id.ll_activityname);
        relativeLayoutCartHide = findViewById(R.id.ll_cart);
        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.VISIBLE);
        imgSearch.setVisibility(View.GONE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.VISIBLE);
        ll_middle_logo.setVisibility(View.GONE);
        relativeLayoutCartHide.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recycler_address);
        btnAddNewAddress = findViewById(R.id.btnAddNewAddress);
        order_review = findViewById(R.id.order_review);
        relativeLayoutCartHide = findViewById(R.id.ll_cart);
        btnAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), AddAddressActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if AddAddressActivity is already in the back
                // stack, the activities above it are closed and that instance is reused.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });

        order_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chosenAddress is set only by onItemSelect. Until an address is tapped, continuing
                // shows a toast instead.
                if (chosenAddress != null) {
                    // The chosen id is saved under "SHIPPING_ADDRESS_ID" before the review screen
                    // starts. The whole object also goes into the intent as "addressobject", which
                    // requires the model to be Serializable or Parcelable.
                    MyPefDatabase.saveInDB(SelectAddressActivity.this, "SHIPPING_ADDRESS_ID", chosenAddress.getId());
                    Intent intent = new Intent(SelectAddressActivity.this, OrderReviewActivity.class);
                    intent.putExtra("addressobject", chosenAddress);
                    startActivity(intent);
                } else {
                    Toast.makeText(SelectAddressActivity.this, "please select address", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Runs on create and after every successful delete or edit. When status is true it rebuilds
     * the adapter, and shows order_review only when at least one address comes back, so deleting
     * the last address empties the list and hides the button.
     */
    public void callAddressListAPI(String authorization) {

        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        // The user cannot cancel this dialog; it closes only in onResponse or onFailure.
        progressDialog.setCancelable(false);
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<SelectedAddressResponse> call = apiInterface.callGetAddressList(authorization);
        call.enqueue(new Callback<SelectedAddressResponse>() {
            @Override
            public void onResponse(Call<SelectedAddressResponse> call, Response<SelectedAddressResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    SelectedAddressResponse selectedAddressResponse = response.body();
                    // A 2xx reply that still has no body gets a generic toast and leaves the
                    // current list in place.
                    if (selectedAddressResponse == null) {
                        Toast.makeText(SelectAddressActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    } else {
                        // When the meta status is false or the data is null, nothing on screen
                        // changes.
                        if (selectedAddressResponse.getMeta().getStatus()) {
                            if (selectedAddressResponse.getData() != null) {
                                order_review.setVisibility(selectedAddressResponse.getData().getAddress().size() > 0 ? View.VISIBLE : View.GONE);

                                selectedAddressAddressResults = new ArrayList<>();

                                SelectedAddressResult selectedAddressResult = selectedAddressResponse.getData();

                                // From here on, the edit and delete dialogs index this new list
                                // with adapter positions.
                                selectedAddressAddressResults = selectedAddressResult.getAddress();

                                setAddressData(selectedAddressAddressResults);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<SelectedAddressResponse> call, Throwable t) {
                progressDialog.dismiss();
                // A network or parse failure shows the throwable's message. The progress dialog is
                // closed first, so the screen stays usable.
                Toast.makeText(SelectAddressActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * A fresh adapter is made on each load, with no row checked, so the choice is cleared too.
     * Positions handed to the edit and delete dialogs therefore index the list from the latest load.
     */
    public void setAddressData(List<SelectedAddressAddressResult> selectedAddressAddressResults) {
        chosenAddress = null;

        // The activity is passed for each of the adapter's listener parameters, which is how taps
        // reach onItemSelect, onClick and recyclerViewListClicked.
        addressAdapter = new AddressAdapter(this, selectedAddressAddressResults, this, this);
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(SelectedAddressAddressResult item, int position) {
        String id = item.getId();
        // position is used as an index into the list from the latest load.
        selectedAddressAddressResult = selectedAddressAddressResults.get(position);


    }

    @Override
    public void recyclerViewListClicked(View v, int position) {

        // Routes a tap by the id of the clicked child view. Views other than the delete and edit
        // icons are ignored.
        switch (v.getId()) {
            case R.id.address_delete:
                deleteAddressDialog(position);
                break;

            case R.id.address_edit:
                editAddressDialog(position);
                break;
        }
    }


    /**
     * Shows a form pre-filled from the row at position. Save sends the edited fields to the server
     * only after every check passes.
     */
    private void editAddressDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);

        View dialogView = inflater.inflate(R.layout.edit_address_dialoge, null);
        builder.setView(dialogView);
        Button button_cancel = dialogView.findViewById(R.id.button_cancel_address);
        Button button_save = dialogView.findViewById(R.id.button_save_address);

        ImageView imageView3 = dialogView.findViewById(R.id.imageView3);

        final EditText editname, et_country, et_state, et_pincode, et_city, et_streetadress;

        editname = dialogView.findViewById(R.id.et_name);
        editname.setText(selectedAddressAddressResults.get(position).getFullName());

        et_country = dialogView.findViewById(R.id.et_country);
        et_country.setText(selectedAddressAddressResults.get(position).getCountry());

        et_state = dialogView.findViewById(R.id.et_state);
        et_state.setText(selectedAddressAddressResults.get(position).getState());

        et_pincode = dialogView.findViewById(R.id.et_pincode);
        // Appending "" turns the pin code into text, whatever type getPinCode returns.
        et_pincode.setText(selectedAddressAddressResults.get(position).getPinCode() + "");

        et_city = dialogView.findViewById(R.id.et_city);
        et_city.setText(selectedAddressAddressResults.get(position).getCity());

        et_streetadress = dialogView.findViewById(R.id.et_streetadress);
        et_streetadress.setText(selectedAddressAddressResults.get(position).getStreetAddress());
        final EditText et_specialInst;
        // This field is not pre-filled, so the user must type a special instruction every time
        // before Save will send anything.
        et_specialInst = dialogView.findViewById(R.id.et_specialInst);

        final AlertDialog dialog = builder.create();
        // Back presses and outside taps do nothing, so the dialog closes only through the cancel
        // button, the imageView3 icon, or a successful save.
        dialog.setCancelable(false);

        // The window background is made transparent so that only the inflated layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // editedAddress stays null unless every check passes.
                JsonObject editedAddress = null;

                // The checks run in order: name, country, city, state, pincode, street and special
                // instruction. The first empty field shows its toast and keeps the dialog open.
                // Only a truly empty string fails, so a field holding just " " passes.
                if (editname.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SelectAddressActivity.this, " Please Enter your name ", Toast.LENGTH_SHORT).show();

                } else if (et_country.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SelectAddressActivity.this, " Please Enter your Country Name ", Toast.LENGTH_SHORT).show();

                } else if (et_city.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SelectAddressActivity.this, " Please Enter your City Name ", Toast.LENGTH_SHORT).show();

                } else if (et_state.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SelectAddressActivity.this, " Please Enter your State Name ", Toast.LENGTH_SHORT).show();

                } else if (et_pincode.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SelectAddressActivity.this, " Please Enter your  Pincode Name ", Toast.LENGTH_SHORT).show();

                } else if (et_streetadress.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SelectAddressActivity.this, " Please Enter your  Street Address ", Toast.LENGTH_SHORT).show();

                } else if (!et_specialInst.getText().toString().equalsIgnoreCase("")) {
                    // All values are sent as strings under the keys below, so the pin code goes
                    // out as text.
                    editedAddress = new JsonObject();
                    editedAddress.addProperty("fullName", editname.getText().toString());
                    editedAddress.addProperty("country", et_country.getText().toString());
                    editedAddress.addProperty("state", et_state.getText().toString());
                    editedAddress.addProperty("pinCode", et_pincode.getText().toString());
                    editedAddress.addProperty("city", et_city.getText().toString());
                    editedAddress.addProperty("specialInstraction", et_specialInst.getText().toString());
                    editedAddress.addProperty("streetAddress", et_streetadress.getText().toString());

                    // The form closes before the request starts, so the progress dialog is shown
                    // on its own.
                    dialog.dismiss();

                    callEditAddressApi(selectedAddressAddressResults, position, editedAddress);

                } else {
                    Toast.makeText(SelectAddressActivity.this, " Please Enter Special Instruction ", Toast.LENGTH_SHORT).show();

                }

            }
        });

        }


    /**
     * Asks for confirmation using the framework AlertDialog. Yes sends the delete for the row at
     * position, and No only closes the prompt.
     */
    public void deleteAddressDialog(final int position) {

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle(getResources().getString(R.string.delete_address))
                .setMessage(getResources().getString(R.string.delete_address_desc))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the current list together with the position, so the id is read
                        // from the list loaded most recently.
                        deleteAddressAPI(selectedAddressAddressResults, position);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        // create alert dialog
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }



    /**
     * Deletes the address at currentPosition by its id. After a successful reply the list is
     * reloaded, which rebuilds the adapter and clears chosenAddress.
     */
    private void deleteAddressAPI(final List<SelectedAddressAddressResult> addressResultsList, final int currentPosition) {
        addressResultsList.get(currentPosition).getId();

        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        // The address id and the token are sent together. The progress dialog here keeps its
        // default cancel setting, unlike the one used for loading.
        Call<MetaDataResponse> call = apiInterface.deleteAddress(addressResultsList.get(currentPosition).getId(), token);
        call.enqueue(new Callback<MetaDataResponse>() {
            @Override
            public void onResponse(Call<MetaDataResponse> call, Response<MetaDataResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // A non-success reply only closes the dialog, so the row stays on screen.
                    callAddressListAPI(token);
                }
            }

            @Override
            public void onFailure(Call<MetaDataResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the edited JSON for the address at currentPosition and then refreshes the list. The
     * reply carries a meta status and message plus the updated addresses.
     */
    private void callEditAddressApi(final List<SelectedAddressAddressResult> addressResultsList, final int currentPosition, JsonObject jsonObject) {

        // The id is read before the request, so a reload that happens later cannot change which
        // address gets edited.
        String addressId = addressResultsList.get(currentPosition).getId();

        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<SelectedAddressResponse> call = apiInterface.callEditAddress(token, addressId, jsonObject);
        call.enqueue(new Callback<SelectedAddressResponse>() {
            @Override
            public void onResponse(Call<SelectedAddressResponse> call, Response<SelectedAddressResponse> response) {
                progressDialog.dismiss();
                SelectedAddressResponse editAddressResponse = response.body();
                // A non-2xx reply has no body.
                if (editAddressResponse == null) {
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                    return;
                }
                SelectedAddressMeta editAddressMeta = editAddressResponse.getMeta();
                if (editAddressMeta.getStatus()) {

                    // The returned addresses go into the current adapter at once.
                    // callAddressListAPI then reloads from the server and puts a new adapter in
                    // its place.
                    addressAdapter.notifyData(editAddressResponse.getData().getAddress());
                    callAddressListAPI(token);


                    Toast.makeText(getApplicationContext(), editAddressMeta.getMsg(), Toast.LENGTH_LONG).show();

                } else {
                    // When the status is false, the server's message is shown and the list is left
                    // as it was.
                    Toast.makeText(getApplicationContext(), editAddressMeta.getMsg(), Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<SelectedAddressResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onItemSelect(SelectedAddressAddressResult item, int pos) {
        chosenAddress = item;
        String name = item.getFullName();
    }
}
