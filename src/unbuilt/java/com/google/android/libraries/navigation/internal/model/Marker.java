/*
 * Empty interface used as a type tag; ClassHolder implements it and WrappedListener holds one.
 */
package com.google.android.libraries.navigation.internal.model;

public interface Marker {}
