package com.google.firebase.sessions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests only: Firebase Sessions (which Crashlytics starts) binds to its lifecycle service and messages it. Robolectric
 * connects a bound service with no binder, so the messages would fail on a background thread, where Crashlytics'
 * crash handler ends the test JVM. Here the client does not bind: session lifecycle events are not sent.
 */
@Implements(SessionLifecycleClient.class)
public class ShadowSessionLifecycleClient {
    @Implementation
    protected void bindToService(SessionLifecycleServiceBinder sessionLifecycleServiceBinder) {
    }
}
