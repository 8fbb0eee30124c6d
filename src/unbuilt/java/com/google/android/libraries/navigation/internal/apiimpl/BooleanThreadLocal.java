/*
 * Thread-local whose value starts as Boolean.FALSE on every thread; PendingResult keeps one as a
 * static flag.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

final class BooleanThreadLocal extends ThreadLocal {
    public BooleanThreadLocal() {
    }

    @Override
    protected final Object initialValue() {
        return Boolean.FALSE;
    }

}
