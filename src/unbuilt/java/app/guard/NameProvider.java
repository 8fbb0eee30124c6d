/*
 * Implements NameSource by always returning the constant SecurityChecks.DEBUG_CHECK_NAME.
 */
package app.guard;

import app.api.NameSource;

public final class NameProvider implements NameSource {

    @Override
    public String getName() {
        return SecurityChecks.DEBUG_CHECK_NAME;
    }
}
