/*
 * Holds app-wide mutable state as public static fields that any class can read or overwrite
 * directly: cart and product-detail lists, promo-code values, a counter, the delivery charge, and
 * the text and icon arrays for the side menu and the orders sub-menu. Nothing here synchronizes or
 * resets these values.
 */
package com.dalletix.helper;

import com.dalletix.R;
import com.dalletix.model.cartresponse.CartResult;
import com.dalletix.model.productdetail.ProductDetailResult;

import java.util.ArrayList;
import java.util.List;

public class Helper {

    public static List<CartResult> cartResultList = new ArrayList<>();
    public static List<ProductDetailResult> productDetailResults = new ArrayList<>();
    /**
     * Promo values start as empty strings rather than null.
     */
    public static String promoCodeId = "";
    public static String promodiscount = "";
    public static String from_cart_productdetail = "";
    public static int counter = 1;

    /**
     * menuListtext and menuIcons are parallel arrays: index i of one pairs with index i of the
     * other. Both hold seven entries and must be edited together.
     */
    public static String[] menuListtext = new String[]{"Home","Products", "Account", "Orders", "Contact Us", "Legal Information", "Sign Out"};
    public static int[] menuIcons = new int[]{R.drawable.home_, R.drawable.products_, R.drawable.user_, R.drawable.orders_, R.drawable.phonebook_, R.drawable.legal_, R.drawable.signout_};

    public static String[] child_orders_menuListtext = new String[]{"Incoming", "Assigned"};
    public static int[] child_orders_menuIcons = new int[]{R.drawable.home,R.drawable.home};
    public static double deliverycharge = 0;
}
