package com.google.android.libraries.navigation.internal.label2;

/**
 * An empty, non-final class with no members.
 */
public class ViewportBase {}
