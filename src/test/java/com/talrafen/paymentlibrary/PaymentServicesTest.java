/*
 * Drives each provider through MoPaymentServiceCreator against an in-process HTTP server, then
 * checks both the listener's outcome and the exact request the server recorded. startServer()
 * binds a fresh port before each test and stopServer() frees it afterwards. pay() waits for a
 * callback by pumping Robolectric's main looper. The status and request fields are shared by the
 * test thread and the server's handler: a test sets status before paying and reads request
 * afterwards.
 */
package com.talrafen.paymentlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talrafen.paymentlibrary.base.BasePaymentParams;
import com.talrafen.paymentlibrary.base.BasePaymentParams.PayerCredentials;
import com.talrafen.paymentlibrary.base.PaymentProviderListener;
import com.talrafen.paymentlibrary.base.PaymentType;
import com.talrafen.paymentlibrary.services.arsenalpay.ArsenalPayParams;
import com.talrafen.paymentlibrary.services.cloudpayment.CloudPaymentCurrency;
import com.talrafen.paymentlibrary.services.cloudpayment.CloudPaymentParams;
import com.talrafen.paymentlibrary.services.liqpay.LiqPayCurrency;
import com.talrafen.paymentlibrary.services.liqpay.LiqPayLanguage;
import com.talrafen.paymentlibrary.services.liqpay.LiqPayParams;
import com.talrafen.paymentlibrary.services.smartpos.SmartPosParams;
import com.talrafen.paymentlibrary.services.smartpos.rest.ExtraSmartPosParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/** Each provider's payment through the creator, against a server on 127.0.0.1 that records it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentServicesTest {
    /**
     * Its main looper is the one report() posts to and pay() pumps.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String url;
    /**
     * A 200 gets the answer "paid" and any other status gets "unpaid", as with the 402 in
     * failuresReachTheListener.
     */
    private int status = 200;
    private String request; // content type, a space, body

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so repeated runs don't clash; a backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, including the "/pay" in url.
        server.createContext("/", exchange -> {
            request = exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = (status == 200 ? "paid" : "unpaid").getBytes(StandardCharsets.UTF_8);
            // Passing the exact length sends a fixed-length body rather than a chunked one.
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay";
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once; failuresReachTheListener also calls this early so
        // that the next connection fails.
        server.stop(0);
    }

    private PayerCredentials payer() {
        PayerCredentials payer = new PayerCredentials();
        payer.setPhoneNumber("0501234567");
        payer.setToken("tok-1");
        return payer;
    }

    /** Pays through the creator and idles the main looper until the listener hears back there. */
    private String pay(PaymentType type, BasePaymentParams params) throws Exception {
        // A one-element array lets the anonymous listener hand its result back to this method.
        String[] outcome = new String[1];
        new MoPaymentServiceCreator().providePayment(type, params, new PaymentProviderListener() {
            public void onPaymentSuccess(String response) {
                // The prefix records whether the callback ran on the main thread, so a callback
                // from any other thread fails the equality checks.
                outcome[0] = (Looper.myLooper() == Looper.getMainLooper() ? "success: " : "off main: ") + response;
            }

            public void onPaymentFailure(String error) {
                outcome[0] = (Looper.myLooper() == Looper.getMainLooper() ? "failure: " : "off main: ") + error;
            }
        });
        // Robolectric runs work posted to the main looper only when it is idled; each pass runs
        // that work and then sleeps so the sending thread can progress. After 1000 passes of 10
        // ms, about 10 s, the method gives up and returns null.
        for (int i = 0; outcome[0] == null && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return outcome[0];
    }

    private ArsenalPayParams plain() {
        // The "&" and spaces in the purpose exercise the form encoding.
        return new ArsenalPayParams(payer(), url, 12.5, "order-1", "Coffee & tea", context);
    }

    @Test
    public void liqPaySendsSignedData() throws Exception {
        assertEquals("success: paid", pay(PaymentType.LIQPAY, new LiqPayParams(payer(), "public", "private", url,
                "order-1", 12.5, LiqPayCurrency.UAH, LiqPayLanguage.UK, "Coffee", context)));
        // The private key enters only the signature digest, never the request.
        assertFalse(request.contains("private"));
        // Splitting on space, '=' and '&' yields the content type, "data", its value, "signature"
        // and its value; Base64's '=' padding arrives as %3D, so it doesn't split the values.
        String[] form = request.split("[ =&]");
        assertEquals("application/x-www-form-urlencoded data", form[0] + " " + form[1]);
        String data = URLDecoder.decode(form[2], "UTF-8");
        assertEquals("{\"version\":3,\"public_key\":\"public\",\"action\":\"pay\",\"amount\":12.5,\"currency\":\"UAH\","
                + "\"description\":\"Coffee\",\"order_id\":\"order-1\",\"language\":\"uk\",\"phone\":\"0501234567\","
                + "\"card_token\":\"tok-1\"}", new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8));
        // Recomputing the digest with java.util.Base64 checks the signature independently of
        // LiqPayService.
        byte[] digest = MessageDigest.getInstance("SHA-1")
                .digest(("private" + data + "private").getBytes(StandardCharsets.UTF_8));
        assertEquals("signature", form[3]);
        assertEquals(Base64.getEncoder().encodeToString(digest), URLDecoder.decode(form[4], "UTF-8"));
    }

    @Test
    public void cloudPaymentsSendsJson() throws Exception {
        assertEquals("success: paid", pay(PaymentType.CLOUD_PAYMENT, new CloudPaymentParams(payer(), url, 12.5,
                "order-1", CloudPaymentCurrency.RUB, "Coffee", context)));
        // The whole recorded request is compared, so key order and JSON formatting must match
        // exactly.
        assertEquals("application/json {\"Amount\":12.5,\"Currency\":\"RUB\",\"InvoiceId\":\"order-1\","
                + "\"Description\":\"Coffee\",\"AccountId\":\"0501234567\",\"Token\":\"tok-1\"}", request);
    }

    @Test
    public void arsenalPaySendsForm() throws Exception {
        assertEquals("success: paid", pay(PaymentType.ARSENAL_PAY, plain()));
        // The "&" in the value becomes %26 and each space becomes +.
        assertEquals("application/x-www-form-urlencoded amount=12.5&order_id=order-1&description=Coffee+%26+tea"
                + "&phone=0501234567&token=tok-1", request);
    }

    @Test
    public void smartPosSendsBaseFieldsAndExtras() throws Exception {
        // In JSON the "&" stays raw, and these base fields come first in every SmartPos body.
        String base = "\"amount\":12.5,\"order_id\":\"order-1\",\"description\":\"Coffee & tea\","
                + "\"phone\":\"0501234567\",\"token\":\"tok-1\"";
        ExtraSmartPosParams extras = new ExtraSmartPosParams();
        extras.put("terminal", "T-7");
        // Only the requests of these first two payments are checked, not their outcomes.
        pay(PaymentType.SMARTPOS, new SmartPosParams(extras, payer(), url, 12.5, "order-1", "Coffee & tea", context));
        assertEquals("application/json {" + base + ",\"terminal\":\"T-7\"}", request);
        // Null extras add nothing to the body.
        pay(PaymentType.SMARTPOS, new SmartPosParams(null, payer(), url, 12.5, "order-1", "Coffee & tea", context));
        assertEquals("application/json {" + base + "}", request);
        // ArsenalPayParams are accepted under SMARTPOS and send only the base fields.
        assertEquals("success: paid", pay(PaymentType.SMARTPOS, plain()));
        assertEquals("application/json {" + base + "}", request);
    }

    @Test
    public void failuresReachTheListener() throws Exception {
        // Any non-2xx status is a failure, and the error body "unpaid" reaches the listener.
        status = 402;
        assertEquals("failure: unpaid", pay(PaymentType.ARSENAL_PAY, plain()));
        // With the server stopped, the connection fails and send() reports the IOException's
        // message, whose text varies, so only the prefix is checked.
        server.stop(0);
        String outcome = pay(PaymentType.ARSENAL_PAY, plain());
        assertTrue(outcome, outcome.startsWith("failure: "));
    }
}
