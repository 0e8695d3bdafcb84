/*
 * Tracks, for the whole process, whether requests should go through the fixed CMWAP gateway proxy.
 * Callers pass the network's extra info to updateProxyStatus first; the static getters then report
 * the chosen host and port, or null and 0 when no proxy applies.
 */
package sdk.meizu.auth.util;

public class NetworkProxy {
    private static final String KEY_NETWORK_CMWAP = "CMWAP";

    private static final String CMWAP_HOST = "10.0.0.172";
    private static final int CMWAP_PORT = 80;

    public static final NetworkProxy CMWAP_PROXY = new NetworkProxy(
            CMWAP_HOST, CMWAP_PORT);

    /**
     * Shared static state set only by updateProxyStatus; null means no proxy, so the getters fall
     * back to null and 0.
     */
    private static NetworkProxy sProxyInfo = null;

    private String mProxyHost = null;
    private int mProxyPort = 0;


    public static final void updateProxyStatus(String extraInfo) {
        if (isNetworkCMWap(extraInfo)) {
            sProxyInfo = CMWAP_PROXY;
        } else {
            sProxyInfo = null;
        }
    }

    public static boolean isProxyEnable() {
        return sProxyInfo != null && sProxyInfo.isProxyAvailable();
    }

    public static String getProxyHost() {
        return isProxyEnable() ? sProxyInfo.getHost() : null;
    }

    public static int getProxyPort() {
        return isProxyEnable() ? sProxyInfo.getPort() : 0;
    }

    private NetworkProxy(String proxyHost, int proxyPort) {
        this.mProxyHost = proxyHost;
        this.mProxyPort = proxyPort;
    }

    private static final boolean isNetworkCMWap(String extraInfo) {
        // The match ignores case and checks for a substring, so "cmwap" or "CMWAP:internet" both
        // select the proxy; null gives false.
        if (extraInfo != null && extraInfo.toUpperCase().contains(KEY_NETWORK_CMWAP)) {
            return true;
        }
        return false;
    }

    private String getHost() {
        return mProxyHost;
    }

    private int getPort() {
        return mProxyPort;
    }

    private boolean isProxyAvailable() {
        return mProxyHost != null && mProxyHost.length() > 0;
    }

}
