// Stand-in for Huawei's Ads Kit install-referrer API (served only from Huawei's own repository), which the
// Branch SDK calls to read an AppGallery install referrer.
package com.huawei.hms.ads.installreferrer.api;

/** Hears whether the connection to the referrer service came up. */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
