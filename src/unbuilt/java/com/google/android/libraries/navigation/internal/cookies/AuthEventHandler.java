/*
 * Routes event-bus events to an AuthorizationProvider, with one handler instance per event class
 * and kind choosing the behaviour.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.stubs.DeprecatedStub;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

public final class AuthEventHandler extends EventHandler {
    // 0 handles DeprecatedStub events, anything else NetStatsEvent.
    private final int kind;

    public AuthEventHandler(int i, Class cls, AuthorizationProvider authorizationProvider, ThreadChecker threadChecker) {
        super(cls, authorizationProvider, threadChecker);
        this.kind = i;
    }

    @Override
    protected final void handle(Event2 event2) {
        // Any nonzero kind, such as the 1 used for NetStatsEvent, makes the provider re-read its
        // token and complete a waiting header request.
        if (this.kind != 0) {
            ((AuthorizationProvider) this.target).onTokenChanged();
            return;
        }
        DeprecatedStub deprecatedStub = (DeprecatedStub) event2;
        throw null;
    }
}
