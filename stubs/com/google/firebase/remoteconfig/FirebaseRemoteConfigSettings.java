// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfigSettings), which no registry
// here serves; see FirebaseRemoteConfig. Takes the minimum fetch interval the app sets; with no backend
// there is no fetch for it to space out.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
