/*
 * Request provider whose extra method creates a DirectionsCall.
 */
package com.google.android.libraries.navigation.internal.requests;

public interface UserEventProvider extends com.google.android.libraries.navigation.internal.rpc.RequestProvider {
    DirectionsCall createDirectionsCall();
}
