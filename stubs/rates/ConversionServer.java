/*
 * Stand-in for the currency-conversion web service that ConversionWebService posts to, which
 * cannot be reached here. Run with the JDK alone, from the project's root:
 *
 *     java stubs/rates/ConversionServer.java PORT [RATES_FILE]
 *
 * It listens on localhost and answers a POST of FromCurrency=X&ToCurrency=Y with
 * <double>R</double>, where R = usd(X) / usd(Y) from the rates table (by default
 * stubs/rates/rates.properties, the USD value of one unit of each currency). An unknown symbol
 * answers 0.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ConversionServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Properties rates = new Properties();
        try (FileReader in = new FileReader(args.length > 1 ? args[1] : "stubs/rates/rates.properties")) {
            rates.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, rates));
        server.start();
        System.out.println("Rates stand-in listening on localhost:" + port);
    }

    static void answer(HttpExchange exchange, Properties rates) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.trim().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String from = rates.getProperty(String.valueOf(form.get("FromCurrency")));
        String to = rates.getProperty(String.valueOf(form.get("ToCurrency")));
        double rate = (from == null || to == null) ? 0 : Double.parseDouble(from) / Double.parseDouble(to);

        byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<double>" + rate + "</double>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
