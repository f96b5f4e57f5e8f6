package com.talrafen.paymentlibrary.base.exceptions;

/**
 * Base of every error that MoPaymentServiceCreator.providePayment reports.
 */
public class MoPaymentException extends Exception {
    public MoPaymentException(String message) {
        super(message);
    }
}
