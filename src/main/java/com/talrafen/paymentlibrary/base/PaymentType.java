/*
 * Lists the providers MoPaymentServiceCreator can build, one constant per service.
 */
package com.talrafen.paymentlibrary.base;

public enum PaymentType {
    LIQPAY,
    CLOUD_PAYMENT,
    ARSENAL_PAY,
    SMARTPOS,
}
