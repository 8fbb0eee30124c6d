/*
 * Empty class with no state or behaviour; ViewportState uses it as the type of its owner field.
 */
package com.google.android.libraries.navigation.internal.viewport2;

public final class Placeholder {}
