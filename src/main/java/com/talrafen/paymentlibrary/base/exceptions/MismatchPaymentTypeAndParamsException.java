/*
 * Thrown by providePayment when the params class doesn't suit the payment type.
 */
package com.talrafen.paymentlibrary.base.exceptions;

public class MismatchPaymentTypeAndParamsException extends MoPaymentException {
    public MismatchPaymentTypeAndParamsException(String message) {
        super(message);
    }
}
