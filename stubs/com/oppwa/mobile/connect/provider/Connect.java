// Stand-in for com.oppwa.mobile.connect.provider.Connect of the OPPWA (HyperPay) mobile SDK, which no
// registry serves. Only what the app calls: the provider mode.
package com.oppwa.mobile.connect.provider;

public final class Connect {

    public enum ProviderMode {
        TEST,
        LIVE
    }

    private Connect() {
    }
}
