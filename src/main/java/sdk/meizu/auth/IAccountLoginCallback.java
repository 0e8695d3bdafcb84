/*
 * Defines a one-method Binder interface through which one process reports a login result to
 * another. asInterface returns the local object when caller and callee share a process, and
 * otherwise a Proxy that turns each call into a synchronous transaction. Stub.onTransact unpacks
 * that transaction on the receiving side and calls the subclass's loginResultCallback. Both sides
 * rely on the same descriptor string and transaction code.
 */
package sdk.meizu.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAccountLoginCallback extends IInterface {
    void loginResultCallback(boolean success) throws RemoteException;

    abstract class Stub extends Binder implements IAccountLoginCallback {
        /**
         * Written as the interface token by the Proxy and checked by enforceInterface in
         * onTransact, so both processes must use the same string.
         */
        private static final String DESCRIPTOR = "sdk.meizu.auth.IAccountLoginCallback";
        /**
         * Proxy and Stub must agree on this code, the first user transaction code.
         */
        static final int TRANSACTION_loginResultCallback = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAccountLoginCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IAccountLoginCallback) {
                return (IAccountLoginCallback) iin;
            }
            return new IAccountLoginCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_loginResultCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean travels as an int: the Proxy writes 1 or 0, and any non-zero
                    // value reads back as true.
                    boolean success = 0 != data.readInt();
                    this.loginResultCallback(success);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes other than the two handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IAccountLoginCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void loginResultCallback(boolean success) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(success ? 1 : 0);
                    // Flags 0 makes the call block until the remote onTransact returns;
                    // readException then rethrows any exception the receiver wrote into the reply.
                    mRemote.transact(TRANSACTION_loginResultCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
