/*
 * Currencies a LiqPay request may name; perform() sends the constant's name().
 */
package com.talrafen.paymentlibrary.services.liqpay;

public enum LiqPayCurrency {
    UAH,
    USD,
    EUR,
}
