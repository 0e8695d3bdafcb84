package sdk.meizu.auth;

/**
 * The token that SysAuthListener.onGetToken hands to the caller.
 */
public class OAuthToken {
}
