package com.talrafen.paymentlibrary.services.cloudpayment;

import com.talrafen.paymentlibrary.base.BasePaymentParams;
import com.talrafen.paymentlibrary.base.PaymentProviderListener;
import com.talrafen.paymentlibrary.base.PaymentService;

public class CloudPaymentService extends PaymentService {
    public CloudPaymentService(BasePaymentParams params, PaymentProviderListener paymentProviderListener) {
        super(params, paymentProviderListener);
    }

    @Override
    public void perform() {
    }
}
