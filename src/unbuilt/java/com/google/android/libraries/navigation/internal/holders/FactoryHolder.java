/*
 * Keeps one shared EmptyFactory in a public static constant.
 */
package com.google.android.libraries.navigation.internal.holders;

public final class FactoryHolder {
    public static final EmptyFactory FACTORY = new EmptyFactory();
}
