/*
 * Shared string keys for the token, code and error values in auth results, plus an unknown-type
 * message.
 */
package sdk.meizu.auth.util;

public class AuthConstants {
    public static final String AUTH_KEY_TOKEN = "access_token";
    public static final String AUTH_KEY_CODE = "code";
    public static final String AUTH_KEY_ERROR = "error";
    public static final String AUTH_ERROR_UNKNOWN_TYPE = "未知授权类型";
}
