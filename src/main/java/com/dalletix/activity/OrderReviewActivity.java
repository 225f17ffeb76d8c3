/*
 * Shows the order summary before payment (delivery address, products and price breakdown) and
 * passes them on to CheckOutPayment. onResume reads the chosen address from the Intent and picks
 * the product source from Helper.from_cart_productdetail. The cart path fetches the cart from the
 * server and shows totals saved in MyPefDatabase. The direct-buy path shows
 * Helper.productDetailResults, with totals computed from Helper.counter and Helper.deliverycharge.
 * init must run after the layout is inflated, and the proceed button sends whatever onResume and
 * the cart callback have stored in the fields.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ItemOffsetDecoration;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.OrderReviewAdapter;
import com.dalletix.adapter.ReviewCartAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.helper.Helper;
import com.dalletix.model.cartresponse.CartReposne;
import com.dalletix.model.cartresponse.CartResult;
import com.dalletix.model.selectedaddress.SelectedAddressAddressResult;
import com.dalletix.utils.MyPefDatabase;
import com.dalletix.utils.Preferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderReviewActivity extends BaseActivity implements ReviewCartAdapter.RecyclerViewClickListener{

    RecyclerView recyclerView;
    private ImageView imgBack, imgSearch;
    private ImageView more_left;
    LinearLayout ll_activityname;
    LinearLayout ll_middle_logo, tool_search_layout;
    BottomNavigationView bottomNavigationView;

    TextView user_name;
    TextView userAddresstext;
    TextView userContacttext;
    TextView instructiontext;
    SelectedAddressAddressResult addressResult;
    OrderReviewAdapter orderReviewAdapter;
    TextView MRPtext;
    TextView deliveryChargetext;
    TextView discounttext;
    TextView totlamounttext;
    Button proceed_on_review;
    TextView tv_amount_footer;
    /**
     * Created empty in init and sent to the payment screen as "productamountData".
     */
    CartResult cartinfo;


    /**
     * Set only by a successful cart response; it stays unset on the direct-buy path.
     */
    List<CartResult> cartProductlist;
    String token="";
    RelativeLayout relativeLayoutCartHide;
    private ReviewCartAdapter cartAdapter;
    private String totlPrice="";
    private String deliveryCharge="";
    private String discountAmount="";
    int itemcount=0;
    int totalAmount=0;
    int totalAmountpay=0;
    int discount=0;
    int deliverycharge = 50;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_order_review, frameLayout);
        init();
        proceed_on_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(OrderReviewActivity.this,CheckOutPayment.class);
                // The address, the CartResult and the footer text go to the next screen; the
                // footer string keeps its rupee prefix.
                intent.putExtra("addressData",addressResult);
                intent.putExtra("productamountData",cartinfo);
                intent.putExtra("TOTAL_PAYABLE_AMOUT",tv_amount_footer.getText().toString());
                // The cast needs the list from getData to be an ArrayList of Parcelable items, or
                // it throws.
                intent.putParcelableArrayListExtra("cartDataList", (ArrayList<? extends Parcelable>) cartProductlist);
                startActivity(intent);
            }
        });
    }

    /**
     * Binds views and sets the toolbar to show imgBack, more_left and the middle logo while hiding
     * search, activity name and cart. It also gives the list its layout manager and row spacing.
     */
    public void init(){

        bottomNavigationView = findViewById(R.id.nav_view1);
        bottomNavigationView.setVisibility(View.GONE);
        recyclerView=findViewById(R.id.recycler_view_order_review);
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname = findViewById(R.id.ll_activityname);
        relativeLayoutCartHide=findViewById(R.id.ll_cart);

        proceed_on_review=findViewById(R.id.proceed_on_review);
        MRPtext=findViewById(R.id.mrp_total);
        deliveryChargetext=findViewById(R.id.delivery_charges);
        discounttext=findViewById(R.id.discount_price);
        totlamounttext=findViewById(R.id.total_amount);

        user_name=findViewById(R.id.user_name);
        userAddresstext=findViewById(R.id.user_full_address);
        userContacttext=findViewById(R.id.user_contact_number);
        instructiontext=findViewById(R.id.user_instruction);

        tv_amount_footer=findViewById(R.id.tv_amount_footer);



        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.VISIBLE);
        imgSearch.setVisibility(View.GONE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        ll_middle_logo.setVisibility(View.VISIBLE);
        relativeLayoutCartHide.setVisibility(View.GONE);
        cartinfo=new CartResult();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderReviewActivity.super.onBackPressed();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Spacing between rows comes from the dp_2 dimension.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.dp_2);
        recyclerView.addItemDecoration(itemDecoration);
    }


    @Override
    protected void onResume() {

        // Extras are read before super.onResume, and the address is read again on every resume.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            addressResult=new SelectedAddressAddressResult();
            // The Parcelable from the extras replaces the instance created on the line above.
            addressResult = bundle.getParcelable("addressobject");
            // Street and city are joined directly, then country and pin code each follow a line
            // break.
            userAddresstext.setText(addressResult.getStreetAddress()+addressResult.getCity()+" \n"+addressResult.getCountry()+" \n"+addressResult.getPinCode());
            // The address has no phone number; the contact is the signed-in user's mobile.
            userContacttext.setText(MyPefDatabase.getFromDB(this, "usermobile"));
        }
        super.onResume();
        // The token is read again on each resume, before the cart request that needs it.
        token = Preferences.getToken(OrderReviewActivity.this, "token");

        // Cart checkout loads the cart from the server; a direct buy uses the product picked on the detail screen
        if (Helper.from_cart_productdetail.equals("FROM_CART"))
        {
            callCartProductListAPI(token);

        }else if (Helper.from_cart_productdetail.equals("FROM_PRODUCT_DETAIL"))
        {
            setDataonRecy();
        }
    }
    /**
     * Shows the directly bought product; the first entry of Helper.productDetailResults sets every
     * price line.
     */
    private void setDataonRecy() {
        orderReviewAdapter=new OrderReviewAdapter(this,Helper.productDetailResults);
        recyclerView.setAdapter(orderReviewAdapter);
        orderReviewAdapter.notifyDataSetChanged();


        // MRP is the discounted price times Helper.counter: a price of 200 and a counter of 3 give
        // 600, and with Helper.deliverycharge at 50 the total and footer show 650.
        MRPtext.setText("\u20B9 "+Helper.productDetailResults.get(0).getVariant().getDiscountedPrice() * Helper.counter);
        deliveryChargetext.setText("\u20B9 "+Helper.deliverycharge);

        // Direct buy applies no discount, so the discount line is fixed at zero.
        discounttext.setText("\u20B9 0");

        totlamounttext.setText("\u20B9 "+String.valueOf(Helper.productDetailResults.get(0).getVariant().getDiscountedPrice() * Helper.counter + Helper.deliverycharge));

        tv_amount_footer.setText("\u20B9 "+String.valueOf(Helper.productDetailResults.get(0).getVariant().getDiscountedPrice() * Helper.counter + Helper.deliverycharge));


    }
    /**
     * Fetches the user's cart with the token. When meta's status is true it fills the list and the
     * price lines; otherwise the screen keeps what it showed before.
     */
    public void callCartProductListAPI(String token) {

        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);

        ApiInterface apiInterface = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<CartReposne> call = apiInterface.getcartproduct(token);
        call.enqueue(new Callback<CartReposne>() {
            @Override
            public void onResponse(Call<CartReposne> call, Response<CartReposne> response) {
                progressDialog.dismiss();
                // A non-2xx reply only dismisses the progress dialog; a null body shows a generic
                // toast.
                if (response.isSuccessful()) {
                    CartReposne cartResponse = response.body();
                    if (cartResponse != null) {
                        if (cartResponse.getMeta().getStatus()) {
                            cartProductlist = new ArrayList<>();
                            cartProductlist=cartResponse.getData();
                            setCartItemData(cartProductlist);
                            setProductPriceDetail();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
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
    public void setCartItemData(List<CartResult> data)
    {
        cartAdapter = new ReviewCartAdapter(this,data, this);
        recyclerView.setAdapter(cartAdapter);
    }

    /**
     * Totals come from values stored under fixed keys in MyPefDatabase, not from the cart
     * response.
     */
    public void setProductPriceDetail()
    {

        String totalAmount = MyPefDatabase.getFromDB(OrderReviewActivity.this, "TOTAL_AMOUNT");
        String deliveryCharge = MyPefDatabase.getFromDB(OrderReviewActivity.this, "DELIVERY_AMOUNT");
        String discountAmount = MyPefDatabase.getFromDB(OrderReviewActivity.this, "DISCOUNT_AMOUNT");
        String payableAmount = MyPefDatabase.getFromDB(OrderReviewActivity.this, "PAYABLE_AMOUNT");



        // MRP, total and footer print the stored strings as they are, while delivery and discount
        // get the rupee prefix here.
        MRPtext.setText(""+totalAmount);
        deliveryChargetext.setText("\u20B9 "+deliveryCharge);

        discounttext.setText("\u20B9 "+discountAmount);
        totlamounttext.setText(""+payableAmount);
        tv_amount_footer.setText(""+payableAmount);




    }


    /**
     * Row clicks from ReviewCartAdapter have no effect on this screen.
     */
    @Override
    public void recyclerViewListClicked(View v, int position) {

    }
}
