/*
 * A MoPaymentException subtype that adds nothing beyond its message.
 */
package com.talrafen.paymentlibrary.base.exceptions;

public class IllegalPaymentTypeException extends MoPaymentException {
    public IllegalPaymentTypeException(String message) {
        super(message);
    }
}
