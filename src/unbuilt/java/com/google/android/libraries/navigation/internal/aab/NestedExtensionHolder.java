/*
 * Holds one static ExtensionDescriptor, built from the INT32 and MESSAGE field types and
 * NestedMessage.DEFAULT_INSTANCE when this class initializes.
 */
package com.google.android.libraries.navigation.internal.aab;

import com.google.android.libraries.navigation.internal.ado.ExtensionDescriptor;
import com.google.android.libraries.navigation.internal.ado.FieldType;

final class NestedExtensionHolder {
    static final ExtensionDescriptor extension = new ExtensionDescriptor(FieldType.INT32, 0, FieldType.MESSAGE, NestedMessage.DEFAULT_INSTANCE);
}
