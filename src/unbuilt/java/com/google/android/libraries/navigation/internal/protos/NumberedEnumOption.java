/*
 * Extends NumberedEnum without adding members. NamedEnumValue implements it to get getNumber.
 */
package com.google.android.libraries.navigation.internal.protos;

public interface NumberedEnumOption extends NumberedEnum {
}
