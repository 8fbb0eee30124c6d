/*
 * Subtype of NavEnvironment with no members of its own; ResetCacheRunnable requires this type.
 */
package com.google.android.libraries.navigation.environment;

public interface DefaultNavEnvironment extends NavEnvironment {
}
