/*
 * Defines one method, getNumber, which NamedIntEnum implements by returning its number field.
 */
package com.google.android.libraries.navigation.internal.protos;

public interface NumberedEnum {
    int getNumber();
}
