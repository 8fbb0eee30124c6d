// Stand-in for Huawei's Ads Kit install-referrer API (served only from Huawei's own repository), which the
// Branch SDK calls to read an AppGallery install referrer. There is no HMS Core here: the connection answers
// that the service is unavailable, and no referrer is ever read.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public class InstallReferrerClient {
    /** The response code {@link InstallReferrerStateListener#onInstallReferrerSetupFinished} gets here. */
    public static final int SERVICE_UNAVAILABLE = 1;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        throw new RemoteException("HMS Core is not available");
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
