/*
 * Public final class with no members; it carries no state or behaviour.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

public final class Marker {}
