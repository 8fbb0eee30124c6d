/*
 * Implements the marker interface ObserverRegistration and adds no state or behavior.
 */
package com.google.android.libraries.navigation.internal.lifecycle2;

public final class EmptyObserverRegistration implements ObserverRegistration {
}
