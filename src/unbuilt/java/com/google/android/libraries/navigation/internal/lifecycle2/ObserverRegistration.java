/*
 * Declares no methods; it is implemented by EmptyObserverRegistration and is the cast target in
 * RegistryFactory.
 */
package com.google.android.libraries.navigation.internal.lifecycle2;

public interface ObserverRegistration {
}
