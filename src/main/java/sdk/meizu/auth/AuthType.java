/*
 * Lists the two supported grant modes, each with the response_type value it puts into the auth
 * URL, and passes the chosen mode between components as an Intent extra holding the constant's
 * name.
 */
package sdk.meizu.auth;

import android.content.Intent;
import android.util.Log;

public enum AuthType {
    AUTH_CODE("code"),
    IMPLICT("token");

    String mResponseType;

    private static final String TAG = AuthType.class.getSimpleName();

    AuthType(String responseType) {
        this.mResponseType = responseType;
    }

    public String getResponseType() {
        return this.mResponseType;
    }

    private static final String PARAM_AUTH_TYPE = "auth_type";

    /**
     * Stores name(), such as AUTH_CODE, rather than the response type, so renaming a constant
     * changes what fromIntent accepts.
     */
    public void fillIntent(Intent intent) {
        intent.putExtra(PARAM_AUTH_TYPE, this.name());
    }

    public static AuthType fromIntent(Intent intent) {
        String authTypeKey = intent.getStringExtra(PARAM_AUTH_TYPE);
        AuthType authType = null;
        try {
            // A missing or unknown name is logged and yields null.
            authType = AuthType.valueOf(authTypeKey);
        } catch (IllegalArgumentException | NullPointerException ie) {
            Log.e(TAG, ie.getMessage());
            ie.printStackTrace();
        }
        return authType;
    }
}
