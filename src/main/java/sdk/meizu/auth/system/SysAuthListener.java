/*
 * Callbacks for a system authorization flow: a login intent, an auth code, a token, an auto-login
 * code, or an error.
 */
package sdk.meizu.auth.system;

import android.content.Intent;

import sdk.meizu.auth.OAuthToken;

public interface SysAuthListener {

    void onLoginIntent(Intent intent);

    void onGetAuthCode(String authCode);

    void onGetToken(OAuthToken token);

    void onGetAutoLoginCode(String code);

    void onError();

}
