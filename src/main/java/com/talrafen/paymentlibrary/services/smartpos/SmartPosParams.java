/*
 * Params for SMARTPOS: the base fields plus an ExtraSmartPosParams object that is set only through
 * the constructor and has no setter. MoPaymentServiceCreator does no params-type check for
 * SMARTPOS, so it accepts other params classes for that type.
 */
package com.talrafen.paymentlibrary.services.smartpos;

import android.content.Context;

import com.talrafen.paymentlibrary.base.BasePaymentParams;
import com.talrafen.paymentlibrary.services.smartpos.rest.ExtraSmartPosParams;

public class SmartPosParams extends BasePaymentParams {

    private ExtraSmartPosParams extraParams;

    public SmartPosParams(ExtraSmartPosParams extraParams, PayerCredentials payerCredentials, String serverUrl, Double amountToBePaid, String orderId, String paymentPurpose, Context context) {
        super(payerCredentials, serverUrl, amountToBePaid, orderId, paymentPurpose, context);
        this.extraParams = extraParams;
    }

    public ExtraSmartPosParams getExtraParams() {
        return extraParams;
    }
}
