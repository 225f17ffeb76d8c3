package com.dalletix.model.orderplaceModel;

import java.io.Serializable;

/**
 * No caller reads a member of this, so it has no fields and Gson drops the keys of its object.
 * Serializable because Datum, which holds it, is Serializable.
 */
public class ShipingAddress implements Serializable {
}
