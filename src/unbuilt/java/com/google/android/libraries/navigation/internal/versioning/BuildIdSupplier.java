/*
 * A provider that returns a new stateless BuildId on every get; callers read the number through
 * the static BuildId.buildId.
 */
package com.google.android.libraries.navigation.internal.versioning;

import com.google.android.libraries.navigation.internal.inject.Provider2;

public final class BuildIdSupplier implements Provider2 {
    @Override // com.google.android.libraries.navigation.internal.inject.Provider2
    public final Object get() {
        return new BuildId();
    }
}
