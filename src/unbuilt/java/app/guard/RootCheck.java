/*
 * Check entry named SecurityChecks.ROOT_CHECK_NAME, recognised by that name when the client opens.
 */
package app.guard;

import app.api.SecurityCheck;

public final class RootCheck implements SecurityCheck {
    @Override
    public String getName() {
        return SecurityChecks.ROOT_CHECK_NAME;
    }
}
