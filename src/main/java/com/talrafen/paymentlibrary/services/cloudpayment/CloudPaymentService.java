/*
 * Sends the payment as a JSON object with its own capitalised keys instead of baseFields(), e.g.
 * {"Amount":12.5,"Currency":"RUB","InvoiceId":"order-1",...,"Token":"tok-1"}.
 */
package com.talrafen.paymentlibrary.services.cloudpayment;

import com.talrafen.paymentlibrary.base.BasePaymentParams;
import com.talrafen.paymentlibrary.base.PaymentProviderListener;
import com.talrafen.paymentlibrary.base.PaymentService;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class CloudPaymentService extends PaymentService {
    public CloudPaymentService(BasePaymentParams params, PaymentProviderListener paymentProviderListener) {
        super(params, paymentProviderListener);
    }

    @Override
    public void perform() {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("Amount", params.getAmountToBePaid());
        // The cast needs CloudPaymentParams; in the creator tests, ArsenalPayParams are rejected
        // for CLOUD_PAYMENT before any service is built.
        fields.put("Currency", ((CloudPaymentParams) params).getCurrency().name());
        fields.put("InvoiceId", params.getOrderId());
        fields.put("Description", params.getPaymentPurpose());
        // The payer's phone number serves as the account id.
        fields.put("AccountId", params.getPayerCredentials().getPhoneNumber());
        fields.put("Token", params.getPayerCredentials().getToken());
        send(new JSONObject(fields).toString(), "application/json");
    }
}
