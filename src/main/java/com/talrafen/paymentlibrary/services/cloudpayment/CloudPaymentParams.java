/*
 * Params for CLOUD_PAYMENT: the base fields plus a currency. MoPaymentServiceCreator requires this
 * class or a subclass for that type.
 */
package com.talrafen.paymentlibrary.services.cloudpayment;

import android.content.Context;

import com.talrafen.paymentlibrary.base.BasePaymentParams;

public class CloudPaymentParams extends BasePaymentParams {

    private CloudPaymentCurrency currency;

    /**
     * The argument order differs from the base: currency sits between orderId and paymentPurpose.
     */
    public CloudPaymentParams(PayerCredentials payerCredentials, String serverUrl, Double amountToBePaid, String orderId, CloudPaymentCurrency currency, String paymentPurpose, Context context) {
        super(payerCredentials, serverUrl, amountToBePaid, orderId, paymentPurpose, context);
        this.currency = currency;
    }

    public CloudPaymentCurrency getCurrency() {
        return currency;
    }

    public void setCurrency(CloudPaymentCurrency currency) {
        this.currency = currency;
    }
}
