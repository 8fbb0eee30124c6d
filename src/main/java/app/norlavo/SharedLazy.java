/*
 * Holds one lazily built value from the SHA-256 digest factory.
 */
package app.norlavo;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedLazy {
    public static final Lazy sharedInstance = LazyKt.lazy(Sha256Digest.Companion.getSha256Factory());
}
