/*
 * Runs the last step of checkout. On start it loads the wallet balance from the server and shows
 * the payable amount passed in the intent. The user then picks either the wallet or cash on
 * delivery, and the order is placed through the API. The order body is built from the cart or from
 * a single product detail, as chosen by Helper.from_cart_productdetail. A bottom sheet offers a
 * wallet top-up: the amount goes to Razorpay Checkout, and a successful payment ID is posted to
 * the server, whose reply gives the new balance. The walletAmount field is written by the balance
 * load and by the top-up reply, and read by the wallet check before ordering, so that check
 * compares against whichever value was written last.
 */
package com.dalletix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.dalletix.adapter.AddAmountServiceAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.helper.Helper;
import com.dalletix.model.WalletAmountaddModel.WalletAmountaddModel;
import com.dalletix.model.cartresponse.CartResult;
import com.dalletix.model.mywalletModel.MyWalletModel;
import com.dalletix.model.orderplaceModel.OrderPlaceModel;
import com.dalletix.model.selectedaddress.SelectedAddressAddressResult;
import com.dalletix.utils.MyPefDatabase;
import com.dalletix.utils.Preferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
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

/**
 * Serves as the listener for preset top-up amounts in the bottom sheet and as the Razorpay result
 * listener, so both adapter taps and payment outcomes are delivered to this instance.
 */
public class CheckOutPayment extends BaseActivity implements AddAmountServiceAdapter.ServiceListener, PaymentResultListener {
    private static final String TAG = WalletActivity.class.getSimpleName();
    BottomNavigationView bottomNavigationView;
    RelativeLayout relativeLayout, relativeLayoutCartHide;
    private ImageView imgBack, imgSearch;
    LinearLayout tool_search_layout, ll_activityname, ll_middle_logo;
    private ImageView  more_left;
    CheckBox checkBoxcashonDelivery, checkBoxwallet;
    Button proceedfinalBTN;
    TextView total_amount_text, tv_checkout_AvailableBailence, tv_add_Amount;
    /**
     * TOTAL_PAYABLE_AMOUT keeps the display string from the launching intent. It is shown
     * unchanged and also parsed after its first two characters are dropped.
     */
    String token = "", TOTAL_PAYABLE_AMOUT = "";
    CartResult cartResult = null;
    /**
     * Holds "wallet", "cod" or stays empty. It is set by the checkbox clicks and again in
     * callOrderPlacesApi, then read by both JSON builders as paymentMethod.
     */
    String payment_method = "";
    /**
     * These amounts are stored strings read in init. paybleAmont1 is the numeric part of the
     * display amount, used in the wallet check and as grandAmount for cart orders.
     */
    String totalAmont = "", deliveryAmont = "", discountAmont = "", paybleAmont = "", promocodeId = "", shippingAddress_id = "", paybleAmont1 = "", user_mobile_ = "",user_email_ = "";
    SelectedAddressAddressResult addressResult;
    CartResult cartInfo;
    /**
     * Preset top-up amounts offered in the bottom sheet's horizontal list.
     */
    List<String> addAmount;
    AddAmountServiceAdapter serviceAdapter;
    /**
     * Wallet balance in whole units. It stays 0 until the balance call succeeds, so before then
     * the wallet path refuses any positive payable amount.
     */
    long walletAmount = 0;
    /**
     * Top-up amount in the smallest currency unit, derived from the entered text.
     */
    int actualAmount;
    /**
     * Assigned only when the top-up sheet is opened; onItemSelect writes into it.
     */
    EditText et_AddAmount;
    String str_addAmount = "", str_actualAmount = "";

