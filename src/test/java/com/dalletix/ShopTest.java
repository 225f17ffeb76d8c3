package com.dalletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalletix.activity.MainHomeActivity;
import com.dalletix.activity.SignInActivity;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.MetaDataResult;
import com.dalletix.model.otp.OtpPost;
import com.dalletix.model.signup.SignUpPost;
import com.dalletix.stubs.StubServer;
import com.dalletix.utils.Preferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * What the app's tests share: the stub server of stubs/ on the port the app's api_base_url
 * setting names, waiting for the server's answers on the main looper, and a new signed-in user.
 */
public abstract class ShopTest {

    protected static final StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
    protected static final String PASSWORD = "secret12";
    private static final AtomicInteger users = new AtomicInteger();

    /** Runs the main looper, where Retrofit delivers the server's answers, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The app did not get there within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A mobile number no other test has used. */
    protected static String newMobile() {
        return String.valueOf(9_000_000_000L + users.incrementAndGet() * 7919L + (System.nanoTime() % 1000));
    }

    /** Creates and confirms an account through the app's API client, as a new user would. */
    protected static String newAccount() throws Exception {
        String mobile = newMobile();
        ApiInterface api = ApiClient.getRetrofitClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        SignUpPost signUp = new SignUpPost();
        signUp.setFullName("Asha Rao");
        signUp.setUserEmailId("asha" + mobile + "@example.com");
        signUp.setMobile(mobile);
        signUp.setPassword(PASSWORD);
        assertEquals(true, api.createUser(signUp).execute().body().getMeta().getStatus());
        OtpPost otp = new OtpPost();
        otp.setMobile(mobile);
        otp.setOtp(server.otpFor(mobile));
        assertEquals(true, api.verifyOtp(otp).execute().body().getMeta().getStatus());
        return mobile;
    }

    /** A new account, signed in on SignInActivity; returns its mobile number. */
    protected static String signedInUser() throws Exception {
        String mobile = newAccount();
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.et_login_id)).setText(mobile);
        ((EditText) signIn.findViewById(R.id.et_password)).setText(PASSWORD);
        signIn.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(signIn::isFinishing);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(MainHomeActivity.class.getName(), next.getComponent().getClassName());
        return mobile;
    }

    protected static ApiInterface api() {
        return ApiClient.getRetrofitClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
    }

    protected static String token() {
        return Preferences.getToken(RuntimeEnvironment.getApplication(), "token");
    }

    /** Adds one unit of a catalogue variant to the cart with the body keys the app's screens send. */
    protected static void addToCart(String productId, String variantId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("productId", productId);
        body.addProperty("variantId", variantId);
        body.addProperty("selectQuantity", "1");
        assertEquals(true, api().getAddToCart(token(), body).execute().body().getMeta().getStatus());
    }

    /** Saves an address in a served pin code with the body keys AddAddressActivity sends. */
    protected static void addAddress() throws Exception {
        JsonObject body = new JsonObject();
        String[][] fields = {{"fullName", "Asha Rao"}, {"country", "India"}, {"state", "Karnataka"},
                {"pinCode", "560001"}, {"city", "Bengaluru"}, {"specialInstraction", "Ring twice"}, {"streetAddress", "12 MG Road"}};
        for (String[] f : fields) {
            body.addProperty(f[0], f[1]);
        }
        assertEquals(true, api().callAddNewAddress(token(), body).execute().body().getMeta().getStatus());
    }

    /**
     * Places an order of one unit to a new address with the body CheckOutPayment sends: promo code
     * "0" from the cart, "" for a buy now. Returns the order number.
     */
    protected static String placeOrder(String paymentMethod, boolean byCart, String variantId, String productName,
                                       String totalDiscount, String grandAmount) throws Exception {
        addAddress();
        String addressId = api().callGetAddressList(token()).execute().body().getData().getAddress().get(0).getId();
        JsonObject line = new JsonObject();
        line.addProperty("variantId", variantId);
        line.addProperty("purchageQuantity", 1);
        line.addProperty("productName", productName);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject body = new JsonObject();
        body.addProperty("promoCodeId", byCart ? "0" : "");
        body.addProperty("paymentMethod", paymentMethod);
        body.addProperty("shipingAddressId", addressId);
        body.addProperty("billingAddressId", addressId);
        body.addProperty("totalDiscount", totalDiscount);
        body.addProperty("grandAmount", grandAmount);
        body.addProperty("byCart", byCart);
        body.add("productDetails", lines);
        MetaDataResult meta = api().callApiorderplace(token(), body).execute().body().getMeta();
        assertEquals(true, meta.getStatus());
        assertTrue(meta.getMsg(), meta.getMsg().endsWith("has been placed successfully"));
        return meta.getMsg().split(" ")[2];
    }
}
