/*
 * An empty final class with no members, one instance of which ConfigHolder wraps.
 */
package com.google.android.libraries.navigation.internal.flags7;

public final class NoopConfig {
}
