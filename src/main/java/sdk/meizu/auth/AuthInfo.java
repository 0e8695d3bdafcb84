/*
 * Carries the parameters of an OAuth-style authorization request and turns them into the two
 * request URLs. A caller builds it with the public constructor and writes it into an Intent with
 * fillIntent, together with an AuthType and scope. The receiving side rebuilds it with fromIntent,
 * which reads back the same extra keys. toAuthUrl appends response type, redirect URI, scope and
 * client id to the base auth URL. When an auto-login code is present, as isSysAuth reports,
 * toSysAuthUrl wraps that result as a parameter of the system auth URL.
 */
package sdk.meizu.auth;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 鉴权信息
 */
public class AuthInfo {
    private String mClientId;
    /**
     * 第三方app 鉴权的回调地址
     */
    private String mRedirectUri;
    private AuthType mAuthType;
    private String mScope;
    private String mAutoLoginCode;

    /**
     * Intent extra keys; fillIntent and fromIntent must use the same ones, so changing one on a
     * single side breaks the round trip.
     */
    private static final String PARAM_BASE_AUTH_URL = "auth_url";
    private static final String PARAM_BASE_SYS_AUTH_URL = "sys_auth_url";
    private String mBaseAuthUrl;
    private String mBaseSysAuthUrl;

    private static final String PARAM_CLIENT_ID = "client_id";
    private static final String PARAM_RESPONSE_TYPE = "response_type";
    private static final String PARAM_REDIRECT_URI = "redirect_uri";
    private static final String PARAM_SCOPE = "scope";
    private static final String PARAM_SYS_AUTO_LOGIN_CODE = "autoLoginCode";
    private static final String PARAM_REDIRECT_URL = "redirect_url";

    /**
     * Lazily built URL strings, filled on the first call and then returned as they are on every
     * later call.
     */
    private String mAuthUrlCache;
    private String mSysAuthUrlCache;

    private AuthInfo(String baseAuthUrl, String baseSysAuthUrl, String clientId,
                     String redirectUri, AuthType authType, String scope, String autoLoginCode) {
        this.mClientId = clientId;
        this.mRedirectUri = redirectUri;
        this.mAuthType = authType;
        this.mScope = scope;
        this.mAutoLoginCode = autoLoginCode;
        this.mBaseAuthUrl = baseAuthUrl;
        this.mBaseSysAuthUrl = baseSysAuthUrl;
    }

    /**
     * Leaves the auth type null and the scope and auto-login code empty, so an instance made here
     * reports isSysAuth false; type and scope are supplied later to fillIntent.
     */
    public AuthInfo(String baseAuthUrl, String baseSysAuthUrl, String clientId, String redirectUrl) {
        this(baseAuthUrl, baseSysAuthUrl, clientId, redirectUrl, null, "", "");
    }


    public String getClientId() {
        return mClientId;
    }

    public String getRedirectUri() {
        return mRedirectUri;
    }

    public String getScope() {
        return mScope;
    }

    public AuthType getAuthType() {
        return mAuthType;
    }

    public String getAutoLoginCode() {
        return mAutoLoginCode;
    }

    /**
     * An empty string, as set by the public constructor, and a null, as left by fromIntent when
     * the extra is absent, both count as no system auth.
     */
    public boolean isSysAuth() {
        return !TextUtils.isEmpty(mAutoLoginCode);
    }

    public String toAuthUrl() {
        if (mAuthUrlCache == null) {
            mAuthUrlCache = Uri.parse(mBaseAuthUrl)
                    .buildUpon()
                    .appendQueryParameter(PARAM_RESPONSE_TYPE, mAuthType.getResponseType())
                    .appendQueryParameter(PARAM_REDIRECT_URI, mRedirectUri)
                    .appendQueryParameter(PARAM_SCOPE, mScope)
                    .appendQueryParameter(PARAM_CLIENT_ID, mClientId)
                    .build()
                    .toString();
        }
        return mAuthUrlCache;
    }

    public String toSysAuthUrl() {
        if (mSysAuthUrlCache == null) {
            // appendQueryParameter encodes the whole auth URL, so its own query string survives as
            // the single redirect_url value.
            mSysAuthUrlCache = Uri.parse(mBaseSysAuthUrl)
                    .buildUpon()
                    .appendQueryParameter(PARAM_SYS_AUTO_LOGIN_CODE, mAutoLoginCode)
                    .appendQueryParameter(PARAM_REDIRECT_URL, toAuthUrl())
                    .build()
                    .toString();
        }
        return mSysAuthUrlCache;
    }


    /**
     * Overwrites the stored scope before writing it; the auth type is taken from the argument and
     * written by its own fillIntent, not from mAuthType.
     */
    public void fillIntent(Intent intent, AuthType type, String scope) {
        this.mScope = scope;
        intent.putExtra(PARAM_BASE_AUTH_URL, mBaseAuthUrl);
        intent.putExtra(PARAM_BASE_SYS_AUTH_URL, mBaseSysAuthUrl);
        intent.putExtra(PARAM_CLIENT_ID, mClientId);
        intent.putExtra(PARAM_REDIRECT_URI, mRedirectUri);
        intent.putExtra(PARAM_SCOPE, mScope);
        type.fillIntent(intent);
    }

    public void fillIntent(Intent intent, AuthType type, String scope, String autLoginCode) {
        fillIntent(intent, type, scope);
        intent.putExtra(PARAM_SYS_AUTO_LOGIN_CODE, autLoginCode);
    }

    public static AuthInfo fromIntent(Intent intent) {
        String baseAuthUrl = intent.getStringExtra(PARAM_BASE_AUTH_URL);
        String baseSysAuthUrl = intent.getStringExtra(PARAM_BASE_SYS_AUTH_URL);
        String clientId = intent.getStringExtra(PARAM_CLIENT_ID);
        String redirectUri = intent.getStringExtra(PARAM_REDIRECT_URI);
        String scope = intent.getStringExtra(PARAM_SCOPE);
        String autoLoginCode = intent.getStringExtra(PARAM_SYS_AUTO_LOGIN_CODE);
        AuthType authType = AuthType.fromIntent(intent);
        return new AuthInfo(baseAuthUrl, baseSysAuthUrl, clientId, redirectUri, authType, scope, autoLoginCode);
    }
}
