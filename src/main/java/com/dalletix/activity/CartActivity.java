/*
 * Shows the signed-in user's cart and its price summary, then passes the shown amounts on to
 * address selection. On each resume it reads the stored token and starts two requests at once. One
 * puts the delivery charge into deliverycharge. The other replaces the shared
 * Helper.cartResultList and builds a CartAdapter over it. The price fields totalAmount,
 * deliverycharge, discount and totalAmountpay are shared by the quantity callback, the promo-code
 * callback and the refresh methods, and each of these computes payable as total plus delivery
 * minus discount. Removing an item asks for confirmation, calls the delete endpoint, then reloads
 * the whole cart.
 */
package com.dalletix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.activity.fragment.PromoCodeBottomSheet;
import com.dalletix.activity.listenerInterface.AppliedPromoCodeItem;
import com.dalletix.adapter.CartAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.helper.Helper;
import com.dalletix.model.MetaDataResponse;
import com.dalletix.model.cartresponse.CartReposne;
import com.dalletix.model.cartresponse.CartResult;
import com.dalletix.model.promocode.PromoCodeResult;
import com.dalletix.utils.MyPefDatabase;
import com.dalletix.utils.Preferences;
import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own row-click, quantity-change and promo-code listener, so the adapter and
 * the bottom sheet call straight back into this activity's price fields.
 */
public class CartActivity extends BaseActivity implements CartAdapter.RecyclerViewClickListener, AppliedPromoCodeItem, CartAdapter.cartListner {

    RecyclerView recyclerViewCart;
    TextView tvsave_view;
    private LinearLayoutManager linearLayoutManager;
    CartAdapter cartAdapter;
    LinearLayout full_linear;
    FrameLayout empty_linear;
    private ImageView more_left, imgBack, imgSearch;
    String productId = "";
    private TextView tvActivityname, tv_total_price, tv_deliver_charge, tv_ammount_payable, tv_discount, tv_item_quantity,apply_promo_textview;
    Button continue_cart_btn;
    private AppliedPromoCodeItem appliedPromoCodeItem;
    boolean isSpinnerSelected = false;
    Button browse;
    TextView cartSize;
    String token = "";
    RelativeLayout relativeLayoutCartHide;
    LinearLayout cart_linear,tool_search_layout,ll_middle_logo,ll_activityname;
    String totlPrice = "";
    String deliveryCharge = "";
    String discountAmount = "";
    int itemcount = 0;
    /**
     * Starts at 0.0 and is recomputed only in onspineritemselected, as the sum of discounted price
     * times count over Helper.cartResultList; the summary methods only read it.
     */
    double totalAmount = 0.0;
    double totalAmountpay = 0.0;
    double discount = 0.0;
    /**
     * Used until the shipping-charge response is parsed, so 50.0 stays in effect if that request
     * fails or its data lacks the key.
     */
    double deliverycharge = 50.0;
    ImageView animationLineImage;
    double totalPrice = 0.0;
    long totalPrice1 = 0;
    AnimatedVectorDrawableCompat avdProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into frameLayout, which BaseActivity provides; this screen hides
        // the bottom navigation.
        getLayoutInflater().inflate(R.layout.activity_cart, frameLayout);
        bottomNavigationView.setVisibility(View.GONE);
        init();
        // Stored in a field so the anonymous click listener in init can hand this activity to
        // PromoCodeBottomSheet, since `this` inside the listener would be the listener itself.
        appliedPromoCodeItem = this;

