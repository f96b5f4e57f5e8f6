// Stand-in for the merchant's payment server, which is a billing service and is not rebuilt here.
// Run with `java stubs/PaymentServer.java 8080`: it listens on 127.0.0.1 only, prints each
// request's path, content type and body, and answers every payment unpaid (HTTP 402).

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class PaymentServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
            byte[] answer = "unpaid: this stand-in never takes a payment".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(402, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }
}
