/*
 * Builds LiqPay's signed request: the payment fields become a JSON object, that JSON is
 * Base64-encoded as data, and the private key wrapped around data is digested into the signature.
 * Only data and signature are sent, as a URL-encoded form, so the private key never appears in the
 * request itself.
 */
package com.talrafen.paymentlibrary.services.liqpay;

import android.util.Base64;

import com.talrafen.paymentlibrary.base.BasePaymentParams;
import com.talrafen.paymentlibrary.base.PaymentProviderListener;
import com.talrafen.paymentlibrary.base.PaymentService;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class LiqPayService extends PaymentService {
    public LiqPayService(BasePaymentParams params, PaymentProviderListener paymentProviderListener) {
        super(params, paymentProviderListener);
    }

    @Override
    public void perform() {
        LiqPayParams liqPayParams = (LiqPayParams) params;
        Map<String, Object> fields = new LinkedHashMap<>();
        // An int, so the JSON holds 3 rather than "3".
        fields.put("version", 3);
        fields.put("public_key", liqPayParams.getPublicKey());
        fields.put("action", "pay");
        fields.put("amount", params.getAmountToBePaid());
        fields.put("currency", liqPayParams.getCurrency().name());
        fields.put("description", params.getPaymentPurpose());
        fields.put("order_id", params.getOrderId());
        // Locale.ROOT keeps the lower-casing independent of the device locale.
        fields.put("language", liqPayParams.getLanguage().name().toLowerCase(Locale.ROOT));
        fields.put("phone", params.getPayerCredentials().getPhoneNumber());
        fields.put("card_token", params.getPayerCredentials().getToken());
        byte[] json = new JSONObject(fields).toString().getBytes(StandardCharsets.UTF_8);
        // NO_WRAP keeps the Base64 on one line, and the signature is computed over exactly these
        // characters.
        String data = Base64.encodeToString(json, Base64.NO_WRAP);
        Map<String, String> request = new LinkedHashMap<>();
        request.put("data", data);
        // form() percent-encodes the '+', '/' and '=' that Base64 can produce, so data and
        // signature reach the server unchanged after decoding.
        request.put("signature", sign(liqPayParams.getPrivateKey() + data + liqPayParams.getPrivateKey()));
        send(form(request), "application/x-www-form-urlencoded");
    }

    /**
     * LiqPay's signature: Base64 of the SHA-1 digest of privateKey + data + privateKey.
     */
    private static String sign(String text) {
        try {
            // SHA-1 yields 20 bytes, which Base64 turns into 28 characters.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-1, so this checked exception is only wrapped.
            throw new IllegalStateException(e);
        }
    }
}
