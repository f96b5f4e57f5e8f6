package com.talrafen.paymentlibrary.services.liqpay;

import com.talrafen.paymentlibrary.base.BasePaymentParams;
import com.talrafen.paymentlibrary.base.PaymentProviderListener;
import com.talrafen.paymentlibrary.base.PaymentService;

public class LiqPayService extends PaymentService {
    public LiqPayService(BasePaymentParams params, PaymentProviderListener paymentProviderListener) {
        super(params, paymentProviderListener);
    }

    @Override
    public void perform() {
    }
}
