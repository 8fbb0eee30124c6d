/*
 * Handles the asynchronous answer to a navlog eligibility check made for one request. On success
 * it starts the reporter's nav session, but only if the answer is yes, the request is still the
 * newest and a session exists. On failure it only logs, so no session is started.
 */
package com.google.android.libraries.navigation.internal.navlog;

import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.logging.Logs;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

final class EligibilityCallback implements Callback {
    final IntentExtras request;
    final NavStateReporter controller;

    public EligibilityCallback(NavStateReporter controller, IntentExtras request) {
        this.request = request;
        this.controller = controller;
    }

    @Override
    public final void onFailure(Throwable error) {
        Logs.log("NAVLOG: Unable to get navlog logging eligibility.", '\u0663');
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a Boolean. A null result passes the cast but throws when it is
        // unboxed in the condition below.
        Boolean eligible = (Boolean) result;
        ThreadChecker.MAIN.check();
        // Only act if the request is still current and a session exists.
        if (this.request.id == this.controller.sequence && this.controller.navSession != null) {
            // Checking isStarted keeps a repeated or late yes from starting an already running
            // session a second time.
            if (eligible && !this.controller.navSession.isStarted()) {
                this.controller.navSession.start();
            }
        } else {
            this.controller.hashCode();
        }

    }
}
