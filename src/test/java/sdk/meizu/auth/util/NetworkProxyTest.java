/*
 * Checks the static proxy state that updateProxyStatus switches: the mixed-case name uniCmWap
 * turns the proxy on with a fixed host and port 80, and any other name, including null, turns it
 * off, clears the host and sets the port to 0.
 */
package sdk.meizu.auth.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkProxyTest {

    @Test
    public void cmwapInAnyCaseEnablesProxyElseClears() {
        // Each pass turns the proxy on first, so clearing is checked from an enabled state both
        // for a named network and for null.
        for (String other : new String[] {"wifi", null}) {
            NetworkProxy.updateProxyStatus("uniCmWap");
            assertTrue(NetworkProxy.isProxyEnable());
            assertEquals("10.0.0.172", NetworkProxy.getProxyHost());
            assertEquals(80, NetworkProxy.getProxyPort());

            NetworkProxy.updateProxyStatus(other);
            assertFalse(NetworkProxy.isProxyEnable());
            assertNull(NetworkProxy.getProxyHost());
            assertEquals(0, NetworkProxy.getProxyPort());
        }
    }
}
