/*
 * Checks that an AuthInfo request survives a trip through an Intent and then builds the right
 * authorize and system-login URLs. Each test writes a request with fillIntent and reads it back
 * with fromIntent through carry, then inspects the rebuilt object, so the write side and the read
 * side of the Intent are always tested together.
 */
package sdk.meizu.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthInfoTest {
    private static final String BASE_AUTH_URL = "https://accounts.example/oauth/authorize";
    private static final String BASE_SYS_AUTH_URL = "https://accounts.example/sys/login";
    private static final String REDIRECT_URI = "https://app.example/cb?x=1";

    private final AuthInfo mAuthInfo = new AuthInfo(BASE_AUTH_URL, BASE_SYS_AUTH_URL, "client 1", REDIRECT_URI);

    /**
     * With no code it uses the three-argument fillIntent, otherwise the four-argument one, so a
     * missing code and an empty code are different cases; only the first extra argument is used.
     */
    private AuthInfo carry(AuthType type, String... autoLoginCode) {
        Intent intent = new Intent();
        if (autoLoginCode.length == 0) {
            mAuthInfo.fillIntent(intent, type, "basic profile");
        } else {
            mAuthInfo.fillIntent(intent, type, "basic profile", autoLoginCode[0]);
        }
        return AuthInfo.fromIntent(intent);
    }

    @Test
    public void authUrlCarriesEncodedParameters() {
        // Spaces become %20 rather than +, and the redirect URI is escaped in full, including its
        // own ?, = and slashes; the expected string also fixes the order response_type,
        // redirect_uri, scope, client_id.
        assertEquals(BASE_AUTH_URL + "?response_type=code"
                        + "&redirect_uri=https%3A%2F%2Fapp.example%2Fcb%3Fx%3D1"
                        + "&scope=basic%20profile&client_id=client%201",
                carry(AuthType.AUTH_CODE).toAuthUrl());
        assertEquals("token", Uri.parse(carry(AuthType.IMPLICT).toAuthUrl())
                .getQueryParameter("response_type"));
    }

    @Test
    public void sysAuthUrlWrapsAuthUrlOnlyWithCode() {
        AuthInfo info = carry(AuthType.AUTH_CODE, "login code");
        assertTrue(info.isSysAuth());
        String sysAuthUrl = info.toSysAuthUrl();
        assertTrue(sysAuthUrl, sysAuthUrl.startsWith(BASE_SYS_AUTH_URL + "?autoLoginCode=login%20code&redirect_url="));
        // Uri decodes the parameter, so getting the plain authorize URL back exactly shows it was
        // encoded once, as a whole.
        assertEquals(info.toAuthUrl(), Uri.parse(sysAuthUrl).getQueryParameter("redirect_url"));

        assertFalse(carry(AuthType.AUTH_CODE).isSysAuth());
        // An empty code behaves like no code, so sys auth needs a non-empty string.
        assertFalse(carry(AuthType.AUTH_CODE, "").isSysAuth());
    }

    @Test
    public void intentCarriesRequest() {
        AuthInfo info = carry(AuthType.IMPLICT, "code");
        assertEquals("client 1", info.getClientId());
        assertEquals(REDIRECT_URI, info.getRedirectUri());
        assertEquals("basic profile", info.getScope());
        assertEquals(AuthType.IMPLICT, info.getAuthType());
        assertEquals("code", info.getAutoLoginCode());

        // An auth_type extra that names no AuthType value gives a null type instead of an
        // exception.
        Intent unknown = new Intent().putExtra("auth_type", "PASSWORD");
        assertNull(AuthInfo.fromIntent(unknown).getAuthType());

        AuthInfo empty = AuthInfo.fromIntent(new Intent());
        assertNull(empty.getAuthType());
        assertNull(empty.getClientId());
        assertNull(empty.getRedirectUri());
        assertNull(empty.getScope());
        assertNull(empty.getAutoLoginCode());
    }
}
