/*
 * Shows one product's detail screen. On create it reads a product id from the launching intent and
 * requests that product's detail and the shipping charge; the detail reply fills the labels, a
 * size checkbox and an auto-advancing image slider. The loaded results and the chosen quantity
 * live in static fields on Helper, so the quantity buttons, add-to-cart and the review post all
 * read Helper.productDetailResults.get(0). The quantity buttons and add-to-cart first confirm
 * through isDetailLoaded that the list holds this screen's product. Each network call shows its
 * own progress dialog and dismisses it in both the response and the failure callback.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.ProductDetailImageAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.helper.Helper;
import com.dalletix.model.DetailsBannerImg;
import com.dalletix.model.addtocartresponse.AddToCartMeta;
import com.dalletix.model.addtocartresponse.AddToCartResponse;
import com.dalletix.model.cartresponse.CartReposne;
import com.dalletix.model.eeviewsuccessModel.ReviewSuccessModel;
import com.dalletix.model.forgotpassword.MetaDat;
import com.dalletix.model.productdetail.ProductDetailResponse;
import com.dalletix.model.productdetail.ProductDetailResult;
import com.dalletix.model.productdetail.ProductdetailMeta;
import com.dalletix.model.productdetail.Productvarient;
import com.dalletix.utils.Preferences;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * frameLayout, bottomNavigationView, token and cart_count are used here but not declared in this
 * class; they are inherited through BaseActivity.
 */
public class ProductDetailActivity extends BaseActivity {

    private ViewPager vpProductImage;
    private TabLayout tabLayoutProduct;
    TextView tv_reviewingyou,tv_count;
    TextView  textViewNameSize,product_NameBottom,textViewProductName,textViewDiscountPrice,product_Name,tv_review,tv_review_rating;
    TextView    textViewCrossPrice;
    EditText et_pin_code,tv_pro_rev_name,tv_pro_rev_review,tv_pro_rev_summry;
    ImageView more_left, imgBack, imgSearch,countDE,countIN;
    LinearLayout ll_middle_logo, ll_activityname;
    LinearLayout tool_search_layout;
    ViewPager viewPager;
    LinearLayout linearLayout;

    ProductDetailImageAdapter productDetailImageAdapter;
    CheckBox checkBox;
    LinearLayout llSize;
    RatingBar ratingBar1;
    /**
     * Holds the star value from the rating listener, while str_rating holds the same value as text
     * and is what the review form checks and sends.
     */
    Float float_rating;
    Button btnAddToCart,btnBuyNow;
    TabLayout indicator;
    /**
     * Stays empty when the intent carries no "product_id" extra; the detail request is then made
     * with an empty id, and isDetailLoaded compares loaded results against this value.
     */
    String productId = "";
    final int[] images = new int[]{
            R.drawable.product_detail_image,
            R.drawable.product_detail_image,
            R.drawable.product_detail_image
    };
    /**
     * Rebuilt on every detail response. SliderTimer reads its size to know where to wrap, so it
     * must match the adapter's list.
     */
    List<DetailsBannerImg> bannerImages;
    Timer timer;

