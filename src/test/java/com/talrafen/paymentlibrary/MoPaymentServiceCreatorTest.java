/*
 * Checks that providePayment's argument validation throws the matching MoPaymentException subtype
 * for each bad input, using ArsenalPayParams. The server URL, context and listener stay null
 * throughout, so each case passes only if validation fails before a service would need them.
 */
package com.talrafen.paymentlibrary;

import static org.junit.Assert.assertThrows;

import com.talrafen.paymentlibrary.base.BasePaymentParams.PayerCredentials;
import com.talrafen.paymentlibrary.base.PaymentType;
import com.talrafen.paymentlibrary.base.exceptions.MismatchPaymentTypeAndParamsException;
import com.talrafen.paymentlibrary.base.exceptions.NullArgumentsException;
import com.talrafen.paymentlibrary.base.exceptions.NullPayerCredentialException;
import com.talrafen.paymentlibrary.base.exceptions.WrongPayerPhoneNumberException;
import com.talrafen.paymentlibrary.services.arsenalpay.ArsenalPayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks that providePayment runs before any service is built, so no listener is needed. */
@RunWith(RobolectricTestRunner.class)
public class MoPaymentServiceCreatorTest {
    private final MoPaymentServiceCreator creator = new MoPaymentServiceCreator();

    /**
     * Only the credentials vary; the other values are fixed and valid.
     */
    private ArsenalPayParams params(PayerCredentials credentials) {
        return new ArsenalPayParams(credentials, null, 10.0, "order-1", "purpose", null);
    }

    /**
     * Credentials that hold only a phone number; the token stays unset.
     */
    private ArsenalPayParams phone(String phoneNumber) {
        PayerCredentials credentials = new PayerCredentials();
        credentials.setPhoneNumber(phoneNumber);
        return params(credentials);
    }

    @Test
    public void rejectsNullArguments() {
        // Either null argument is enough, even when the other one is valid.
        assertThrows(NullArgumentsException.class, () -> creator.providePayment(null, phone("1"), null));
        assertThrows(NullArgumentsException.class, () -> creator.providePayment(PaymentType.SMARTPOS, null, null));
    }

    @Test
    public void rejectsParamsOfAnotherProvider() {
        // ArsenalPayParams suit neither LIQPAY nor CLOUD_PAYMENT.
        assertThrows(MismatchPaymentTypeAndParamsException.class,
                () -> creator.providePayment(PaymentType.LIQPAY, phone("1"), null));
        assertThrows(MismatchPaymentTypeAndParamsException.class,
                () -> creator.providePayment(PaymentType.CLOUD_PAYMENT, phone("1"), null));
    }

    @Test
    public void rejectsMissingPayer() {
        // Null credentials and a missing phone number are separate errors: the first throws one
        // type, and a null or empty phone in present credentials throws the other.
        assertThrows(NullPayerCredentialException.class,
                () -> creator.providePayment(PaymentType.ARSENAL_PAY, params(null), null));
        assertThrows(WrongPayerPhoneNumberException.class,
                () -> creator.providePayment(PaymentType.ARSENAL_PAY, phone(null), null));
        assertThrows(WrongPayerPhoneNumberException.class,
                () -> creator.providePayment(PaymentType.ARSENAL_PAY, phone(""), null));
    }
}
