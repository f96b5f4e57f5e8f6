/*
 * Sends the base fields as a URL-encoded form, e.g.
 * amount=12.5&order_id=order-1&description=Coffee+%26+tea&phone=0501234567&token=tok-1.
 */
package com.talrafen.paymentlibrary.services.arsenalpay;

import com.talrafen.paymentlibrary.base.BasePaymentParams;
import com.talrafen.paymentlibrary.base.PaymentProviderListener;
import com.talrafen.paymentlibrary.base.PaymentService;

public class ArsenalPayService extends PaymentService {
    public ArsenalPayService(BasePaymentParams params, PaymentProviderListener paymentProviderListener) {
        super(params, paymentProviderListener);
    }

    @Override
    public void perform() {
        send(form(baseFields()), "application/x-www-form-urlencoded");
    }
}
