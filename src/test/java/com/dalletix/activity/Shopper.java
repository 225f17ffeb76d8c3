package com.dalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.ShopTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the buying tests share: the app's API client with the signed-in token, and steps through the screens. */
abstract class Shopper extends ShopTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, checked by class. */
    static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lays the list out so its rows are bound, and returns row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits for the list's first adapter and binds its rows. */
    static RecyclerView filled(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null);
        if (list.getAdapter().getItemCount() > 0) {
            row(list, 0);
        }
        idle();
        return list;
    }

    /** The cart screen once its rows are bound, their quantity spinners have reported and the totals are summed. */
    static CartActivity openCart() {
        CartActivity cart = open(CartActivity.class, new Intent());
        filled(cart, R.id.cart_product_recyclerview);
        return cart;
    }

    /** Picks the named code in PromoCodeBottomSheet and applies it. */
    static void applyPromo(CartActivity cart, String name) {
        Dialog sheet = promoSheet(cart);
        RecyclerView codes = sheet.findViewById(R.id.recyclerview_promoCode);
        waitUntil(() -> codes.getAdapter() != null);
        for (int i = 0; i < codes.getAdapter().getItemCount(); i++) {
            if (text(row(codes, i), R.id.promo_code_text).equals(name)) {
                row(codes, i).findViewById(R.id.promo_code_radio).performClick();
            }
        }
        sheet.findViewById(R.id.apply_promo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    static Dialog promoSheet(CartActivity cart) {
        cart.findViewById(R.id.apply_promo_textview).performClick();
        idle();
        return ((DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("frag")).getDialog();
    }

    /** From a screen that opened SelectAddressActivity: choose the first address and go on to the order review. */
    static OrderReviewActivity chooseAddress(Activity from) {
        SelectAddressActivity select = open(SelectAddressActivity.class, next(from, SelectAddressActivity.class));
        RecyclerView addresses = filled(select, R.id.recycler_address);
        row(addresses, 0).findViewById(R.id.address_select_check).performClick();
        select.findViewById(R.id.order_review).performClick();
        return open(OrderReviewActivity.class, next(select, OrderReviewActivity.class));
    }

    /** From the order review: the checkout screen once it shows the wallet balance. */
    static CheckOutPayment checkout(OrderReviewActivity review) {
        review.findViewById(R.id.proceed_on_review).performClick();
        CheckOutPayment pay = open(CheckOutPayment.class, next(review, CheckOutPayment.class));
        waitUntil(() -> text(pay, R.id.tv_checkout_AvailableBailence).length() > 0);
        return pay;
    }

    /** Proceeds on the checkout screen and waits for the order-placed dialog. */
    static Dialog placed(CheckOutPayment pay) {
        pay.findViewById(R.id.proceed_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_textappoint) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Places a cash-on-delivery order of one Plant Protein (₹1050) with the body CheckOutPayment sends for a buy now. */
    static void placeOrder() throws Exception {
        placeOrder("cod", false, "v3", "Plant Protein", "0", "1100.0");
    }
}
