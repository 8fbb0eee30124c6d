/*
 * Combines Serializable and NumberedEnum into one type and adds no members.
 */
package com.google.android.libraries.navigation.internal.protos;

import java.io.Serializable;

public interface SerializableNumberedEnum extends Serializable, NumberedEnum {
}
