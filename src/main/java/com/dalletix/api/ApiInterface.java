/*
 * Declares the app's REST endpoints as a Retrofit service interface: each method maps to one HTTP
 * verb and relative path, and Retrofit generates the implementation that builds the request from
 * the annotated parameters. Nothing is sent when a method is called; the returned Call runs only
 * on execute() or enqueue(), and its JSON reply is converted into the named response model.
 * Signed-in endpoints take the session key as an authKey or authkey header argument, which HTTP
 * treats as the same header because header names are case-insensitive. Methods without that
 * parameter, such as sign-up, sign-in and the product searches, send no key.
 */
package com.dalletix.api;

import com.dalletix.model.MetaDataResponse;
import com.dalletix.model.WalletAmountaddModel.WalletAmountaddModel;
import com.dalletix.model.addaddress.AddAddressResponse;
import com.dalletix.model.addtocartresponse.AddToCartResponse;
import com.dalletix.model.alloffermodel.AllOfferModel;
import com.dalletix.model.banner.BannerResponse;
import com.dalletix.model.cancelOrderresponse.CancelOrderRes;
import com.dalletix.model.cartresponse.CartReposne;
import com.dalletix.model.category.CategoryResponse;
import com.dalletix.model.categorygroupname.CategoryGroupNameResponse;
import com.dalletix.model.contactusModel.ContactusModel;
import com.dalletix.model.eeviewsuccessModel.ReviewSuccessModel;
import com.dalletix.model.faqGetFaqModel.FaqGetFaqModel;
import com.dalletix.model.forgotpassword.ForgotPasswordPsot;
import com.dalletix.model.forgotpassword.ForgotpasswordResponse;
import com.dalletix.model.forgotpassword.MetaDat;
import com.dalletix.model.getwishlistresponse.GetWishlistResponse;
import com.dalletix.model.headerimg.HeaderResponse;
import com.dalletix.model.login.LoginPost;
import com.dalletix.model.login.LoginResponse;
import com.dalletix.model.mywalletModel.MyWalletModel;
import com.dalletix.model.notificationlistModel.NotificationListModel;
import com.dalletix.model.orderhistory.OrderHistoryResponse;
import com.dalletix.model.orderplaceModel.OrderPlaceModel;
import com.dalletix.model.otp.OtpPost;
import com.dalletix.model.otp.OtpResponse;
import com.dalletix.model.popularproduct.PopularProductResponse;
import com.dalletix.model.product.ProductResponse;
import com.dalletix.model.productdetail.ProductDetailResponse;
import com.dalletix.model.productsearchresponse.SearchResponse;
import com.dalletix.model.promocode.PromoCodeResponse;
import com.dalletix.model.referearn_model.ReferEarnModel;
import com.dalletix.model.rewardPointModel.RewardPointModel;
import com.dalletix.model.selectedaddress.SelectedAddressResponse;
import com.dalletix.model.sideMenuSubModel.SideMenuSubModel;
import com.dalletix.model.signup.SignUpPost;
import com.dalletix.model.signup.SignUpResponse;
import com.dalletix.model.subcategory.CategorySubCategoryResponse;
import com.dalletix.model.subcategoryresponse.SubCategoryResponse;
import com.dalletix.model.transctionhistorymodel.GetTransctionHistoryModel;
import com.dalletix.model.userprofile.UserEditProfileResonse;
import com.dalletix.model.userprofile.UserProfileResponse;
import com.dalletix.model.wishlist.WishlistResponse;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Posts the typed SignUpPost body, serialized to JSON by the Retrofit converter; no auth
     * header is sent.
     */
    @POST("users/signup")
    Call<SignUpResponse> createUser(@Body SignUpPost signUpPost);

    @POST("users/signin")
    Call<LoginResponse> createLoginUser(@Body LoginPost loginPost);

    /**
     * Both filters become query parameters, e.g. getbanner("a", "b") requests
     * banners/getbanner?bannerType=a&bannerFor=b; Retrofit leaves out a query parameter whose
     * value is null.
     */
    @GET("banners/getbanner")
    Call<BannerResponse> getbanner(@Query("bannerType") String bannerType,
                                   @Query("bannerFor") String bannerFor);

    @GET("products/popularproducts")
    Call<PopularProductResponse> popularproducts();

    @GET("products/getproduct")
    Call<ProductDetailResponse> getProductDetails(@Query("productId") String productId);

    /**
     * Same endpoint as getApiAlloffer below; the two differ only in the model the reply is parsed
     * into, so a change to the server's promo-code JSON affects both.
     */
    @GET("banners/getpromocode")
    Call<PromoCodeResponse> getPromoCodeData(@Header("authKey") String authKey);

    @GET("categories/getcategory")
    Call<CategoryResponse> getcategory();

    @POST("users/verify")
    Call<OtpResponse> verifyOtp(@Body OtpPost otpPost);

    /**
     * Forgot-password and resend-OTP take a free-form JsonObject, so the caller must supply the
     * field names the server expects; a missing field is not caught at compile time.
     */
    @POST("users/forgotpassword")
    Call<MetaDataResponse> forgotpasswordUser(@Body JsonObject paramDataJsonObject);

    @POST("users/resendOtp")
    Call<OtpResponse> resendOtp(@Body JsonObject paramDataJsonObject);

    /**
     * All five productbycategoryid methods post the caller-built JsonObject to one URL; the four
     * below add only a sortType query whose value the caller passes, so the method name does not
     * fix the sort. For example productbycategoryidlowtohigh("s", body) posts to
     * products/productbycategoryid?sortType=s, and a null sortType makes the request identical to
     * this one.
     */
    @POST("products/productbycategoryid")
    Call<ProductResponse> productbycategoryid(@Body JsonObject paramDataJsonObject);

    @POST("products/productbycategoryid")
    Call<ProductResponse> productbycategoryidlowtohigh(@Query("sortType") String sortType, @Body JsonObject paramDataJsonObject);

    @POST("products/productbycategoryid")
    Call<ProductResponse> productbycategoryidhightolow(@Query("sortType") String sortType, @Body JsonObject paramDataJsonObject);

    @POST("products/productbycategoryid")
    Call<ProductResponse> productbycategoryidpopularity(@Query("sortType") String sortType, @Body JsonObject paramDataJsonObject);

    @POST("products/productbycategoryid")
    Call<ProductResponse> productbycategoryidnewestfirst(@Query("sortType") String sortType, @Body JsonObject paramDataJsonObject);

    @POST("products/productsearch")
    Call<SearchResponse> productsearch(@Body JsonObject paramDataJsonObject);

    /**
     * Cart and wishlist writes carry the session key in the authkey header plus a caller-built
     * JsonObject body.
     */
    @POST("carts/addtocart")
    Call<AddToCartResponse> getAddToCart(@Header("authkey") String authkey, @Body JsonObject paramDataJsonObject);

    @POST("wishlists/addwishlist")
    Call<WishlistResponse> addwishlist(@Header("authkey") String authkey, @Body JsonObject paramDataJsonObject);

    @HTTP(method = "DELETE", path = "wishlists/deletewishlist", hasBody = true)
    Call<WishlistResponse> deletewishlist(@Header("authKey") String authKey, @Body JsonObject dataJsonObject);

    @GET("wishlists/getwishlist")
    Call<GetWishlistResponse> getWishList(@Header("authkey") String authkey);

    /**
     * Same endpoint as getSideMenusubModal; only the model the reply is parsed into differs.
     */
    @GET("categories/getcategorybygroupname")
    Call<CategoryGroupNameResponse> getcategorybygroupname(@Header("authkey") String authkey);

    @GET("categories/getcategorybygroupname")
    Call<SideMenuSubModel> getSideMenusubModal(@Header("authKey") String authkey);

    @GET("faq/getfaq")
    Call<FaqGetFaqModel> getapiLegalInformation(@Header("authKey") String authkey);

    /**
     * The groupName value is URL-encoded into the path segment, so a name containing a space is
     * sent as %20 rather than breaking the URL.
     */
    @GET("categories/groupimgurl/{groupName}")
    Call<HeaderResponse> getGroupImgUrl(@Path("groupName") String groupName);

    @GET("carts/getcartproduct")
    Call<CartReposne> getcartproduct(@Header("authkey") String authkey);


    @GET("orders/getorder")
    Call<OrderHistoryResponse> getOrder(@Header("authKey") String authKey);

    @GET("categories/getsubcategory/{categoryId}")
    Call<SubCategoryResponse> getSubCatgeory(@Path("categoryId") String categoryId);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "carts/removefromcart", hasBody = true)
    Call<MetaDataResponse> DeleteCartData(@Field("productSubId") String productSubId,
                                          @Header("authKey") String authkey);

    @GET("categories/categoryWithSubCategory")
    Call<CategorySubCategoryResponse> getAllSubCategory();

    /**
     * Two overloads share this endpoint: this one adds the image as an unnamed MultipartBody.Part,
     * which carries its own form-data name, while the next sends only the userName part.
     */
    @Multipart
    @PUT("users/editprofile")
    Call<UserEditProfileResonse> editProfile(@Header("authKey") String authkey, @Part("userName") RequestBody userName, @Part MultipartBody.Part image);

    @Multipart
    @PUT("users/editprofile")
    Call<UserEditProfileResonse> editProfile(@Header("authKey") String authkey, @Part("userName") RequestBody userName);

    @GET("users/getprofile")
    Call<UserProfileResponse> getProfile(@Header("authKey") String authkey);


    @POST("users/addnewaddress")
    Call<AddAddressResponse> callAddNewAddress(@Header("authKey") String authkey,
                                               @Body JsonObject dataJsonObject);

    @GET("users/getaddress")
    Call<SelectedAddressResponse> callGetAddressList(@Header("authKey") String authkey);

    /**
     * Parameter order differs from callEditAddress, which takes the key first; both are Strings,
     * so swapped arguments compile but send the key in the path.
     */
    @DELETE("users/deleteaddress/{addressId}")
    Call<MetaDataResponse> deleteAddress(@Path("addressId") String addressId,
                                                  @Header("authKey") String authkey);

    @PUT("users/editaddress/{addressId}")
    Call<SelectedAddressResponse> callEditAddress(@Header("authKey") String authkey,
                                                  @Path("addressId") String addressId,
                                                  @Body JsonObject dataJsonObject);

    @GET("banners/getpromocode")
    Call<AllOfferModel> getApiAlloffer(@Header("authKey") String authkey);

    @GET("orders/invoice/{orderId}")
    Call<MetaDat> orderInvoice(@Header("authKey") String authkey,
                                         @Path("orderId") String orderId);

    @GET("rewards/rewardpoint")
    Call<RewardPointModel> getRewardPointApi(@Header("authKey") String authkey);

    @GET("orders/txnhistory")
    Call<GetTransctionHistoryModel> getTransctionHistoryApi(@Header("authKey") String authkey);

    /**
     * Unlike the other user writes, this sends no auth header; the typed ForgotPasswordPsot body
     * is all the server receives.
     */
    @PUT("users/setnewpassword")
    Call<ForgotpasswordResponse> setnewpassword(@Body ForgotPasswordPsot forgotPasswordPost);

    /**
     * Returns the raw Gson JsonObject instead of a model, so callers read fields by name
     * themselves and get no converter-level type checking.
     */
    @GET("orders/shippingcharge")
    Call<JsonObject> shippingcharge(@Header("authKey") String authkey);

    @POST("prescriptions/contactus")
    Call<ContactusModel> callApicontactus(@Header("authKey") String authkey,
                                          @Body JsonObject dataJsonObject);

    @GET("users/msgforreferral")
    Call<ReferEarnModel> callApiRefferearn(@Header("authKey") String authkey);


    @GET("users/notification")
    Call<NotificationListModel> callApiNotificationList(@Header("authKey") String authkey);

    @GET("users/mywallet")
    Call<MyWalletModel> callApiwalletBailence(@Header("authKey") String authkey);


    /**
     * Posts payment details with the session key; the reply is parsed as WalletAmountaddModel.
     */
    @POST("orders/getpayment")
    Call<WalletAmountaddModel> sendrazorpayPaymentID(@Header("authKey") String authkey,
                                                     @Body JsonObject jsonObject);

    /**
     * Delivery check and givecomment both parse into ReviewSuccessModel, so that model must fit
     * both endpoints' replies.
     */
    @POST("products/deliveryavailble")
    Call<ReviewSuccessModel> callApideliveryavailble(@Header("authKey") String authkey,
                                                     @Body JsonObject dataJsonObject);

    /**
     * Order placement and cancellation each post a caller-built JsonObject with the session key;
     * the body layout is set only by what the caller puts in it.
     */
    @POST("orders/orderplace")
    Call<OrderPlaceModel> callApiorderplace(@Header("authKey") String authkey,
                                            @Body JsonObject dataJsonObject);

    @POST("orders/cancelorder")
    Call<CancelOrderRes> cancelorder(@Header("authKey") String authkey,
                                     @Body JsonObject dataJsonObject);


    @POST("users/givecomment")
    Call<ReviewSuccessModel> callApigivecomment(@Header("authKey") String authkey,
                                                @Body JsonObject dataJsonObject);

}
