/*
 * Wraps one AtomicLong counter, starting at zero, used to number registrations.
 */
package com.google.android.libraries.navigation.internal.labellayer;

import java.util.concurrent.atomic.AtomicLong;

public final class IdSequence {
   final AtomicLong value = new AtomicLong();
}
