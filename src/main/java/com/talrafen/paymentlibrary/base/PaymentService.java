package com.talrafen.paymentlibrary.base;

/**
 * One provider's payment: built by MoPaymentServiceCreator with the caller's params and listener,
 * then started with perform().
 */
public abstract class PaymentService {
    protected BasePaymentParams params;
    protected PaymentProviderListener paymentProviderListener;

    public PaymentService(BasePaymentParams params, PaymentProviderListener paymentProviderListener) {
        this.params = params;
        this.paymentProviderListener = paymentProviderListener;
    }

    public abstract void perform();
}
