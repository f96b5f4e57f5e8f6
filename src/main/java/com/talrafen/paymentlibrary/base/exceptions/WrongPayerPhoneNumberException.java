/*
 * Thrown by providePayment when the payer's phone number is null or empty.
 */
package com.talrafen.paymentlibrary.base.exceptions;

public class WrongPayerPhoneNumberException extends MoPaymentException {
    public WrongPayerPhoneNumberException(String message) {
        super(message);
    }
}
