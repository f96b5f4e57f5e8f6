/*
 * Holds the fields that every provider's params share: amount, Android Context, payer credentials,
 * purpose, order id and server URL. Provider classes extend it and add their own fields. The
 * constructor stores each argument as given, with no checks.
 */
package com.talrafen.paymentlibrary.base;

import android.content.Context;

public abstract class BasePaymentParams {
    protected Double amountToBePaid;
    protected Context context;
    protected PayerCredentials payerCredentials;
    protected String paymentPurpose;
    protected String orderId;
    protected String serverUrl;

    public BasePaymentParams(PayerCredentials payerCredentials, String serverUrl, Double amountToBePaid, String orderId, String paymentPurpose, Context context) {
        this.serverUrl = serverUrl;
        this.amountToBePaid = amountToBePaid;
        this.context = context;
        this.payerCredentials = payerCredentials;
        this.paymentPurpose = paymentPurpose;
        this.orderId = orderId;
    }

    public Double getAmountToBePaid() {
        return amountToBePaid;
    }

    /**
     * Returns this so calls can be chained; only this setter and setContext do so, while the
     * others return void.
     */
    public BasePaymentParams setAmountToBePaid(Double amountToBePaid) {
        this.amountToBePaid = amountToBePaid;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public BasePaymentParams setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * The reference is set only in the constructor, as there is no setter; MoPaymentServiceCreator
     * rejects a null value here.
     */
    public PayerCredentials getPayerCredentials() {
        return payerCredentials;
    }

    public String getPaymentPurpose() {
        return paymentPurpose;
    }

    public void setPaymentPurpose(String paymentPurpose) {
        this.paymentPurpose = paymentPurpose;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * Phone number and token both start as empty strings, so they are non-null until a setter
     * passes null.
     */
    public static class PayerCredentials {
        private String phoneNumber = "";
        private String token = "";

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
