/*
 * Sends baseFields() as JSON, followed by any SmartPos extra fields; params of another class, such
 * as the ArsenalPayParams used in the tests, get only the base fields.
 */
package com.talrafen.paymentlibrary.services.smartpos;

import com.talrafen.paymentlibrary.base.BasePaymentParams;
import com.talrafen.paymentlibrary.base.PaymentProviderListener;
import com.talrafen.paymentlibrary.base.PaymentService;

import org.json.JSONObject;

import java.util.Map;

public class SmartPosService extends PaymentService {
    public SmartPosService(BasePaymentParams params, PaymentProviderListener paymentProviderListener) {
        super(params, paymentProviderListener);
    }

    @Override
    public void perform() {
        Map<String, Object> fields = baseFields();
        if (params instanceof SmartPosParams && ((SmartPosParams) params).getExtraParams() != null) {
            // putAll runs after the base fields, so an extra whose key is a base key, e.g.
            // "amount", replaces that value in its original position.
            fields.putAll(((SmartPosParams) params).getExtraParams());
        }
        send(new JSONObject(fields).toString(), "application/json");
    }
}
