/*
 * Empty class with no state; ServiceFactory returns new instances.
 */
package com.google.android.libraries.navigation.internal.views3;

public final class LoggingStub {
}
