/*
 * Languages a LiqPay request may name; perform() sends the name in lower case, e.g. UK as "uk".
 */
package com.talrafen.paymentlibrary.services.liqpay;

public enum LiqPayLanguage {
    UK,
    RU,
    EN,
}
