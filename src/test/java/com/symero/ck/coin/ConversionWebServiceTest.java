/*
 * Each test starts an HttpServer on the loopback interface and points
 * ConversionWebService.conversionURL at it. It sets the reply text, then calls getAsUSD for a coin
 * stored at 2.5. The handler reads the whole request and answers 200 with that text. @After
 * restores the saved URL and stops the server.
 */
package com.symero.ck.coin;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * getAsUSD's handling of the service's answers, against a server on this machine that gives a
 * set answer.
 */
public class ConversionWebServiceTest {

    HttpServer server;
    String answer;
    String serviceURL;
    /**
     * 2.5 is the stored rate that getAsUSD must return when a reply gives no usable rate.
     */
    Coin coin = new Coin(99, "Test Coin", "TST", 'T', 2.5);

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, read back through getAddress().getPort(); a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getRequestBody().readAllBytes();
                // The answer field is read when a request arrives, so each test sets it before
                // calling getAsUSD.
                byte[] reply = answer.getBytes("UTF-8");
                // The exact byte length makes a fixed-length body, which the output stream must
                // fill before close.
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        // Saved so stopServer can restore the address other tests use.
        serviceURL = ConversionWebService.conversionURL;
        ConversionWebService.conversionURL = "http://localhost:" + server.getAddress().getPort() + "/ConversionRate";
    }

    @After
    public void stopServer() {
        ConversionWebService.conversionURL = serviceURL;
        server.stop(0);
    }

    @Test
    public void aRateIsReadFromTheDoubleElement() throws IOException {
        // The XML declaration and namespace do not matter; the text inside the double element
        // gives 1.25.
        answer = "<?xml version=\"1.0\"?>\n<double xmlns=\"http://www.example/\">1.25</double>";
        assertEquals(1.25, ConversionWebService.getAsUSD(coin), 0);
    }

    @Test
    public void aZeroRateKeepsTheStoredRate() throws IOException {
        // A rate of zero counts as no rate, so the stored 2.5 comes back.
        answer = "<double>0</double>";
        assertEquals(2.5, ConversionWebService.getAsUSD(coin), 0);
    }

    @Test
    public void anAnswerWithoutTheTagsKeepsTheStoredRate() throws IOException {
        answer = "Service unavailable";
        assertEquals(2.5, ConversionWebService.getAsUSD(coin), 0);
    }

    /**
     * Non-numeric text inside the tags ends in NumberFormatException rather than in the stored
     * rate.
     */
    @Test(expected = NumberFormatException.class)
    public void aRateThatIsNoNumberIsAnError() throws IOException {
        answer = "<double>n/a</double>";
        ConversionWebService.getAsUSD(coin);
    }
}