    /**
     * Insertion-ordered, and its keys become checkbox view ids through Integer.parseInt, so every
     * key must be a numeric string.
     */
    LinkedHashMap<String,String> sizes = new LinkedHashMap<>();
    String str_rating="";
   /**
    * Starts true and flips on each click of a size checkbox. Buy Now only continues while it is
    * false.
    */
   boolean noSizeSelected=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_product_detail, frameLayout);
         // The inherited bottom navigation is hidden on this screen.
         bottomNavigationView.setVisibility(View.GONE);
        Bundle mBundle = getIntent().getExtras();
        if(mBundle != null) {
            if (mBundle.containsKey("product_id")) {
                productId = mBundle.getString("product_id");
            }
        }
        init();
        // Resets the shared static quantity to 1 each time the screen opens, before any price is
        // shown, so a count left by an earlier screen does not carry over.
        Helper.counter = 1;
        // Both requests are enqueued together and may complete in either order; each shows and
        // dismisses its own progress dialog.
        callProductDetailAPI(productId);
        callDeliveryChargeAPI();
    }

    //innitiate object
    public void init() {
        more_left = findViewById(R.id.more_left);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_layout = findViewById(R.id.tool_search_layout);
        ll_middle_logo = findViewById(R.id.ll_middle_logo);
        ll_activityname = findViewById(R.id.ll_activityname);
        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.GONE);
        imgSearch.setVisibility(View.VISIBLE);
        tool_search_layout.setVisibility(View.GONE);
        ll_activityname.setVisibility(View.GONE);
        ll_middle_logo.setVisibility(View.VISIBLE);
        viewPager=findViewById(R.id.vpProductImage);
        indicator=findViewById(R.id.tabLayout_prodetail);
        textViewNameSize = findViewById(R.id.tv_productname_with_size);
        textViewProductName = findViewById(R.id.tv_product_name);
        textViewDiscountPrice = findViewById(R.id.tv_product_discount_price);
        textViewCrossPrice = findViewById(R.id.tv_product_cross_price);
        product_NameBottom = findViewById(R.id.product_Name);
        llSize = findViewById(R.id.llSize);
        et_pin_code = findViewById(R.id.et_pin_code);
        product_Name = findViewById(R.id.product_Name);
        tv_review = findViewById(R.id.tv_review);
        tv_review_rating = findViewById(R.id.tv_review_rating);
        tv_reviewingyou = findViewById(R.id.tv_reviewingyou);
        ratingBar1=findViewById(R.id.ratingBar1);
        tv_pro_rev_name=findViewById(R.id.tv_pro_rev_name);
        tv_pro_rev_review=findViewById(R.id.tv_pro_rev_review);
        tv_pro_rev_summry=findViewById(R.id.tv_pro_rev_summry);
       btnAddToCart = findViewById(R.id.btnAddToCart);
       btnBuyNow=findViewById(R.id.btnBuyNow);
       countDE=findViewById(R.id.countDE);
       countIN=findViewById(R.id.countIN);
       tv_count=findViewById(R.id.tv_count);



        // Fires on touch and can also fire on a programmatic setRating. Float.toString turns 3.5
        // stars into "3.5", the text later sent as the review rating, and an empty str_rating
        // marks "not yet rated".
        ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                float_rating=rating;
                 str_rating= Float.toString(rating);

                if(!ratingBar.isIndicator()){
                    ratingBar.setIsIndicator(false);

                }

            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the inherited back handling directly.
                ProductDetailActivity.super.onBackPressed();
            }
        });

        btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
 // The guard against a missing or stale detail sits inside callApiAddtocart, so the button can be
 // pressed before loading ends without crashing.
 callApiAddtocart();

            }
        });

        btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Checks only the size toggle, not whether the detail has loaded. Before the
               // address screen starts, the origin is written to a shared static field. CLEAR_TOP
               // makes Android drop any activities above an existing SelectAddressActivity in the
               // task instead of stacking a new copy on top.
               if (noSizeSelected==false ) {
                   Intent mIntent = new Intent(ProductDetailActivity.this, SelectAddressActivity.class);
                   mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   Helper.from_cart_productdetail = "FROM_PRODUCT_DETAIL";
                   startActivity(mIntent);
               }else{
                   Toast.makeText(ProductDetailActivity.this, "Select Size"
                           , Toast.LENGTH_SHORT).show();
               }

            }
        });

        countDE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this guard, get(0) would fail on an empty list or price another screen's
                // product.
                if (!isDetailLoaded()) {
                    return;
                }
                // The quantity never drops below 1: pressing minus at 1 leaves it at 1.
                if (Helper.counter>1){
                    Helper.counter=Helper.counter-1;
                }
                tv_count.setText(Integer.toString(Helper.counter));