    /**
     * The intent extra is read before init because init calls substring on it. The launching
     * intent must therefore carry a string of at least two characters, since substring throws on
     * null or on a shorter value.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_check_out_payment, frameLayout);
        TOTAL_PAYABLE_AMOUT = getIntent().getStringExtra("TOTAL_PAYABLE_AMOUT");

        // init must run before callApiWalletDetail, because the balance callback writes to a
        // TextView that init looks up.
        init();

        // The list is filled before the user can open the sheet, which hands it to
        // AddAmountServiceAdapter.
        addAmount = new ArrayList<>();
        addAmount.add("500");
        addAmount.add("1000");
        addAmount.add("1500");
        addAmount.add("2000");
        addAmount.add("2500");
        addAmount.add("3000");
        addAmount.add("3500");

        callApiWalletDetail();

    }

    /**
     * Reads the stored order values, looks up views, hides toolbar parts not used on this screen
     * and wires the click handlers. It does not call any API itself.
     */
    private void init() {
        user_mobile_ = MyPefDatabase.getFromDB(this, "usermobile");
        user_email_  = MyPefDatabase.getFromDB(this, "useremail_");
        totalAmont = MyPefDatabase.getFromDB(this, "TOTAL_AMOUNT");
        deliveryAmont = MyPefDatabase.getFromDB(this, "DELIVERY_AMOUNT");
        discountAmont = MyPefDatabase.getFromDB(this, "DISCOUNT_AMOUNT");
        paybleAmont = MyPefDatabase.getFromDB(this, "PAYABLE_AMOUNT");
        promocodeId = MyPefDatabase.getFromDB(this, "PROMO_CODE_ID");
        shippingAddress_id = MyPefDatabase.getFromDB(this, "SHIPPING_ADDRESS_ID");
        // drop the two-character prefix of the displayed amount
        paybleAmont1 = TOTAL_PAYABLE_AMOUT.substring(2,TOTAL_PAYABLE_AMOUT.length());
        System.out.println("pay---"+paybleAmont1);
        bottomNavigationView = findViewById(R.id.nav_view1);
        bottomNavigationView.setVisibility(View.GONE);
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname = findViewById(R.id.ll_activityname);
        checkBoxwallet = findViewById(R.id.online_check);
        checkBoxcashonDelivery = findViewById(R.id.cashon_delivery_check);
        proceedfinalBTN = findViewById(R.id.proceed_btn);
        total_amount_text = findViewById(R.id.total_amount_text);
        // Both boxes start unchecked, so a method must be chosen explicitly; otherwise
        // callOrderPlacesApi shows "Select Payment Method".
        checkBoxwallet.setChecked(false);
        checkBoxcashonDelivery.setChecked(false);
        relativeLayoutCartHide = findViewById(R.id.ll_cart);
        relativeLayoutCartHide.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        ll_middle_logo.setVisibility(View.VISIBLE);
        tv_checkout_AvailableBailence = findViewById(R.id.tv_checkout_AvailableBailence);
        tv_add_Amount = findViewById(R.id.tv_add_Amount);
        total_amount_text.setText(TOTAL_PAYABLE_AMOUT);

        proceedfinalBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callOrderPlacesApi();
            }
        });

        // Together with the cash on delivery handler, this keeps the two boxes mutually exclusive.
        // Because setChecked(true) runs after the click's own toggle, tapping an already checked
        // box leaves it checked.
        checkBoxwallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payment_method = "wallet";
                checkBoxwallet.setChecked(true);
                checkBoxcashonDelivery.setChecked(false);

            }
        });

        checkBoxcashonDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payment_method = "cod";
                checkBoxcashonDelivery.setChecked(true);
                checkBoxwallet.setChecked(false);

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckOutPayment.this, MainHomeActivity.class);
                // CLEAR_TOP brings back an existing home screen and removes the activities above
                // it instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        // Opens the top-up sheet; the payment result arrives later through the Razorpay callbacks.
        tv_add_Amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              addMoneyDialoge();

            }
        });


    }

    /**
     * Only one box can be checked, so exactly one branch runs. Both branches choose the JSON
     * builder by the same source flag and send the result through callapiPlaceOrder.
     */
    private void callOrderPlacesApi() {

        if (checkBoxwallet.isChecked()) {
            payment_method = "wallet";

            try {
                // If the text after the prefix is not a number, parseDouble throws, the catch
                // below only prints the trace, and no order is sent.
                double wallet_paybleamt = Double.parseDouble(paybleAmont1);
                System.out.println(""+wallet_paybleamt);

                // The balance must cover the payable amount. For example, 500.0 payable against a
                // balance of 500 is paid, against 499 refused.
                if(wallet_paybleamt <= walletAmount){

                    // Cart orders are built from Helper.cartResultList; product-detail orders are
                    // built from Helper.productDetailResults and Helper.counter.
                    if (Helper.from_cart_productdetail.equals("FROM_CART")){
                        JsonObject json = makejson();
                        System.out.println("====="+json);
                        callapiPlaceOrder(json);


                    }else if (Helper.from_cart_productdetail.equals("FROM_PRODUCT_DETAIL")){
                        JsonObject json = fromproduct_makejson();
                        System.out.println("====="+json);
                        callapiPlaceOrder(json);

                    }else {
                        Toast.makeText(this, "Some thing went wrong", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(this, "Insufficient Wallet Amount", Toast.LENGTH_SHORT).show();

                }



            } catch (NumberFormatException e){
                e.printStackTrace();

            }




        }else if (checkBoxcashonDelivery.isChecked()){
            // The cash on delivery path skips the balance comparison and places the order
            // directly.
            payment_method = "cod";

            if (Helper.from_cart_productdetail.equals("FROM_CART")){
                JsonObject json = makejson();
                System.out.println("====="+json);
                callapiPlaceOrder(json);


            }else if (Helper.from_cart_productdetail.equals("FROM_PRODUCT_DETAIL")){
                JsonObject json = fromproduct_makejson();
                System.out.println("====="+json);
                callapiPlaceOrder(json);

            }else {
                Toast.makeText(this, "Some thing went wrong", Toast.LENGTH_SHORT).show();
            }

        }else {
            Toast.makeText(this,"Select Payment Method",Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Shows a non-cancelable progress dialog and sends the order asynchronously with the stored
     * token. Retrofit delivers the callbacks on the main thread, so both of them dismiss the
     * dialog and update the UI directly.
     */
    private void callapiPlaceOrder(JsonObject josn) {
        token = Preferences.getToken(CheckOutPayment.this, "token");
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);
        ApiInterface apiInterface = ApiClient.getRetrofitClient(CheckOutPayment.this).create(ApiInterface.class);
        apiInterface.callApiorderplace(token, josn).enqueue(new Callback<OrderPlaceModel>() {
            @Override
            public void onResponse(@NotNull Call<OrderPlaceModel> call, @NotNull Response<OrderPlaceModel> response) {
                progressDialog.dismiss();
                OrderPlaceModel orderPlaceModel = response.body();
                // Retrofit's body() is null for non-2xx responses and for empty bodies, so both
                // cases show the generic message.
                if (orderPlaceModel == null) {
                    Toast.makeText(CheckOutPayment.this, "Some thing went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                String msg = orderPlaceModel.getMeta().getMsg();
                // The server's status flag decides between the success dialog and a toast with the
                // server message.
                if (orderPlaceModel.getMeta().getStatus()) {
                    openOrderSuccessDialog(msg);


                } else {
                    Toast.makeText(CheckOutPayment.this, "" + msg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NotNull Call<OrderPlaceModel> call, @NotNull Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(CheckOutPayment.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Shows the server message in a custom dialog that cannot be dismissed by touch or back. Only
     * its OK button closes it, returns to home and finishes this screen.
     */
    private void openOrderSuccessDialog(String msg) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.appointment_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        Button btn_OK = dialogView.findViewById(R.id.btn_succesfull);
        TextView tv_msg;
        tv_msg = dialogView.findViewById(R.id.tv_textappoint);
        tv_msg.setText(msg);
        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.cancel();
                Intent intent = new Intent(CheckOutPayment.this, MainHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // finish removes this screen, so back navigation from home does not return to a
                // completed checkout.
                finish();

            }
        });
    }

    /**
     * Fetches the balance with the stored token and keeps it in walletAmount for the wallet check.
     */
    private void callApiWalletDetail() {
        token = Preferences.getToken(CheckOutPayment.this, "token");
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);
        ApiInterface apiInterface = ApiClient.getRetrofitClient(CheckOutPayment.this).create(ApiInterface.class);
        apiInterface.callApiwalletBailence(token).enqueue(new Callback<MyWalletModel>() {
            @Override
            public void onResponse(Call<MyWalletModel> call, Response<MyWalletModel> response) {
                progressDialog.dismiss();
                // Only successful HTTP responses update the balance; other status codes leave
                // walletAmount and the label unchanged.
                if (response.isSuccessful()) {
                    MyWalletModel myWalletModel = response.body();
                    walletAmount = myWalletModel.getData().getWalletAmount();
                    String balance = myWalletModel.getData().getWalletAmount() + "";
                    // For example, a balance of 750 is stored as 750 and displayed as "750.00".
                    tv_checkout_AvailableBailence.setText(balance +".00");
                }
            }

            @Override
            public void onFailure(Call<MyWalletModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(CheckOutPayment.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Builds the top-up bottom sheet each time it is opened, with a new adapter over the preset
     * list. It reassigns et_AddAmount to the new sheet's field.
     */
    private void addMoneyDialoge() {
        View view = getLayoutInflater().inflate(R.layout.add_amount_dialoge, null);

        // Now creating the Bottom Sheet Dialog
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogStyle);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        et_AddAmount = bottomSheetDialog.findViewById(R.id.et_AddAmount);
        Button btn_addAmount = bottomSheetDialog.findViewById(R.id.btn_addAmount1);
        RecyclerView rcy_Amount = bottomSheetDialog.findViewById(R.id.rcy_Amount);
        ImageView img_close = bottomSheetDialog.findViewById(R.id.img_close);

        rcy_Amount.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rcy_Amount.setItemAnimator( new DefaultItemAnimator());
        // Passing this activity as the listener routes preset taps to onItemSelect, which fills
        // the amount field.
        serviceAdapter = new AddAmountServiceAdapter(this, addAmount, this);
        rcy_Amount.setAdapter(serviceAdapter);

        btn_addAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field gets an error and the sheet stays open; any non-empty text
                // continues to payment.
                if (et_AddAmount.getText().toString().length() < 1) {
                    et_AddAmount.setError("Enter Amount");
                } else {

                    // The sheet is closed before Checkout opens, so the payment screen is not
                    // shown over it.
                    bottomSheetDialog.dismiss();
                     str_addAmount = et_AddAmount.getText().toString();

                     // amount is passed to the checkout in the smallest currency unit
                     actualAmount = Integer.parseInt(str_addAmount) * 100;
                     str_actualAmount = String.valueOf(actualAmount);
                    startPayment();
                }
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });


        bottomSheetDialog.show();
    }

    /**
     * Copies the tapped preset into the amount field and moves the cursor to its end, so the user
     * can edit it or submit it directly.
     */
    @Override
    public void onItemSelect(String amount, int position) {
        et_AddAmount.setText(amount);
        et_AddAmount.setSelection(et_AddAmount.getText().length());
    }

    /**
     * Builds the Checkout options with a fixed name, description, image and INR currency. It adds
     * the amount in the smallest unit, prefilled with the stored email and mobile. Checkout.open
     * starts the Razorpay UI, and the result comes back through onPaymentSuccess or
     * onPaymentError. Any exception thrown while building the options or opening the checkout is
     * shown as a toast.
     */
    public void startPayment() {
        /*
          The current activity is passed to Razorpay to open the checkout
         */
        final Activity activity = this;

        final Checkout checkout = new Checkout();

        try {
            JSONObject options = new JSONObject();
            options.put("name", "dalletix App");
            options.put("description", "Demoing Charges");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // Must already hold the value computed in addMoneyDialoge, since this method reads the
            // field rather than taking a parameter.
            options.put("amount", str_actualAmount);

            JSONObject preFill = new JSONObject();
            preFill.put("email", user_email_);
            preFill.put("contact", user_mobile_);

            options.put("prefill", preFill);

            checkout.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Razorpay callback for a successful payment.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // Exceptions are logged rather than rethrown, so a UI error here does not interrupt the
        // payment result handling.
        try {
            Toast.makeText(this, "Payment Successful: " + razorpayPaymentID, Toast.LENGTH_SHORT).show();
            // The field is cleared so reopening the sheet does not repeat the last amount. It is
            // null if this instance never opened the sheet, as after the screen was recreated.
            if (et_AddAmount != null) {
                et_AddAmount.setText("");
            }
            // The wallet is credited on the server from this payment ID; the balance on screen
            // changes only when that reply arrives.
            callApitoSendPaymtID(razorpayPaymentID);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Razorpay callback for a failed payment.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int code, String response) {
        // A failed payment only reports the code and the response text; the balance and the amount
        // field are left as they were.
        try {
            Toast.makeText(this, "Payment failed: " + code + " " + response, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Posts {"paymentId": id} with the stored token. On a positive status, the returned data
     * becomes both the stored and the displayed balance.
     */
    private void callApitoSendPaymtID(String razorpayPaymentID) {
        token = Preferences.getToken(this, "token");
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);
        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        JsonObject jsonObjectSendpayID = new JsonObject();
        jsonObjectSendpayID.addProperty("paymentId",razorpayPaymentID);
        apiInterface.sendrazorpayPaymentID(token,jsonObjectSendpayID).enqueue(new Callback<WalletAmountaddModel>() {
            @Override
            public void onResponse(@NotNull Call<WalletAmountaddModel> call, @NotNull Response<WalletAmountaddModel> response) {
                progressDialog.dismiss();
                WalletAmountaddModel walletAmountaddModel = response.body();
                // A null body, which includes non-2xx responses, leaves the balance unchanged and
                // shows a generic message.
                if (walletAmountaddModel == null) {
                    Toast.makeText(CheckOutPayment.this, "Some thing went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                String msg = walletAmountaddModel.getMeta().getMsg();
                if (walletAmountaddModel.getMeta().getStatus()) {
                    // The new balance is taken from the response data, kept for the wallet check
                    // in callOrderPlacesApi and shown in the same ".00" form as the initial load.
                    walletAmount = walletAmountaddModel.getData();
                    String balance = walletAmountaddModel.getData()+"";
                    tv_checkout_AvailableBailence.setText(balance + ".00");
                    Toast.makeText(CheckOutPayment.this, "" + msg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CheckOutPayment.this, "" + msg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NotNull Call<WalletAmountaddModel> call, @NotNull Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(CheckOutPayment.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Builds the cart order body. The billing address is the shipping address, the grand amount is
     * paybleAmont1, and productDetails has one entry per cart item. When no promo id is stored,
     * promoCodeId is "0"; otherwise it takes Helper.promoCodeId.
     */
    public JsonObject makejson() {
        JsonObject jsonObject = new JsonObject();
        try {
            if(promocodeId == null){
                jsonObject.addProperty("promoCodeId","0");
            }else {
                jsonObject.addProperty("promoCodeId", Helper.promoCodeId);
            }
            jsonObject.addProperty("paymentMethod", payment_method);
            jsonObject.addProperty("shipingAddressId", shippingAddress_id);
            jsonObject.addProperty("billingAddressId", shippingAddress_id);
            jsonObject.addProperty("totalDiscount", discountAmont);
            jsonObject.addProperty("grandAmount", paybleAmont1);
            // byCart tells the server which of the two body shapes it is receiving.
            jsonObject.addProperty("byCart", true);
            JsonArray jsonArray = new JsonArray();
            JsonObject productDetail;
            // Each cart item adds its variant id, count and product name; an empty cart sends an
            // empty productDetails array.
            for (int i = 0; i < Helper.cartResultList.size(); i++) {
                productDetail = new JsonObject();
                productDetail.addProperty("variantId", Helper.cartResultList.get(i).getVariantId());
                productDetail.addProperty("purchageQuantity", Helper.cartResultList.get(i).getCount());
                productDetail.addProperty("productName", Helper.cartResultList.get(i).getProductName());
                jsonArray.add(productDetail);
            }
            jsonObject.add("productDetails", jsonArray);
            System.out.println("==========" + jsonObject);

        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Builds the single-product order body with no promo code and a total discount of "0". The
     * grand amount is computed locally from the first product detail result instead of the stored
     * payable amount.
     */
    public JsonObject fromproduct_makejson() {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("promoCodeId", "");
            jsonObject.addProperty("paymentMethod", payment_method);
            jsonObject.addProperty("shipingAddressId", shippingAddress_id);
            jsonObject.addProperty("billingAddressId", shippingAddress_id);
            jsonObject.addProperty("totalDiscount", "0");
            // For example, a discounted price of 200.0 with Helper.counter 3 gives 600.0, and a
            // delivery charge of 40 makes it 640.0, sent as "640.0".
            double grandAmount = Helper.productDetailResults.get(0).getVariant().getDiscountedPrice() * Helper.counter;
            grandAmount = grandAmount + Helper.deliverycharge;
            jsonObject.addProperty("grandAmount", String.valueOf(grandAmount));
            jsonObject.addProperty("byCart", false);
            JsonArray jsonArray = new JsonArray();
            JsonObject productDetail;
            // Each entry takes its variant id and name from index 0 and its quantity from
            // Helper.counter.
            for (int i = 0; i < Helper.productDetailResults.size(); i++) {
                productDetail = new JsonObject();
                productDetail.addProperty("variantId", Helper.productDetailResults.get(0).getVariant().getVariantId());
                productDetail.addProperty("purchageQuantity", Helper.counter);
                productDetail.addProperty("productName", Helper.productDetailResults.get(0).getProductName());
                jsonArray.add(productDetail);
            }
            jsonObject.add("productDetails", jsonArray);
            System.out.println("==========" + jsonObject);

        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonObject;
    }


}
