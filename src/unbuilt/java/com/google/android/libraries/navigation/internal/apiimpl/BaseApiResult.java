/*
 * Binds a PendingResult to one call on a remote client. Construction checks that both the api and
 * the client are non-null. execute runs the subclass's doExecute and turns any RemoteException
 * into a failed result. fail builds that result through the subclass's createResult and stores it
 * with setResult, so the usual single-result rules of PendingResult apply.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.api.ClientConfig;
import com.google.android.libraries.navigation.internal.api.Status;
import com.google.android.libraries.navigation.internal.util.Checks;

/**
 * A pending result that is filled by a call on a remote client.
 */
public abstract class BaseApiResult extends PendingResult implements Awaitable {

    protected BaseApiResult(com.google.android.libraries.navigation.internal.api.Api api, ClientConfig client) {
        // Java requires the super call to come first, so the client is checked inside the argument
        // expression through requireClient.
        super(requireClient(client));
        Checks.checkNotNull(api, "Api must not be null");

    }

    /** Checks the client before it reaches the super constructor. */
    private static ClientConfig requireClient(ClientConfig client) {
        Checks.checkNotNull(client, "GoogleApiClient must not be null");
        return client;
    }

    public final void execute(com.google.android.libraries.navigation.internal.api.RemoteClient service) throws DeadObjectException {
        try {
            doExecute(service);
        } catch (DeadObjectException ex) {
            failWithRemote(ex);
            throw ex;
        } catch (RemoteException ex) {
            failWithRemote(ex);
        }
    }

    protected abstract void doExecute(com.google.android.libraries.navigation.internal.api.RemoteClient service)
            throws RemoteException;

    private void failWithRemote(RemoteException e) {
        // Uses status code 8 and carries the exception's localized message. The third argument is
        // passed as null.
        fail(new Status(8, e.getLocalizedMessage(), null));
    }

    /**
     * Fails the operation with the given status.
     */
    public final void fail(com.google.android.libraries.navigation.internal.api.Status status) {
        // A success status throws here. setResult then rejects a second result unless
        // setFailedResult has already consumed this one.
        Checks.checkArgument(!status.isSuccess(), "Failed result must not be success");
        setResult(createResult(status));
    }

    /** Always throws. */
    @Override
    public final void awaitResult() {
        throw null;
    }

}
