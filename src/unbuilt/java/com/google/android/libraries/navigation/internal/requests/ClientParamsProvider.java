/*
 * Request provider that can also create a ClientParamsClient directly.
 */
package com.google.android.libraries.navigation.internal.requests;

public interface ClientParamsProvider extends com.google.android.libraries.navigation.internal.rpc.RequestProvider {
    ClientParamsClient createClient();
}
