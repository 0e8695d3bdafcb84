/*
 * Tests the IAccountLoginCallback binder interface and the AccountLoginResponse wrapper that
 * carries it inside an Intent. Each stub records the results it receives in mResults, and a fresh
 * list exists for every test instance, so each test starts empty. One test drives the generated
 * proxy through a Binder that forwards transactions. One sends the response through a parcelled
 * Intent and calls back through what comes out. One checks that a RemoteException from the
 * callback is caught and logged under the AccountLoginResponse tag.
 */
package sdk.meizu.auth.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sdk.meizu.auth.IAccountLoginCallback;

@RunWith(RobolectricTestRunner.class)
public class LoginCallbackTest {

    private final List<Boolean> mResults = new ArrayList<>();

    private final IAccountLoginCallback.Stub mStub = new IAccountLoginCallback.Stub() {
        @Override
        public void loginResultCallback(boolean success) {
            mResults.add(success);
        }
    };

    @Test
    public void proxyReachesStubAcrossBinder() throws RemoteException {
        // A local stub is returned as itself with no proxy around it, and a null binder yields
        // null.
        assertSame(mStub, IAccountLoginCallback.Stub.asInterface(mStub));
        assertNull(IAccountLoginCallback.Stub.asInterface(null));

        // Stands for the other process: no local interface, calls go through transact.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                return mStub.transact(code, data, reply, flags);
            }
        };
        // Since remote has no local interface attached, asInterface wraps it in a proxy that
        // marshals each call into a Parcel and sends it via transact on to mStub.
        IAccountLoginCallback proxy = IAccountLoginCallback.Stub.asInterface(remote);
        assertNotSame(mStub, proxy);
        assertSame(remote, proxy.asBinder());
        proxy.loginResultCallback(true);
        proxy.loginResultCallback(false);
        // The order shows each call arrives separately, and the boolean value survives marshalling
        // as both true and false.
        assertEquals(List.of(true, false), mResults);
    }

    @Test
    public void responseTravelsInIntent() {
        Intent intent = new Intent();
        new AccountLoginResponse(mStub).fillIntent(intent);
        Parcel parcel = Parcel.obtain();
        // Writing the Intent to a Parcel and reading it back makes the extras come back flattened,
        // as in a delivered Intent, not as the same in-memory objects.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Lets the rebuilt extras resolve classes from this package when fromIntent reads them.
        received.setExtrasClassLoader(AccountLoginResponse.class.getClassLoader());

        AccountLoginResponse.fromIntent(received).loginResultCallback(true);
        assertEquals(List.of(true), mResults);

        // An Intent without the response extra gives null, not an empty response.
        assertNull(AccountLoginResponse.fromIntent(new Intent()));
    }

    @Test
    public void remoteExceptionIsOnlyLogged() {
        IAccountLoginCallback.Stub dead = new IAccountLoginCallback.Stub() {
            @Override
            public void loginResultCallback(boolean success) throws RemoteException {
                throw success ? new RemoteException("callback died") : new DeadObjectException();
            }
        };
        // Both calls return normally, because loginResultCallback catches the thrown exception and
        // only writes it to the log.
        new AccountLoginResponse(dead).loginResultCallback(true);
        new AccountLoginResponse(dead).loginResultCallback(false);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AccountLoginResponse");
        // There is one entry per failed call, and the first is at error level with the exception's
        // own message.
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("callback died", logs.get(0).msg);
        // A device's Log throws on a null message.
        assertNotNull(logs.get(1).msg);
    }
}
