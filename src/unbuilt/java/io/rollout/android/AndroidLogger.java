/*
 * Forwards log messages with the fixed tag "io.rollout" to s1_2. Errors are always passed on,
 * while warnings are passed on only when the configured verbose level is VERBOSE_LEVEL_DEBUG.
 */
package io.rollout.android;

import io.rollout.android.client.RoxOptions;
import io.rollout.logging.Logger;
import io.sentry.android.core.s1_2;

public class AndroidLogger implements Logger {

    private final RoxOptions.VerboseLevel verboseLevel;

    public AndroidLogger(RoxOptions.VerboseLevel verboseLevel) {
        this.verboseLevel = verboseLevel;
    }

    @Override
    public void debug(String message) {
        isDebugLevel();
    }

    @Override
    public void error(String message) {
        // Errors ignore verboseLevel and are passed on at every level.
        s1_2.d("io.rollout",message);
    }

    public boolean isDebugLevel() {
        // Any other level, including null, returns false, and that silences warnings.
        return verboseLevel == RoxOptions.VerboseLevel.VERBOSE_LEVEL_DEBUG;
    }

    @Override
    public void warn(String message) {
        if (isDebugLevel()) {
            s1_2.f("io.rollout",message);
        }
    }

    @Override
    public void debug(String message, Throwable exception) {
        isDebugLevel();
    }

    @Override
    public final void error(String message, Throwable exception) {
        s1_2.e("io.rollout",message, exception);
    }

    @Override
    public void warn(String message, Throwable exception) {
        if (isDebugLevel()) {
            s1_2.g("io.rollout", message, exception);
        }
    }
}
