/*
 * Check entry named SecurityChecks.EMULATOR_CHECK_NAME, recognised by that name when the client
 * opens.
 */
package app.guard;

import app.api.SecurityCheck;

public final class EmulatorCheck implements SecurityCheck {
    @Override
    public String getName() {
        return SecurityChecks.EMULATOR_CHECK_NAME;
    }
}
