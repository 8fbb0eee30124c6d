/*
 * Holds one shared WorkerProvider, created when this class is first initialized.
 */
package com.google.android.libraries.navigation.internal.injection;

final class WorkerProviderHolder {
    public static final WorkerProvider workerProvider;

    static {
        workerProvider = new WorkerProvider();
    }
}
