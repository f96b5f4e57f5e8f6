package com.talrafen.paymentlibrary.services.smartpos.rest;

import java.util.HashMap;

/**
 * SmartPos-only request fields, as name/value pairs that SmartPosService adds to its request.
 */
public class ExtraSmartPosParams extends HashMap<String, String> {
}
