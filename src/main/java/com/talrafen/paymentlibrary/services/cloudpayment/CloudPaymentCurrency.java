/*
 * Currencies a CloudPayments request may name; perform() sends the constant's name(), e.g. "RUB".
 */
package com.talrafen.paymentlibrary.services.cloudpayment;

public enum CloudPaymentCurrency {
    RUB,
    USD,
    EUR,
}
