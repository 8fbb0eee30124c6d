/*
 * Method configuration contract that adds a getter returning a UserEventClient.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.rpc.MethodConfig;

public interface RequestConfig extends MethodConfig {
    UserEventClient getConfig();
}
