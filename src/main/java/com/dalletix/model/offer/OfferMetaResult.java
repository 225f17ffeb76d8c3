package com.dalletix.model.offer;

/**
 * No caller reads a member of this, so it has no fields and Gson drops the keys of its object.
 */
public class OfferMetaResult {
}
