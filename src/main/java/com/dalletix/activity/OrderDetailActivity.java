/*
 * Shows one past order passed in through Intent extras, and lets the user cancel it or ask for an
 * emailed invoice. onCreate inflates the layout into the base activity's frame and binds views
 * through init. It then fills the status, products, shipping address and amounts from serializable
 * extras. The invoice row and the cancel button both go through onClick: cancelling runs
 * showDialog, which collects a reason for cancelOrder, and successDialog shows the reply. Both
 * network calls use the token that init reads from Preferences and the order held in
 * orderHistoryResult.
 */
package com.dalletix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.OrderHistoryDetailListAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.cancelOrderresponse.CancelOrderRes;
import com.dalletix.model.forgotpassword.MetaDat;
import com.dalletix.model.orderhistory.Datum;
import com.dalletix.model.orderhistory.ProductDetail;
import com.dalletix.model.orderhistory.ShipingAddress;
import com.dalletix.utils.Preferences;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    TextView tvOrderId, customerName, customerAddress, tvCustomerInst, tvcostomerCont, tvmrpTotal, tvTotalAmount,
            tvDeliveryCharge, tvDiscount, tvpayment_mode;
    private ImageView more_left, imgBack, imgSearch;
    RecyclerView recyclerView;
    LinearLayout tool_search_layout, ll_middle_logo, ll_activityname, llHide;
    RelativeLayout relativeLayoutCartHide, rlEmailInvoice;
    Button btnstatus, btnCancelOrder;
    /**
     * Starts as an empty Datum, but onCreate replaces it with the "orderHistoryResult" extra; the
     * amounts and both requests read it from there.
     */
    Datum orderHistoryResult = new Datum();
    /**
     * Filled only when the order extra exists and a "shipingAddress" extra is present; while it is
     * null the address text is set empty.
     */
    ShipingAddress shipingAddress = null;
    private String token = "";
    OrderHistoryDetailListAdapter adapter;

    List<ProductDetail> orderProductList = new ArrayList<>();
    AlertDialog.Builder builder;

    ImageView imgProduct;
    TextView tvProductName, tvProductSeler, tvProductinitialPrice, tvProductFinalPrice, tvProductQuantity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated into the base frame before init, because init looks up every
        // view with findViewById.
        getLayoutInflater().inflate(R.layout.activity_order_detail, frameLayout);
        init();
        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        ll_middle_logo.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.super.onBackPressed();
            }
        });

        Intent intent = getIntent();
        Bundle bundle = getIntent().getExtras();
        // Order, address and product list all come from serializable extras set by the caller; the
        // address and products are read only when the order extra exists.
        orderHistoryResult = (Datum) getIntent().getSerializableExtra("orderHistoryResult");
        if (orderHistoryResult != null) {
            tvOrderId.setText("Order ID :" + orderHistoryResult.getOrderID());
            // Checks run from the most to the least advanced state and the first true flag wins,
            // so an order marked both shipped and packed reads "Shipped". Shipped and Packed leave
            // the cancel button at its layout visibility. Delivered and Cancelled hide it, and
            // Order Approved and Pending show it.
            if (orderHistoryResult.getIsDelivered()) {
                btnstatus.setText("Delivered");
                btnCancelOrder.setVisibility(View.GONE);
            } else if (orderHistoryResult.getIsCancelled()) {
                btnstatus.setText("Cancelled");
                btnCancelOrder.setVisibility(View.GONE);
            } else if (orderHistoryResult.getIsShipped()) {
                btnstatus.setText("Shipped");
            } else if (orderHistoryResult.getIsPacked()) {
                btnstatus.setText("Packed");
            } else if (orderHistoryResult.getIsOrdered()) {
                btnstatus.setText("Order Approved");
                btnCancelOrder.setVisibility(View.VISIBLE);
            } else {
                btnstatus.setText("Pending");
                btnCancelOrder.setVisibility(View.VISIBLE);
            }

            shipingAddress = (ShipingAddress) getIntent().getSerializableExtra("shipingAddress");
            orderProductList = (List<ProductDetail>) getIntent().getSerializableExtra("productDetailResult");

            // Products from the extra go straight into the adapter and show as one vertical list.
            adapter = new OrderHistoryDetailListAdapter(orderProductList, this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }

        if (shipingAddress != null) {
            customerName.setText(shipingAddress.getFullName());
            // The address shows on three lines: street, then city and country joined by a comma,
            // then the pin code.
            String fullAddress = shipingAddress.getStreetAddress() + "\n" + shipingAddress.getCity() + ", " + shipingAddress.getCountry() + "\n" + shipingAddress.getPinCode();
            customerAddress.setText(fullAddress);
            tvcostomerCont.setText("Cont: " + shipingAddress.getMobileNo());
        } else {
            customerAddress.setText("");
        }

        tvCustomerInst.setText("Special Inst: Other");

        // Each amount is printed just as Datum returns it, after the rupee sign.
        tvmrpTotal.setText("\u20B9 " + orderHistoryResult.getSubTotal());
        tvDiscount.setText("\u20B9 " + orderHistoryResult.getPromoDiscount());
        tvDeliveryCharge.setText("\u20B9 " + orderHistoryResult.getShippingCharge());
        tvTotalAmount.setText("\u20B9 " + orderHistoryResult.getGrandAmount());
        tvpayment_mode.setText("Payment Mode: " + orderHistoryResult.getPaymentMethod());
    }

    public void init() {
        // The token is read first so it is ready for the cancel and invoice requests that use it.
        token = Preferences.getToken(OrderDetailActivity.this, "token");
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname = findViewById(R.id.ll_activityname);
        llHide = findViewById(R.id.ll_hide);
        relativeLayoutCartHide = findViewById(R.id.ll_cart);
        // The cart icon from the shared toolbar is hidden on this screen.
        relativeLayoutCartHide.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recycler_history_list);
        tvOrderId = findViewById(R.id.tvOrderId);
        btnstatus = findViewById(R.id.btnstatus);
        customerName = findViewById(R.id.customerName);
        customerAddress = findViewById(R.id.customerAddress);
        tvCustomerInst = findViewById(R.id.tvCustomerInst);
        tvcostomerCont = findViewById(R.id.costomerCont);
        tvmrpTotal = findViewById(R.id.tvmrpTotal);
        tvDeliveryCharge = findViewById(R.id.tvDeliveryCharge);
        rlEmailInvoice = findViewById(R.id.rlEmailInvoice);
        tvDiscount = findViewById(R.id.tvDiscount);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvpayment_mode = findViewById(R.id.tvpayment_mode);
        btnCancelOrder = findViewById(R.id.btnCancelOrder);
        // Both clickable views share this activity as listener, and onClick tells them apart by
        // id.
        rlEmailInvoice.setOnClickListener(this);
        btnCancelOrder.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the invoice row and the cancel button are registered here, so any other id falls
        // through with no action.
        switch (v.getId()) {
            case R.id.rlEmailInvoice:
                getEmailInvoice();
                break;

            case R.id.btnCancelOrder:
                showDialog();
                break;
        }
    }

    /**
     * Sends the cancel request for the current order with the user's reason, and reports any 2xx
     * reply through successDialog.
     */
    public void cancelOrder(String comment) {

        final ProgressDialog progressDialog = new ProgressDialog();
        // The progress dialog is made non-cancelable so it stays up until one of the callbacks
        // dismisses it.
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);

        JsonObject jsonObject = new JsonObject();
        // The body carries the order id from getOrderId (the header text uses getOrderID) and the
        // typed reason; the token is passed alongside it.
        jsonObject.addProperty("orderId", orderHistoryResult.getOrderId());
        jsonObject.addProperty("reason", comment);

        Call<CancelOrderRes> call = apiInterface.cancelorder(token, jsonObject);

        call.enqueue(new Callback<CancelOrderRes>() {
            @Override
            public void onResponse(@NotNull Call<CancelOrderRes> call, @NotNull Response<CancelOrderRes> response) {
                progressDialog.dismiss();
                // A 2xx reply with a body and meta shows the server's own message, whether meta's
                // status is true or false.
                if (response.isSuccessful() && response.body() != null && response.body().getMeta() != null) {
                    CancelOrderRes cancelOrderRes = response.body();
                    MetaDat meta = cancelOrderRes.getMeta();
                    if (meta != null && meta.getStatus()) {
                        successDialog(meta.getMsg());
                    } else {
                        successDialog(meta.getMsg());
                    }
                } else {
                    // Non-2xx responses, and answers without a body or meta, get a fixed message
                    // instead of the server's.
                    successDialog("Somethin Went Wrong. Please try again.");
                }
            }

            @Override
            public void onFailure(@NotNull Call<CancelOrderRes> call, @NotNull Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(OrderDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Asks the server to email the invoice for this order, and closes the screen once a body or a
     * failure comes back.
     */
    public void getEmailInvoice() {

        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);

        Call<MetaDat> call = apiInterface.orderInvoice(token, orderHistoryResult.getOrderId());

        call.enqueue(new Callback<MetaDat>() {
            @Override
            public void onResponse(@NotNull Call<MetaDat> call, @NotNull Response<MetaDat> response) {
                progressDialog.dismiss();
                // A non-2xx reply only dismisses the progress dialog and keeps the screen open.
                if (response.isSuccessful()) {
                    MetaDat metaDat = response.body();
                    if (metaDat != null) {
                        Toast.makeText(OrderDetailActivity.this, metaDat.getMsg(), Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    } else {
                        Toast.makeText(OrderDetailActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<MetaDat> call, @NotNull Throwable t) {
                progressDialog.dismiss();
                onBackPressed();
                Toast.makeText(OrderDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the cancel-reason dialog; submitting a non-empty reason hands it to cancelOrder and
     * closes the dialog.
     */
    public void showDialog() {

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflating against the content view with attachToRoot false gives the dialog layout
        // proper params without adding it to the activity.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.cancel_order_comment_layout, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // The animation style is set on the window before show so that it applies when the dialog
        // opens.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
        // The dialog ignores outside touches and the back key, so the close icon and a valid
        // submit are the only ways out.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        Button btn_submit = dialogView.findViewById(R.id.btn_submit);
        EditText edit_comment = dialogView.findViewById(R.id.edit_comment);

        ImageView img_cancel = dialogView.findViewById(R.id.img_cancel);


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty string is rejected; a reason made of spaces passes the length
                // check and is sent.
                if (edit_comment.getText().toString().length() == 0) {
                    Toast.makeText(OrderDetailActivity.this, "Please Enter Reason Field", Toast.LENGTH_SHORT).show();
                    edit_comment.setError("Please Enter Reason Field");
                } else {
                    cancelOrder(edit_comment.getText().toString());
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_down);
                    alertDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the cancel outcome in a dialog that closes only through OK, and OK also closes this
     * screen.
     */
    public void successDialog(String message) {

        builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setTitle("Cancel order Status..");
        builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                onBackPressed();
            }
        });
        builder.create().show();
    }
}