        recyclerViewCart.setLayoutManager(new LinearLayoutManager(CartActivity.this, LinearLayoutManager.VERTICAL, false));
        cart_linear.setVisibility(View.GONE);
        // A zero-delay post runs after onCreate returns. performAnim then registers its pre-draw
        // listener on a cart_linear that is already visible, so the fade-in plays on the first
        // draw.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cart_linear.setVisibility(View.VISIBLE);
                performAnim();
            }
        }, 0);
    }

    /**
     * Once set to true it stays true for the activity's lifetime. Until then, onspineritemselected
     * stores counts but does not re-sum totalAmount.
     */
    Boolean lastRowReported = false;

    /**
     * Binds the views and sets the toolbar for this screen: back and menu shown, search, logo and
     * cart badge hidden. It also wires the click handlers. full_linear starts hidden until a
     * non-empty cart load shows it.
     */
    public void init() {
        recyclerViewCart = findViewById(R.id.cart_product_recyclerview);
        full_linear = findViewById(R.id.full_linear);
        full_linear.setVisibility(View.GONE);

        empty_linear = findViewById(R.id.empty_linear);
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout=findViewById(R.id.tool_search_layout);
        ll_middle_logo=findViewById(R.id.ll_middle_logo);
        ll_activityname=findViewById(R.id.ll_activityname);

        tvActivityname = findViewById(R.id.activity_name_tex);
        relativeLayoutCartHide = findViewById(R.id.ll_cart);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_deliver_charge = findViewById(R.id.tv_deliver_charge);
        tv_ammount_payable = findViewById(R.id.tv_ammount_payable);
        tv_discount = findViewById(R.id.tv_discount);
        continue_cart_btn = findViewById(R.id.continue_cart_btn);
        apply_promo_textview = findViewById(R.id.apply_promo_textview);
        tv_item_quantity = findViewById(R.id.tv_item_quantity);
        tvsave_view = findViewById(R.id.tvsave_view);
        cartSize = findViewById(R.id.cartSize);
        cart_linear = findViewById(R.id.cart_linear);
        browse = findViewById(R.id.browse);

        more_left.setVisibility(View.VISIBLE);
       imgBack.setVisibility(View.VISIBLE);
       imgSearch.setVisibility(View.GONE);
       tool_search_layout.setVisibility(View.GONE);
       ll_activityname.setVisibility(View.VISIBLE);
       ll_middle_logo.setVisibility(View.GONE);
       relativeLayoutCartHide.setVisibility(View.GONE);

        tvActivityname.setText("Cart");
        animationLineImage = findViewById(R.id.animation_line_image);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified super call is needed inside the anonymous listener to reach the
                // activity's own back handling.
                CartActivity.super.onBackPressed();
            }
        });


        apply_promo_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromoCodeBottomSheet customBottomSheetDialogFragment = new PromoCodeBottomSheet(appliedPromoCodeItem);
                customBottomSheetDialogFragment.show(getSupportFragmentManager(), "frag");
            }
        });
        continue_cart_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This shared flag is set to FROM_CART before address selection opens.
                Helper.from_cart_productdetail = "FROM_CART";

                // These are the displayed texts, not numbers. Total and payable carry the "₹ "
                // prefix, for example "₹ 1200.0", while delivery and discount are bare, such as
                // "50.0".
                MyPefDatabase.saveInDB(CartActivity.this, "TOTAL_AMOUNT", tv_total_price.getText().toString());
                MyPefDatabase.saveInDB(CartActivity.this, "DELIVERY_AMOUNT", tv_deliver_charge.getText().toString());
                MyPefDatabase.saveInDB(CartActivity.this, "DISCOUNT_AMOUNT", tv_discount.getText().toString());
                MyPefDatabase.saveInDB(CartActivity.this, "PAYABLE_AMOUNT", tv_ammount_payable.getText().toString());
                startActivity(new Intent(CartActivity.this, SelectAddressActivity.class));
            }
        });

        browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CartActivity.this, MainHomeActivity.class));
            }
        });
    }


    /**
     * Shows a non-cancelable progress dialog and requests the cart for the given token. Only a
     * successful response whose meta status is true changes the screen. A null body shows a toast;
     * a false status or an HTTP error just closes the dialog with no message.
     */
    public void callCartProductListAPI(String token) {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);
        ApiInterface apiInterface = ApiClient.getRetrofitClient(CartActivity.this).create(ApiInterface.class);
        Call<CartReposne> call = apiInterface.getcartproduct(token);
        call.enqueue(new Callback<CartReposne>() {
            @Override
            public void onResponse(Call<CartReposne> call, Response<CartReposne> response) {

                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CartReposne body = response.body();
                    if (body == null) {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();

                    } else if (body.getMeta().getStatus()) {
                        // Adapter positions index into this static list in the remove and quantity
                        // callbacks, so it must be the same list that setCartItemData hands to the
                        // adapter.
                        Helper.cartResultList = response.body().getData();

                        for (int i = 0; i < body.getData().size(); i++) {
                            CartResult cartResult = new CartResult();
                            cartResult.setCount(1);
                        }
                        // Only one of the empty view and full_linear is shown, as an earlier load
                        // may have shown the other.
                        if (Helper.cartResultList.size() > 0) {
                            empty_linear.setVisibility(View.GONE);
                            // For example, three results give "3 Items in your Cart".
                            cartSize.setText(Helper.cartResultList.size() + " Items in your Cart");
                            setCartItemData(Helper.cartResultList);
                        } else {
                            full_linear.setVisibility(View.GONE);
                            empty_linear.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }


            @Override
            public void onFailure(Call<CartReposne> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is re-read on every resume. Both requests run at once; whichever lands last,
        // the price summary ends up with the parsed delivery charge.
        token = Preferences.getToken(CartActivity.this, "token");
        callDeliveryChargeAPI();
        callCartProductListAPI(token);
    }

    /**
     * Every load builds a new adapter over the list, which drops any earlier adapter's state, and
     * then refreshes the price summary.
     */
    public void setCartItemData(List<CartResult> cartResultList) {
        full_linear.setVisibility(View.VISIBLE);
        cartAdapter = new CartAdapter(this, cartResultList, this, this);
        recyclerViewCart.setAdapter(cartAdapter);
        cartAdapter.notifyDataSetChanged();

        setProductPriceDetail();
    }

    /**
     * Calls cartAdapter.getItemCount(), so the adapter must already exist; the delivery callback
     * checks this before calling. Payable is total plus delivery minus discount: with total
     * 1200.0, delivery 50.0 and discount 100.0, it shows "₹ 1150.0".
     */
    public void setProductPriceDetail() {
        try {
            itemcount = cartAdapter.getItemCount();
            // For example, "Price(3)items" when the adapter holds three rows.
            tv_item_quantity.setText("Price(" + itemcount + ")items");

            totalAmountpay = totalAmount + deliverycharge - discount;

            tv_total_price.setText("₹" + " " + totalAmount);
            tv_deliver_charge.setText(Double.toString(deliverycharge));
            tv_discount.setText(Double.toString(discount));

            tv_ammount_payable.setText("₹" + " " + Double.toString(totalAmountpay));

        } catch (NumberFormatException e) {

        }
    }

    /**
     * Clears the shared promo id and the discount, then redraws the summary without it. For
     * example, 1200.0 + 50.0 gives "₹ 1250.0" payable, and the discount shows "0.0".
     */
    public void removePromocode() {
        tvsave_view.setVisibility(View.GONE);
        Helper.promoCodeId = "";
        discount = 0;

        tv_total_price.setText("₹" + " " + totalAmount);
        tv_deliver_charge.setText(Double.toString(deliverycharge));
        tv_discount.setText("" + discount);
        totalAmountpay = totalAmount + deliverycharge;
        tv_ammount_payable.setText("₹" + " " + Double.toString(totalAmountpay));


    }

    /**
     * Reads data.shippngCharge using that exact key, whole or decimal such as "50.5". JSONException
     * covers a missing key or object.
     */
    private void callDeliveryChargeAPI() {
        // This request and the cart request each open their own dialog under the same tag "test",
        // and each callback dismisses only its own.
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);

        ApiInterface apiInterface = ApiClient.getRetrofitClient(CartActivity.this).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.shippingcharge(token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Log.d("TAG@123", response.body().toString());
                    try {
                        // The Gson JsonObject is serialized to a string and parsed again with
                        // org.json, so that getJSONObject and getString can be used.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        String shippingcharge = dataObject.getString("shippngCharge");

                        // "40" becomes 40.0. A cart already shown gets its summary refreshed.
                        deliverycharge = Double.parseDouble(shippingcharge);
                        if (cartAdapter != null) {
                            setProductPriceDetail();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reacts only to the row's remove view. "Yes" deletes the item at that position in
     * Helper.cartResultList; "No" just closes the dialog.
     */
    @Override
    public void recyclerViewListClicked(View v, int position) {
        if (v.getId() == R.id.cart_remove) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.remove_item_from_cart))
                    .setMessage(getResources().getString(R.string.remove_item_from_cart_description))
                    .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            removeCartItemAPI(Helper.cartResultList, position);
                        }
                    }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();

        }
    }

    /**
     * Sends the id of the item at pos along with the token. Unlike the other requests, this
     * progress dialog is left cancelable.
     */
    public void removeCartItemAPI(List<CartResult> cartResultList, int pos) {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");

        ApiInterface apiInterface = ApiClient.getRetrofitClient(CartActivity.this).create(ApiInterface.class);
        Call<MetaDataResponse> call = apiInterface.DeleteCartData(cartResultList.get(pos).getId(), token);
        call.enqueue(new Callback<MetaDataResponse>() {
            @Override
            public void onResponse(Call<MetaDataResponse> call, Response<MetaDataResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    MetaDataResponse body = response.body();
                    // A body without meta is treated as failure. Any meta, whatever its status,
                    // triggers a full reload that replaces the list, the adapter and the summary.
                    if (body.getMeta() == null) {
                        Toast.makeText(getApplicationContext(), "Something Went wrong", Toast.LENGTH_SHORT).show();

                    } else {
                        callCartProductListAPI(token);
                    }
                } else {
                    // an unsuccessful response carries no body, so show the HTTP status message
                    Toast.makeText(getApplicationContext(), "" + response.message(), Toast.LENGTH_SHORT).show();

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
     * PromoCodeBottomSheet calls this through AppliedPromoCodeItem. Only "ABSOLUTE" codes change
     * the price, and the amount is parsed as an int from Helper.promodiscount, not from
     * promocodeResult. The order total must be strictly above 500.0. For example, total 600.0 with
     * "100" gives discount 100.0 and payable 600 + 50 − 100 = 550.0. Exactly 500.0 is rejected,
     * and the shared promo id and amount are cleared.
     */
    @Override
    public void getAppliedItem(PromoCodeResult promocodeResult) {

        if (promocodeResult.getDiscountIn().equals("ABSOLUTE")) {
            if (totalAmount > 500.0) {
                discount = Integer.parseInt(Helper.promodiscount);
                setProductPriceDetail();
                tvsave_view.setVisibility(View.VISIBLE);
                tvsave_view.setText("you will save " + discount + " on this order.");
            } else {
                tvsave_view.setVisibility(View.GONE);
                discount = 0;
                tv_discount.setText("" + discount);
                totalAmountpay = totalAmount + deliverycharge;
                tv_ammount_payable.setText("₹" + " " + Double.toString(totalAmountpay));
                Helper.promoCodeId = "";
                Helper.promodiscount = "";
                Toast.makeText(this, "Promo code valid minimum order should be Rs. 500", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.d("TAG@123", " in percentage");
        }
    }

    /**
     * The pre-draw listener removes itself, so it runs once. Each child starts at alpha 0.1 and
     * fades to 1.0 over 300 ms, staggered 30 ms per index: child 0 starts at once and child 3
     * after 90 ms. Returning true lets that frame draw.
     */
    public void performAnim() {
        cart_linear.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                cart_linear.getViewTreeObserver().removeOnPreDrawListener(this);

                for (int i = 0; i < cart_linear.getChildCount(); i++) {
                    View v = cart_linear.getChildAt(i);
                    v.setAlpha(0.1f);
                    v.animate().alpha(1.0f).setDuration(300).setStartDelay(i * 30).start();
                }

                return true;
            }
        });
    }

    /**
     * The adapter reports row pos's new quantity as a string, which is stored as an int in the
     * shared list. With three rows, reports for positions 0 and 1 leave the old total showing. The
     * report for position 2 sets lastRowReported (3 <= 3) and sums, for example, 100×2 + 250×1 +
     * 50×3 = 600.0. From then on, every report re-sums.
     */
    @Override
    public void onspineritemselected(CartResult cartResult, int pos, String count) {
        System.out.println("-------------spineer:-" + pos + " " + count);

        Helper.cartResultList.get(pos).setCount(Integer.parseInt(count));
        System.out.println("-------------->" + Helper.cartResultList.get(pos).getCount());
        System.out.println("--------------price>" + Helper.cartResultList.get(pos).getDiscountedPrice());

        // This holds when pos is the last index, or beyond it.
        if (Helper.cartResultList.size() <= pos + 1) {
            lastRowReported = true;
        }
        if (lastRowReported) {
            totalAmount = 0.0;
            for (int i = 0; i < Helper.cartResultList.size(); i++) {
                totalPrice = Helper.cartResultList.get(i).getDiscountedPrice() * (Helper.cartResultList.get(i).getCount());

                totalAmount = totalAmount + totalPrice;

            }

        }
        // Only the total and payable texts are redrawn here; the item count, delivery and discount
        // texts keep their previous values.
        tv_total_price.setText("₹" + " " + totalAmount);
        totalAmountpay = totalAmount + deliverycharge - discount;

        tv_ammount_payable.setText("₹" + " " + Double.toString(totalAmountpay));
    }
}
