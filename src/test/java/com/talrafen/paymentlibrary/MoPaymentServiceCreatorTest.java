package com.talrafen.paymentlibrary;

import static org.junit.Assert.assertThrows;

import com.talrafen.paymentlibrary.base.BasePaymentParams.PayerCredentials;
import com.talrafen.paymentlibrary.base.PaymentProviderListener;
import com.talrafen.paymentlibrary.base.PaymentType;
import com.talrafen.paymentlibrary.base.exceptions.MismatchPaymentTypeAndParamsException;
import com.talrafen.paymentlibrary.base.exceptions.NullArgumentsException;
import com.talrafen.paymentlibrary.base.exceptions.NullPayerCredentialException;
import com.talrafen.paymentlibrary.base.exceptions.WrongPayerPhoneNumberException;
import com.talrafen.paymentlibrary.services.arsenalpay.ArsenalPayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks that providePayment runs before any service is built. */
@RunWith(RobolectricTestRunner.class)
public class MoPaymentServiceCreatorTest {
    private final MoPaymentServiceCreator creator = new MoPaymentServiceCreator();
    private final PaymentProviderListener listener = new PaymentProviderListener() {
        public void onPaymentSuccess(String response) {
        }

        public void onPaymentFailure(String error) {
        }
    };

    private ArsenalPayParams params(PayerCredentials credentials) {
        return new ArsenalPayParams(credentials, "http://127.0.0.1:1/", 10.0, "order-1", "purpose", null);
    }

    private PayerCredentials phone(String phoneNumber) {
        PayerCredentials credentials = new PayerCredentials();
        credentials.setPhoneNumber(phoneNumber);
        return credentials;
    }

    @Test
    public void rejectsNullArguments() {
        assertThrows(NullArgumentsException.class, () -> creator.providePayment(null, params(phone("1")), listener));
        assertThrows(NullArgumentsException.class, () -> creator.providePayment(PaymentType.SMARTPOS, null, listener));
    }

    @Test
    public void rejectsParamsOfAnotherProvider() {
        assertThrows(MismatchPaymentTypeAndParamsException.class,
                () -> creator.providePayment(PaymentType.LIQPAY, params(phone("1")), listener));
        assertThrows(MismatchPaymentTypeAndParamsException.class,
                () -> creator.providePayment(PaymentType.CLOUD_PAYMENT, params(phone("1")), listener));
    }

    @Test
    public void rejectsMissingPayer() {
        assertThrows(NullPayerCredentialException.class,
                () -> creator.providePayment(PaymentType.ARSENAL_PAY, params(null), listener));
        assertThrows(WrongPayerPhoneNumberException.class,
                () -> creator.providePayment(PaymentType.ARSENAL_PAY, params(phone(null)), listener));
        assertThrows(WrongPayerPhoneNumberException.class,
                () -> creator.providePayment(PaymentType.ARSENAL_PAY, params(new PayerCredentials()), listener));
    }
}
