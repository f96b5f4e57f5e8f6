/*
 * Base of each provider's payment: a subclass's perform() builds a body from the shared params,
 * often starting from baseFields() and encoding it with form() or as JSON, then calls send().
 * send() POSTs on a new thread, and report() hands the result to the listener on the params' main
 * looper.
 */
package com.talrafen.paymentlibrary.base;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

/**
 * One provider's payment, built by MoPaymentServiceCreator and started with perform().
 */
public abstract class PaymentService {
    /**
     * Supplies the server URL for send() and the Context whose main looper report() posts to;
     * subclasses read the payment fields from it.
     */
    protected BasePaymentParams params;
    protected PaymentProviderListener paymentProviderListener;

    public PaymentService(BasePaymentParams params, PaymentProviderListener paymentProviderListener) {
        this.params = params;
        this.paymentProviderListener = paymentProviderListener;
    }

    /**
     * Each implementation builds its provider's body and content type and ends by calling send().
     */
    public abstract void perform();

    /**
     * POSTs the body to the server URL on a background thread and hands the answer to the listener
     * on the main thread: a 2xx answer is a success, any other answer or an IOException a failure.
     */
    protected void send(String body, String contentType) {
        // A fresh thread per call keeps network I/O off the calling thread; nothing joins or
        // cancels it.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(params.getServerUrl()).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                // Closing the stream finishes the request body before getResponseCode() reads the
                // answer.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                // Integer division keeps only the hundreds digit: 200 and 204 give 2, a success,
                // while 402 gives 4, a failure.
                boolean success = connection.getResponseCode() / 100 == 2;
                // getErrorStream() can be null when no error body came back, and then an empty
                // string is reported.
                InputStream in = success ? connection.getInputStream() : connection.getErrorStream();
                report(success, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                // A refused connection or other I/O error lands here and is reported as a failure
                // carrying the exception's message.
                report(false, e.getMessage());
            }
        }).start();
    }

    private void report(boolean success, String answer) {
        new Handler(params.getContext().getMainLooper()).post(() -> {
            if (success) {
                paymentProviderListener.onPaymentSuccess(answer);
            } else {
                paymentProviderListener.onPaymentFailure(answer);
            }
        });
    }

    /** The fields of every provider's params, as ArsenalPay and SmartPos send them. */
    protected Map<String, Object> baseFields() {
        // LinkedHashMap keeps insertion order, so the bodies list these fields in this order, as
        // the tests expect.
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("amount", params.getAmountToBePaid());
        fields.put("order_id", params.getOrderId());
        fields.put("description", params.getPaymentPurpose());
        fields.put("phone", params.getPayerCredentials().getPhoneNumber());
        fields.put("token", params.getPayerCredentials().getToken());
        return fields;
    }

    protected static String form(Map<String, ?> fields) {
        StringJoiner form = new StringJoiner("&");
        for (Map.Entry<String, ?> field : fields.entrySet()) {
            String value = String.valueOf(field.getValue());
            // Only values are URL-encoded and keys go out as given, so "Coffee & tea" becomes
            // description=Coffee+%26+tea, and a null value is sent as "null".
            form.add(field.getKey() + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8));
        }
        return form.toString();
    }
}
