/*
 * Stateless singleton: the private constructor keeps INSTANCE the only instance.
 */
package com.google.android.libraries.navigation.internal.label2;

final class EmptyTag {
    public static final EmptyTag INSTANCE = new EmptyTag();

    private EmptyTag() {
    }
}
