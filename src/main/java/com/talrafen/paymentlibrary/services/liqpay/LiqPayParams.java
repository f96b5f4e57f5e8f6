/*
 * Params for LIQPAY: the base fields plus a public key, a private key, a currency and a language.
 * MoPaymentServiceCreator rejects LIQPAY requests whose params are not this class or a subclass.
 */
package com.talrafen.paymentlibrary.services.liqpay;

import android.content.Context;

import com.talrafen.paymentlibrary.base.BasePaymentParams;

public class LiqPayParams extends BasePaymentParams {

    private String publicKey;
    private String privateKey;
    private LiqPayCurrency currency;
    private LiqPayLanguage language;

    /**
     * The argument order differs from the base constructor: both keys come before serverUrl, and
     * orderId comes before amountToBePaid. Swapping two adjacent String arguments still compiles
     * but fills the wrong fields.
     */
    public LiqPayParams(PayerCredentials payerCredentials, String publicKey, String privateKey, String serverUrl, String orderId, Double amountToBePaid, LiqPayCurrency currency, LiqPayLanguage language, String paymentPurpose, Context context) {
        super(payerCredentials, serverUrl, amountToBePaid, orderId, paymentPurpose, context);

        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.language = language;
        this.currency = currency;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public LiqPayLanguage getLanguage() {
        return language;
    }

    public void setLanguage(LiqPayLanguage language) {
        this.language = language;
    }

    public LiqPayCurrency getCurrency() {
        return currency;
    }

    public void setCurrency(LiqPayCurrency currency) {
        this.currency = currency;
    }

    /**
     * Prints only language, amount and currency, so neither key appears in the returned text.
     */
    @Override
    public String toString() {
        return "language = " + language + "; " +
                "amountToBePaid = " + amountToBePaid + "; " +
                "currency = " + currency + "; ";
    }
}
