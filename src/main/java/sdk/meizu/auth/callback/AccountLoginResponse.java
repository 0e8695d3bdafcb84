/*
 * Carries an AIDL login callback inside an Intent extra so another component can report a login
 * result back to the caller. fillIntent stores it under a fixed key, and fromIntent reads it back.
 * Only the callback's binder is parcelled, so the receiving side rebuilds a proxy to it.
 * loginResultCallback then sends the boolean over that binder and logs remote failures rather than
 * throwing.
 */
package sdk.meizu.auth.callback;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import sdk.meizu.auth.IAccountLoginCallback;

public class AccountLoginResponse implements Parcelable {

    private static final String TAG = AccountLoginResponse.class.getSimpleName();
    private static final String PARAM_RESPONSE = "account_login_response";

    private IAccountLoginCallback mAccountLoginCallback;

    public AccountLoginResponse(IAccountLoginCallback iAccountLoginCallback) {
        mAccountLoginCallback = iAccountLoginCallback;
    }

    private AccountLoginResponse(Parcel in) {
        // Reads the single binder that writeToParcel wrote. asInterface returns the local object
        // in the same process, or a proxy to the remote one otherwise.
        mAccountLoginCallback = IAccountLoginCallback.Stub.asInterface(in.readStrongBinder());
    }

    public void loginResultCallback(boolean isLogin) {
        try {
            mAccountLoginCallback.loginResultCallback(isLogin);
        } catch (RemoteException e) {
            e.printStackTrace();
            // Log.e throws on a null message, and a dead process's exception has none.
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the binder, so this must stay in step with the private constructor, which
        // reads exactly one strong binder.
        dest.writeStrongBinder(mAccountLoginCallback.asBinder());
    }

    public static final Creator<AccountLoginResponse> CREATOR = new Creator<AccountLoginResponse>() {
        @Override
        public AccountLoginResponse createFromParcel(Parcel source) {
            return new AccountLoginResponse(source);
        }

        @Override
        public AccountLoginResponse[] newArray(int size) {
            return new AccountLoginResponse[size];
        }
    };

    public void fillIntent(Intent intent) {
        intent.putExtra(PARAM_RESPONSE, this);
    }

    /**
     * Returns null when the intent carries no extra under this key.
     */
    public static AccountLoginResponse fromIntent(Intent intent) {
        return intent.getParcelableExtra(PARAM_RESPONSE);
    }
}
