/*
 * Thrown by providePayment when the params carry no payer credentials.
 */
package com.talrafen.paymentlibrary.base.exceptions;

public class NullPayerCredentialException extends MoPaymentException {
    public NullPayerCredentialException(String message) {
        super(message);
    }
}
