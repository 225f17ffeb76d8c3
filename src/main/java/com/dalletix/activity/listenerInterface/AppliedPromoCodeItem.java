/*
 * Callback contract for delivering a chosen promo code result to a listener.
 */
package com.dalletix.activity.listenerInterface;

import com.dalletix.model.promocode.PromoCodeResult;

public interface AppliedPromoCodeItem {

    void getAppliedItem(PromoCodeResult promoCodeResult);
}
