/*
 * Thrown by providePayment when the payment type or params is null.
 */
package com.talrafen.paymentlibrary.base.exceptions;

public class NullArgumentsException extends MoPaymentException {
    public NullArgumentsException(String message) {
        super(message);
    }
}
