/*
 * Has no fields, so deserializing JSON into it keeps no values.
 */
package com.dalletix.model.cancelOrderresponse;

public class Data {
}
