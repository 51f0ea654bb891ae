/*
 * Checks refreshCoinAsUSDValues on a new Workspace's manager. With the service reachable, a seeded
 * EUR rate is replaced by the served one. With the URL pointed at a closed local port, a message
 * is answered through AppFixture and the seeded rate stays.
 */
package com.symero.ck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symero.ck.coin.CoinList;
import com.symero.ck.coin.ConversionWebServiceAccess;

import org.junit.Test;

public class RatesUpdateTest {

    @Test(timeout = 60000)
    public void theUpdateFetchesRatesFromTheService() throws Exception {
        AppFixture.waitForRates();
        // Seeding 1.4633 first shows the later value was written by the refresh.
        CoinList.EUR.setAsUSD(1.4633);
        new Workspace().getWorkspaceManager().refreshCoinAsUSDValues();
        // the stand-in's table gives EUR at 1.0875 USD
        assertEquals(1.0875, CoinList.EUR.getAsUSD(), 1e-9);
    }

    @Test(timeout = 60000)
    public void anUnreachableServiceShowsTheMessageAndKeepsTheRates() throws Exception {
        CoinList.EUR.setAsUSD(1.4633);
        // Port 1 on localhost normally has no listener, so the request fails; the finally puts the
        // saved address back for later tests.
        String serviceURL = ConversionWebServiceAccess.setURL("http://localhost:1/ConversionRate");
        try {
            AppFixture.Answerer answerer = AppFixture.answer("OK");
            new Workspace().getWorkspaceManager().refreshCoinAsUSDValues();
            // done() being true shows the message was shown and answered before refresh returned.
            assertTrue(answerer.done());
        } finally {
            ConversionWebServiceAccess.setURL(serviceURL);
        }
        assertEquals(1.4633, CoinList.EUR.getAsUSD(), 0);
    }
}
