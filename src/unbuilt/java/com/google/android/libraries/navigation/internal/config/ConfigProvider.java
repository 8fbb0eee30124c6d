/*
 * Exposes version and session data plus the ProxyFactory that ExperimentConfigBase uses to wrap
 * blue-dot and user-content settings.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.proto.SessionInfo;

import java.util.List;

public interface ConfigProvider {
    long getTimestamp();

    SessionInfo getSessionInfo();

    String getVersionName();

    @Deprecated
    List getLegacyFlags();

    int getVersionCode();

    ProxyFactory getFactory();
}
