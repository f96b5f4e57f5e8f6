/*
 * Params for the ARSENAL_PAY type that add nothing to BasePaymentParams; the constructor passes
 * every argument to the base class.
 */
package com.talrafen.paymentlibrary.services.arsenalpay;

import android.content.Context;

import com.talrafen.paymentlibrary.base.BasePaymentParams;

public class ArsenalPayParams extends BasePaymentParams {
    public ArsenalPayParams(PayerCredentials payerCredentials, String serverUrl, Double amountToBePaid, String orderId, String paymentPurpose, Context context) {
        super(payerCredentials, serverUrl, amountToBePaid, orderId, paymentPurpose, context);
    }
}
