/*
 * Gives each thread its own lazily created FormatSettings, so no NumberFormat is shared across
 * threads.
 */
package com.google.android.libraries.navigation.internal.styling;

final class FormatterThreadLocal extends ThreadLocal {
    public FormatterThreadLocal() {
    }

    @Override // java.lang.ThreadLocal
    protected final Object initialValue() {
        return new FormatSettings();
    }
}
