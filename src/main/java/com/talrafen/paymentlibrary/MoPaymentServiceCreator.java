/*
 * Validates a payment request and then starts one provider-specific payment. providePayment runs
 * checkParams first: null checks, then a type-to-params match, then the payer phone number. Only
 * if every check passes does it build the PaymentService for the PaymentType, store it in the
 * field and call perform. A failing check throws a MoPaymentException subtype before any service
 * is created, so perform is not reached.
 */
package com.talrafen.paymentlibrary;

import com.talrafen.paymentlibrary.base.BasePaymentParams;
import com.talrafen.paymentlibrary.base.PaymentProviderListener;
import com.talrafen.paymentlibrary.base.PaymentService;
import com.talrafen.paymentlibrary.base.PaymentType;
import com.talrafen.paymentlibrary.base.exceptions.IllegalPaymentTypeException;
import com.talrafen.paymentlibrary.base.exceptions.MismatchPaymentTypeAndParamsException;
import com.talrafen.paymentlibrary.base.exceptions.MoPaymentException;
import com.talrafen.paymentlibrary.base.exceptions.NullArgumentsException;
import com.talrafen.paymentlibrary.base.exceptions.NullPayerCredentialException;
import com.talrafen.paymentlibrary.base.exceptions.WrongPayerPhoneNumberException;
import com.talrafen.paymentlibrary.services.arsenalpay.ArsenalPayService;
import com.talrafen.paymentlibrary.services.cloudpayment.CloudPaymentParams;
import com.talrafen.paymentlibrary.services.cloudpayment.CloudPaymentService;
import com.talrafen.paymentlibrary.services.liqpay.LiqPayParams;
import com.talrafen.paymentlibrary.services.liqpay.LiqPayService;
import com.talrafen.paymentlibrary.services.smartpos.SmartPosService;

public class MoPaymentServiceCreator {

    /**
     * Holds the service built by the latest successful switch; each call replaces it, and it stays
     * as it was when validation throws.
     */
    private PaymentService paymentService;

    public MoPaymentServiceCreator() {
    }

    /**
     * Example: LIQPAY with LiqPayParams whose credentials carry a non-empty phone passes every
     * check, builds a LiqPayService and performs it; the same type with CloudPaymentParams throws
     * MismatchPaymentTypeAndParamsException instead.
     */
    public void providePayment(PaymentType paymentType, BasePaymentParams params, PaymentProviderListener paymentProviderListener) throws MoPaymentException {
        checkParams(paymentType, params, paymentProviderListener);

        switch (paymentType) {
            case LIQPAY:
                paymentService = new LiqPayService(params, paymentProviderListener);
                break;
            case CLOUD_PAYMENT:
                paymentService = new CloudPaymentService(params, paymentProviderListener);
                break;
            case ARSENAL_PAY:
                paymentService = new ArsenalPayService(params, paymentProviderListener);
                break;
            case SMARTPOS:
                paymentService = new SmartPosService(params, paymentProviderListener);
                break;
            // Reached only by a PaymentType constant with no case above; all four current
            // constants have one.
            default:
                throw new IllegalPaymentTypeException("illegal type of payment service");
        }

        paymentService.perform();
    }

    private void checkParams(PaymentType paymentType, BasePaymentParams params, PaymentProviderListener paymentProviderListener) throws MismatchPaymentTypeAndParamsException, NullArgumentsException, WrongPayerPhoneNumberException, NullPayerCredentialException {
        // Must run first, because the switch in checkParamsMatch and the getPayerCredentials call
        // would throw NullPointerException on a null type or params.
        checkNull(paymentType, params, paymentProviderListener);
        checkParamsMatch(paymentType, params);
        checkPayerCredentials(params.getPayerCredentials());
    }

    private void checkNull(PaymentType paymentType, BasePaymentParams params, PaymentProviderListener paymentProviderListener) throws NullArgumentsException {
        if (paymentType == null) {
            throw new NullArgumentsException(PaymentType.class.getSimpleName() + " is null");
        }
        if (params == null) {
            throw new NullArgumentsException(BasePaymentParams.class.getSimpleName() + " is null");
        }
    }

    /**
     * Only LIQPAY and CLOUD_PAYMENT are matched to a params class, and instanceof also accepts
     * subclasses; ARSENAL_PAY and SMARTPOS have no case, so any params pass for them.
     */
    private void checkParamsMatch(PaymentType paymentType, BasePaymentParams params) throws MismatchPaymentTypeAndParamsException {
        switch (paymentType) {
            case LIQPAY:
                if (!(params instanceof LiqPayParams))
                    throw new MismatchPaymentTypeAndParamsException("Cannot apply " + params.getClass().getSimpleName() +
                            " to type " + paymentType);
                break;
            case CLOUD_PAYMENT:
                if (!(params instanceof CloudPaymentParams))
                    throw new MismatchPaymentTypeAndParamsException("Cannot apply " + params.getClass().getSimpleName() +
                            " to type " + paymentType);
                break;
        }
    }

    /**
     * Needs non-null credentials with a phone number neither null nor empty; the token is not
     * looked at. Credentials built without calling setPhoneNumber keep the empty initial value and
     * fail with WrongPayerPhoneNumberException.
     */
    private void checkPayerCredentials(BasePaymentParams.PayerCredentials payerCredentials) throws NullPayerCredentialException, WrongPayerPhoneNumberException {
        if (payerCredentials == null) {
            throw new NullPayerCredentialException("The payerCredential argument is null");
        } else {
            String phoneNumber = payerCredentials.getPhoneNumber();
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                throw new WrongPayerPhoneNumberException("The payer phone number is null or empty");
            }
        }

    }


}