//calculate price
                double dprice=Helper.productDetailResults.get(0).getVariant().getDiscountedPrice() * Helper.counter;
                // The shown price is the unit discounted price times the quantity. A unit price of
                // 120.0 at quantity 3 shows "360.0", because String.valueOf of a double always
                // keeps a decimal part. The crossed-out price is not scaled.
                textViewDiscountPrice.setText(String.valueOf(dprice));
            }
        });
        countIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDetailLoaded()) {
                    return;
                }
                // There is no upper limit on the quantity here.
                Helper.counter=Helper.counter+1;
                tv_count.setText(Integer.toString(Helper.counter));
                //calculate price
                double dprice=Helper.productDetailResults.get(0).getVariant().getDiscountedPrice() * Helper.counter;
                textViewDiscountPrice.setText(String.valueOf(dprice));
            }
        });
    }


    /**
     * True once Helper.productDetailResults holds this screen's product; before its detail loads,
     * or after that failed, it is empty or holds the product of an earlier screen.
     */
    private boolean isDetailLoaded() {
        return !Helper.productDetailResults.isEmpty() && productId.equals(Helper.productDetailResults.get(0).getProductId());
    }

    /**
     * Builds the add-to-cart body from the first detail result and the shared quantity, then posts
     * it with the inherited token.
     */
    private void callApiAddtocart() {
        if (!isDetailLoaded()) {
            Toast.makeText(ProductDetailActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiInterface = ApiClient.getRetrofitClient(ProductDetailActivity.this).create(ApiInterface.class);
        JsonObject paramObject = new JsonObject();
        // Product and variant ids come from the stored detail, not from the productId field.
        // isDetailLoaded has already checked that the two match.
        paramObject.addProperty("productId", Helper.productDetailResults.get(0).getProductId());
        paramObject.addProperty("variantId", Helper.productDetailResults.get(0).getVariant().getVariantId());
        // The quantity shown, as set with the plus and minus buttons.
        paramObject.addProperty("selectQuantity", Integer.toString(Helper.counter));
        paramObject.addProperty("productSize",  Helper.productDetailResults.get(0).getVariant().getSize());
        // flavour is optional
        if (Helper.productDetailResults.get(0).getVariant().getFlavour()!=null){
            paramObject.addProperty("productFlavour",  Helper.productDetailResults.get(0).getVariant().getFlavour());
        }


       Call<AddToCartResponse> addToCartCall = apiInterface.getAddToCart(token, paramObject);
        addToCartCall.enqueue(new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // A status of true opens the result dialog, whose OK button then refreshes the
                    // cart badge. A status of false only shows the server message as a toast.
                    AddToCartMeta meta = response.body().getMeta();
                    if (meta.getStatus()) {
                        showDialog(meta.getMsg());
                    } else {
                        Toast.makeText(getApplicationContext(), meta.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx HTTP reply ends here, and no dialog or count refresh follows.
                    Toast.makeText(ProductDetailActivity.this, "SomeThing went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The detail list is stored in Helper.productDetailResults only when meta status is true.
     * Images from every result are flattened into one slide list, so two results with 3 and 2
     * images give 5 slides, while all text fields come from the first result alone.
     */
    public void callProductDetailAPI(String productId) {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        ApiInterface apiService = ApiClient.getRetrofitClient(ProductDetailActivity.this).create(ApiInterface.class);
        Call<ProductDetailResponse> productDetailCall = apiService.getProductDetails(productId);
        productDetailCall.enqueue(new Callback<ProductDetailResponse>() {
            @Override
            public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {
                progressDialog.dismiss();
                // The list is replaced before any check, so a failed or rejected response leaves
                // it empty.
                bannerImages=new ArrayList<DetailsBannerImg>();
                // An HTTP error leaves no body; status false only shows the server message.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                ProductdetailMeta meta =  response.body().getMeta();
                if(meta.getStatus()) {
                    Helper.productDetailResults=response.body().getData();
                    for(int i=0; i<Helper.productDetailResults.size(); i++){
                        for (int l=0;l<Helper.productDetailResults.get(i).getProductImg().size();l++){
                            // One entry, and so one slide, per image address.
                            DetailsBannerImg detailsBannerImg=new DetailsBannerImg();
                            detailsBannerImg.setImgString(Helper.productDetailResults.get(i).getProductImg().get(l));
                            bannerImages.add(detailsBannerImg);
                        }
                        Helper.productDetailResults.get(i).getProductName();
                    }
                    // The labels and size box are filled before the pager and its timer start.
                    // Both rely on Helper.productDetailResults having just been set above.
                    setOtherDeatils(Helper.productDetailResults);
                    setPagerImage(bannerImages,Helper.productDetailResults);

                } else{
                    Toast.makeText(getApplicationContext(), meta.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Reads every value from the first result and its single variant, so an empty list would fail
     * at get(0).
     */
    public void setOtherDeatils(List<ProductDetailResult> productDetailResult) {

        Productvarient productvarient=productDetailResult.get(0).getVariant();
        textViewNameSize.setText(productDetailResult.get(0).getProductName()+" "+productvarient.getVariantName());
        textViewProductName.setText("Size: "+productvarient.getVariantName());
        textViewDiscountPrice.setText(String.valueOf(productDetailResult.get(0).getVariant().getDiscountedPrice()));
        // The strike-through flag is OR-ed into the existing paint flags, so the flags already set
        // on the view are kept.
        textViewCrossPrice.setPaintFlags( textViewCrossPrice.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
        textViewCrossPrice.setText(String.valueOf( productDetailResult.get(0).getVariant().getPrice()));
        // product_NameBottom and product_Name are both found by R.id.product_Name, so they point
        // at the same view.
        product_NameBottom.setText(productDetailResult.get(0).getProductName()+" "+productvarient.getVariantName());
        tv_review.setText(String.valueOf(productDetailResult.get(0).getTotalRating()));
        tv_review_rating.setText("("+productDetailResult.get(0).getTotalRating() +" Ratings &"+" "+productDetailResult.get(0).getTotalReviews()+" Reviews)");
        tv_reviewingyou.setText("you are reviewing"+" "+productDetailResult.get(0).getProductName());
// dynamic size
             setsizedynamic();
    }

    /**
     * Installs the image adapter and indicator, then starts a fresh Timer for the auto-slide.
     * onDestroy cancels the timer held in the field.
     */
    public void setPagerImage(List<DetailsBannerImg> images, List<ProductDetailResult> productDetails) {
        // The adapter shows one slide per entry of the image list.
        viewPager.setAdapter(new ProductDetailImageAdapter(ProductDetailActivity.this,images,productDetails));
        // Links the tab strip to the pager as a page indicator. The true argument makes the tabs
        // rebuild when the adapter's data changes.
        indicator.setupWithViewPager(viewPager,true);


        // The timer runs on its own background thread until onDestroy cancels it. After a 2000 ms
        // delay it advances the slider, then every 4000 ms. The page change is posted through
        // runOnUiThread because the ViewPager may only be touched on the main thread.
        timer = new Timer();
        timer.scheduleAtFixedRate(new ProductDetailActivity.SliderTimer(), 2000, 4000);
    }
    /**
     * A TimerTask whose run happens on the Timer's thread, so it only posts the page change to the
     * main thread.
     */
    private class SliderTimer extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The slider wraps at the last index of bannerImages. With 3 entries the pages
                    // go 0, 1, 2, then back to 0.
                    if (viewPager.getCurrentItem() < bannerImages.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        // The timer stays null when no detail response ever succeeded, so the null check avoids a
        // crash on close. Cancelling stops further slides from being posted to a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    //when  product detail come then we sinf dynamic size
    public  void  setsizedynamic(){
        // The variant size is always stored under key "1". A second call would replace that value
        // and add another checkbox for it, because llSize is not cleared.
        sizes.put("1", Helper.productDetailResults.get(0).getVariant().getSize());

        for (Map.Entry entry : sizes.entrySet()) {
            System.out.print(entry.getKey() + ": ");
            System.out.println(entry.getValue());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(5, 0, 5, 0);
           checkBox = new CheckBox(ProductDetailActivity.this);
            // Key "1" becomes view id 1 on the new checkbox.
            checkBox.setId(Integer.parseInt(entry.getKey().toString()));
            checkBox.setText(entry.getValue().toString());
            // A CheckBox is a Button subclass, so it can be passed to getSizeClickListener, which
            // keeps it to log its id and text.
            checkBox.setOnClickListener(getSizeClickListener(checkBox));
            checkBox.setPadding(15,5,15,5);
            checkBox.setLayoutParams(params);
            checkBox.setButtonDrawable(R.drawable.check_box_small);
            checkBox.setBackground(getResources().getDrawable(R.drawable.check_bg));
            llSize.addView(checkBox);
        }

    }
    /**
     * Every click flips noSizeSelected, whichever box was clicked. With the single box, clicks
     * alternate the flag: the first click sets it to false (size chosen), the second sets it back
     * to true, matching the box's checked state. The println calls go to standard output.
     */
    View.OnClickListener getSizeClickListener(final Button button) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noSizeSelected==false){
                    noSizeSelected=true;
                    System.out.println("*****chacked");
                }else  if (noSizeSelected==true){
                    noSizeSelected=false;
                    System.out.println("*****unchacked");
                }
                System.out.println("*************id******" +button.getId());
                System.out.println("and text***"+button.getText().toString());
            }
        };
    }

    /**
     * Shows the add-to-cart result in a custom dialog that back and outside touches cannot close,
     * so OK is the only way out. Only that exact server sentence gets the title "Information";
     * every other message is titled "Success".
     */
    public void   showDialog(String msgResponse) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.add_to_cart_response_dilaoge, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // The window animation is set before show() so it applies when the dialog first appears.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Button button = dialogView.findViewById(R.id.buttonOk);
        TextView order_status = dialogView.findViewById(R.id.order_status_text);
        if (msgResponse.equals("You can added only one vendor product at a time.")){
            order_status.setText("Information");
        }else {
            order_status.setText("Success");
        }
        TextView textView = dialogView.findViewById(R.id.response_text);
        textView.setText(msgResponse);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_down);
                alertDialog.cancel();
                // The cart count is refreshed only after the user closes the dialog, not right
                // after the add-to-cart reply.
                callcartcountApi();
            }
        });

    }
    /**
     * Fetches the cart with the inherited token and puts its item count in the inherited
     * cart_count badge.
     */
    private void callcartcountApi() {

        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);
        ApiInterface apiService = ApiClient.getRetrofitClient(ProductDetailActivity.this).create(ApiInterface.class);
        Call<CartReposne> cartCall = apiService.getcartproduct(token);
        cartCall.enqueue(new Callback<CartReposne>() {
            @Override
            public void onResponse(Call<CartReposne> call, Response<CartReposne> response) {
                progressDialog.dismiss();

                // A non-2xx reply only dismisses the progress dialog, with no message and no badge
                // change.
                if (response.isSuccessful()) {
                    CartReposne res = response.body();
                    if(res == null) {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    } else{
                        MetaDat meta = res.getMeta();
                        if (meta.getStatus()) {
                            // The badge shows the number of cart entries: 3 entries show "3" and
                            // an empty list shows "0". When status is false, the badge is left as
                            // it was, but the server message is still shown as a toast.
                            if (res.getData().size() > 0) {
                                String cartcount = Integer.toString(res.getData().size());
                                cart_count.setText(cartcount + "");
                            } else {
                                cart_count.setText("0");
                            }
                        }
                        Toast.makeText(getApplicationContext(), meta.getMsg(), Toast.LENGTH_SHORT).show();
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
    //fetch the delivery charge and store it for the whole app
    private  void  callDeliveryChargeAPI(){

        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);
        ApiInterface apiService = ApiClient.getRetrofitClient(ProductDetailActivity.this).create(ApiInterface.class);
        // The reply is read as a raw Gson JsonObject instead of a model class.
        Call<JsonObject> shippingChargeCall = apiService.shippingcharge(token);
        shippingChargeCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    JsonObject jsonObject=response.body();
                    // Logs the whole raw reply body under a fixed tag.
                    Log.d("TAG@123", jsonObject.toString());
                    try {
                        //use JSONObject to get the result as a String
                        JSONObject responseJson = new JSONObject(jsonObject.toString());
                        JSONObject data= responseJson.getJSONObject("data");
                       Helper.deliverycharge= Double.parseDouble(data.getString("shippngCharge"));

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
     * Has the public void name(View) shape that a layout onClick attribute calls. The fields are
     * checked in order and only the first empty one is reported. A field holding only spaces
     * passes, because only the length is tested.
     */
    public void  click_SubmitReview( View view){

        if (tv_pro_rev_name.getText().toString().length() <1)
        {
            Toast.makeText(this, "Enter Review Name", Toast.LENGTH_SHORT).show();
        }else if (tv_pro_rev_review.getText().toString().length() <1)
        {
            Toast.makeText(this, "Enter Review", Toast.LENGTH_SHORT).show();
        }else if (tv_pro_rev_summry.getText().toString().length() <1)
        {
            Toast.makeText(this, "Enter summary", Toast.LENGTH_SHORT).show();
        }else if (str_rating.equals(""))
        {
            Toast.makeText(this, "Give your rating", Toast.LENGTH_SHORT).show();
        }else{
            sendReviewToServer();
        }

    }

    /**
     * Clears the form in place, with no server call.
     */
    public void  click_ResetReview( View view){
        tv_pro_rev_name.setText("");
        tv_pro_rev_review.setText("");
        tv_pro_rev_summry.setText("");
        ratingBar1.setRating(0.0f);
        // setRating can notify the rating listener, which would store "0.0". Clearing str_rating
        // after it restores the empty "not rated" marker that the submit check relies on.
        str_rating="";

    }

    /**
     * Reads the token again from Preferences, replacing the inherited field, then posts the review
     * fields with the first detail result's product and variant ids. The rating is sent as the
     * text form held in str_rating.
     */
    private void sendReviewToServer() {

        token = Preferences.getToken(ProductDetailActivity.this, "token");
        JsonObject paramObject = new JsonObject();
        try {
            paramObject.addProperty("userName", tv_pro_rev_name.getText().toString());
            paramObject.addProperty("comment", tv_pro_rev_review.getText().toString());
            paramObject.addProperty("summary", tv_pro_rev_summry.getText().toString());
            paramObject.addProperty("rating",str_rating);
            paramObject.addProperty("productId"
                    ,Helper.productDetailResults.get(0).getProductId());
            paramObject.addProperty("variantId",
                    Helper.productDetailResults.get(0).getVariant().getVariantId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);
        ApiInterface apiService = ApiClient.getRetrofitClient(ProductDetailActivity.this).create(ApiInterface.class);
        retrofit2.Call<ReviewSuccessModel> reviewCall = apiService.callApigivecomment(token, paramObject);
        reviewCall.enqueue(new retrofit2.Callback<ReviewSuccessModel>() {
            @Override
            public void onResponse(@NotNull retrofit2.Call<ReviewSuccessModel> call, @NotNull Response<ReviewSuccessModel> response) {
                progressDialog.dismiss();
                ReviewSuccessModel reviewResponse = response.body();
                if (reviewResponse == null) {
                    Toast.makeText(ProductDetailActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
        String msg=reviewResponse.getMeta().getMsg();
                // On success the form is reset the same way as click_ResetReview, with str_rating
                // cleared after setRating for the same reason. Either way the server message is
                // shown.
                if (reviewResponse.getMeta().getStatus()) {
                    tv_pro_rev_name.setText("");
                    tv_pro_rev_review.setText("");
                    tv_pro_rev_summry.setText("");
                    ratingBar1.setRating(0.0f);
                    str_rating="";
                    Toast.makeText(ProductDetailActivity.this,""+msg,Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(ProductDetailActivity.this,""+msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NotNull retrofit2.Call<ReviewSuccessModel> call, @NotNull Throwable t) {

                progressDialog.dismiss();
                Toast.makeText(ProductDetailActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    // delivery pincode validation
    public void  click_checkdeliveryavailble( View view){

        // An empty pin field is stopped here with a toast; any non-empty text is sent to the
        // server as typed.
        if (et_pin_code.getText().toString().length() <1)
        {
            Toast.makeText(this, "Enter Pin Code", Toast.LENGTH_SHORT).show();
        }else {
            sendpincodetoServer();
        }
    }


    /**
     * Posts the typed pin code with a freshly read token. The reply is parsed into the same model
     * as the review reply. The pin field is cleared only when the server reports success, and the
     * server message is shown as a toast either way.
     */
    private void sendpincodetoServer() {
        token = Preferences.getToken(ProductDetailActivity.this, "token");
        JsonObject paramObject = new JsonObject();
        try {
            paramObject.addProperty("pinCode", et_pin_code.getText().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);
        ApiInterface apiService = ApiClient.getRetrofitClient(ProductDetailActivity.this).create(ApiInterface.class);
        retrofit2.Call<ReviewSuccessModel> deliveryCheckCall = apiService.callApideliveryavailble(token, paramObject);
        deliveryCheckCall.enqueue(new retrofit2.Callback<ReviewSuccessModel>() {
            @Override
            public void onResponse(@NotNull retrofit2.Call<ReviewSuccessModel> call, @NotNull Response<ReviewSuccessModel> response) {
                progressDialog.dismiss();
                ReviewSuccessModel deliveryResponse = response.body();
                if (deliveryResponse == null) {
                    Toast.makeText(ProductDetailActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                String msg=deliveryResponse.getMeta().getMsg();
                if (deliveryResponse.getMeta().getStatus()) {
                    et_pin_code.setText("");
                    Toast.makeText(ProductDetailActivity.this,""+msg,Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(ProductDetailActivity.this,""+msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NotNull retrofit2.Call<ReviewSuccessModel> call, @NotNull Throwable t) {

                progressDialog.dismiss();
                Toast.makeText(ProductDetailActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }

}
