/*
 * Supplies the object that SpeedBucket.a returns for methodId 5, seeded with the SpeedBucket
 * default instance.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class SpeedBucketBuilder extends bd_2 implements db_2 {
    public SpeedBucketBuilder() {
        super(SpeedBucket.defaultInstance);
    }
}
