package com.talrafen.paymentlibrary.base;

/**
 * The caller's listener; a service calls one of these on the main thread with the server's answer.
 */
public interface PaymentProviderListener {
    void onPaymentSuccess(String response);

    void onPaymentFailure(String error);
}
