/*
 * Checked exception whose getMessage always returns one fixed text.
 */
package com.renvelia.devicefingerprint.usecases;

public final class KeyCheckException extends Exception {
    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Key check failed";
    }
}
