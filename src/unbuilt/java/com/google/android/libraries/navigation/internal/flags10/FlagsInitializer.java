/*
 * Startup task handed to Flag's StartupGate; when run it reads the shared volatile
 * Flag.flagsContext and does nothing else.
 */
package com.google.android.libraries.navigation.internal.flags10;

import com.google.android.libraries.navigation.internal.tasks.Task2;

public final class FlagsInitializer implements Task2 {
    @Override // com.google.android.libraries.navigation.internal.tasks.Task2
    public final void run() {
        FlagsContextBase flagsContextBase = Flag.flagsContext;
    }
}
