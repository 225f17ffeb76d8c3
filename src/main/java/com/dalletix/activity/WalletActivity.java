/*
 * Shows the user's wallet balance and lets them add money through Razorpay Checkout. onCreate
 * fetches the balance, and a tap on bottom_videw opens a bottom sheet where an amount is typed or
 * picked from preset chips. Confirming the amount converts it to subunits in str_actualAmount and
 * opens checkout with the user's stored email and mobile as prefill. Razorpay reports the result
 * back through onPaymentSuccess or onPaymentError. On success the payment id is posted to the
 * server, and the server's reply becomes the new balance shown. Links open the reward,
 * refer-and-earn and transaction history screens.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.AddAmountServiceAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.WalletAmountaddModel.WalletAmountaddModel;
import com.dalletix.model.mywalletModel.MyWalletModel;
import com.dalletix.utils.MyPefDatabase;
import com.dalletix.utils.Preferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends BaseActivity implements AddAmountServiceAdapter.ServiceListener, PaymentResultListener {
    private static final String TAG = WalletActivity.class.getSimpleName();
    LinearLayout ll_middle_logo, tool_search_layout, ll_activityname, llHide;
    RelativeLayout relativeLayoutCartHide, rL_reward;
    private ImageView more_left, imgBack, imgSearch;
    TextView tvAvailableBalance;
    /**
     * Rebound each time the sheet opens, so onItemSelect and onPaymentSuccess work on the most
     * recent sheet's field.
     */
    EditText et_AddAmount;
    private String token = "";
    Button btn_transactionHistory;
    List<String> addAmount;
    AddAmountServiceAdapter serviceAdapter;
    String user_mobile_ = "";
    String user_email_ = "";
    /**
     * str_actualAmount is set from the typed amount just before startPayment reads it for the
     * checkout options.
     */
    String str_actualAmount = "", str_addAmount = "";
    View bottom_videw;
    int actualAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.activity_wallet, frameLayout);
        bottomNavigationView.getMenu().getItem(4).setChecked(false);

        // Loads the checkout resources ahead of time so the sheet opens faster when payment
        // starts.
        Checkout.preload(getApplicationContext());
        // Must run before the visibility and listener calls below, which use the views it binds.
        init();
        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.VISIBLE);
        imgSearch.setVisibility(View.GONE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        ll_middle_logo.setVisibility(View.VISIBLE);
        imgSearch.setVisibility(View.GONE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        relativeLayoutCartHide.setVisibility(View.GONE);
        rL_reward.setVisibility(View.VISIBLE);
        // Preset amounts as strings, shown as chips in the add-money sheet; picking one writes it
        // into the amount field through onItemSelect.
        addAmount = new ArrayList<>();
        addAmount.add("500");
        addAmount.add("1000");
        addAmount.add("1500");
        addAmount.add("2000");
        addAmount.add("2500");
        addAmount.add("3000");
        addAmount.add("3500");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rL_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this, RewardPointActivity.class);
                // If the target activity is already in the task, the activities above it are
                // cleared instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        bottom_videw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMoneyDialoge();
            }
        });
        btn_transactionHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(WalletActivity.this, TransactionHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        callApiWalletDetail();
    }

    /**
     * Takes a View so that it matches the click-handler signature.
     */
    public void clickReferEarn(View view) {

        Intent intent = new Intent(WalletActivity.this, RefferAndEarnActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void callApiWalletDetail() {
        // The token is read again here, so the request uses the value stored at the time of the
        // call.
        token = Preferences.getToken(this, "token");

        final ProgressDialog progressDialog = new ProgressDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        progressDialog.show(fragmentManager, "test");
        progressDialog.setCancelable(false);

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        retrofit2.Call<MyWalletModel> walletBalanceCall = apiInterface.callApiwalletBailence(token);

        walletBalanceCall.enqueue(new Callback<MyWalletModel>() {
            @Override
            public void onResponse(Call<MyWalletModel> call, Response<MyWalletModel> response) {
                progressDialog.dismiss();
                // A non-2xx response only closes the dialog and leaves the balance text unchanged.
                if (response.isSuccessful()) {

                    String walletAmount = "" + response.body().getData().getWalletAmount();
                    // The balance is shown as a whole number followed by ".00".
                    tvAvailableBalance.setText("\u20B9 " + walletAmount + ".00");

                }
            }

            @Override
            public void onFailure(Call<MyWalletModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(WalletActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void init() {
        token = Preferences.getToken(this, "token");
        // The mobile number and email read here become the prefill contact details in
        // startPayment.
        user_mobile_ = MyPefDatabase.getFromDB(this, "usermobile");
        user_email_ = MyPefDatabase.getFromDB(this, "useremail_");
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname = findViewById(R.id.ll_activityname);
        llHide = findViewById(R.id.ll_hide);
        relativeLayoutCartHide = findViewById(R.id.ll_cart);
        rL_reward = findViewById(R.id.rL_reward);
        bottom_videw = findViewById(R.id.bottom_videw);
        tvAvailableBalance = findViewById(R.id.tvAvailableBalance);
        btn_transactionHistory = findViewById(R.id.btn_transactionHistory);
    }

    private void addMoneyDialoge() {
        // A fresh view and dialog are built on every open, so nothing typed earlier carries over.
        View view = getLayoutInflater().inflate(R.layout.add_amount_dialoge, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.DialogStyle);
        dialog.setContentView(view);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // Looked up through the dialog, since these views belong to the sheet's layout and not to
        // the activity's.
        et_AddAmount = dialog.findViewById(R.id.et_AddAmount);
        Button btn_addAmount = dialog.findViewById(R.id.btn_addAmount1);
        RecyclerView rcyAmount = dialog.findViewById(R.id.rcy_Amount);
        ImageView img_close = dialog.findViewById(R.id.img_close);

        rcyAmount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcyAmount.setItemAnimator(new DefaultItemAnimator());
        // This activity is passed as the ServiceListener, so taps on a chip come back to
        // onItemSelect.
        serviceAdapter = new AddAmountServiceAdapter(this, addAmount, this);
        rcyAmount.setAdapter(serviceAdapter);

        btn_addAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows an inline error and keeps the sheet open.
                if (et_AddAmount.getText().toString().length() < 1) {
                    et_AddAmount.setError("Enter Amount");
                } else {
                    dialog.dismiss();
                    str_addAmount = et_AddAmount.getText().toString();
                    // Converts to subunits by multiplying by 100. For example, typing 500 gives
                    // 50000, which is sent as "50000".
                    actualAmount = Integer.parseInt(str_addAmount) * 100;
                    str_actualAmount = String.valueOf(actualAmount);
                    // The sheet is dismissed and the amount fields are set before checkout opens,
                    // because startPayment reads str_actualAmount.
                    startPayment();
                }
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void onItemSelect(String amount, int pos) {
        et_AddAmount.setText(amount);
        // Moves the cursor to the end of the newly set amount, so further typing appends to it.
        et_AddAmount.setSelection(et_AddAmount.getText().length());
    }

    public void startPayment() {
        /**
         * Instantiate Checkout
         */
        Checkout checkout = new Checkout();

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            // Any exception while building the options or opening checkout is caught below and
            // shown as a toast, so no payment starts.
            JSONObject options = new JSONObject();

            options.put("name", "Examplestore App");
            options.put("description", "Demoing Charges");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");

            // Amount is always passed in currency subunits
            // Eg: "500" = INR 5.00
            options.put("amount", str_actualAmount);

            JSONObject preFill = new JSONObject();
            preFill.put("email", user_email_);
            preFill.put("contact", user_mobile_);

            // The prefill object fills in the user's stored email and mobile on the checkout form.
            options.put("prefill", preFill);

            // Because this activity implements PaymentResultListener, the result comes back to
            // onPaymentSuccess or onPaymentError.
            checkout.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * The name of the function has to be
     * onPaymentSuccess
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        try {
            Toast.makeText(this, "Payment Successful: " + razorpayPaymentId, Toast.LENGTH_SHORT).show();
            // Null if this instance never opened the sheet, as after the screen was recreated.
            if (et_AddAmount != null) {
                et_AddAmount.setText("");
            }

            // The balance is not changed locally; the server confirms the payment and returns the
            // amount that is then shown.
            callApitoSendPaymtID(razorpayPaymentId);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }

    }

    /**
     * The name of the function has to be
     * onPaymentError
     */
    @Override
    public void onPaymentError(int code, String response) {
        try {
            // Shows the error code and response text from checkout; the balance and server are not
            // touched.
            Toast.makeText(this, "Payment failed: " + code + " " + response, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    private void callApitoSendPaymtID(String paymentId) {
        token = Preferences.getToken(this, "token");

        final ProgressDialog progressDialog = new ProgressDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        progressDialog.show(fragmentManager, "test");
        progressDialog.setCancelable(false);

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        // The request body is a JSON object with a single "paymentId" property, sent along with
        // the token.
        JsonObject json = new JsonObject();
        json.addProperty("paymentId", paymentId);

        Call<WalletAmountaddModel> sendPaymentIdCall = apiInterface.sendrazorpayPaymentID(token, json);

        sendPaymentIdCall.enqueue(new Callback<WalletAmountaddModel>() {
            @Override
            public void onResponse(@NotNull Call<WalletAmountaddModel> call, @NotNull Response<WalletAmountaddModel> response) {
                progressDialog.dismiss();
                WalletAmountaddModel addMoneyModel = response.body();
                // A null body, as Retrofit gives for a non-2xx response, shows a generic message
                // after the dialog closes.
                if (addMoneyModel == null) {
                    Toast.makeText(WalletActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                String msg = addMoneyModel.getMeta().getMsg();
                // The server's message is shown in both cases, but the balance text is updated
                // only when the status is true.
                if (addMoneyModel.getMeta().getStatus()) {
                    // The data returned here is shown as the new balance, in the same
                    // whole-number-plus-".00" form used by callApiWalletDetail.
                    String walletAmount = "" + addMoneyModel.getData();
                    tvAvailableBalance.setText("\u20B9 " + walletAmount + ".00");
                    Toast.makeText(WalletActivity.this, "" + msg, Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(WalletActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NotNull Call<WalletAmountaddModel> call, @NotNull Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(WalletActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
