/*
 * Abstract spec of four SerializableNumberedEnum values read by position; QuadSpecImpl supplies
 * storage, equality and printing.
 */
package com.google.android.libraries.navigation.internal.prompt;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;

public abstract class QuadSpec {
  public abstract SerializableNumberedEnum getFourth();

  public abstract SerializableNumberedEnum getFirst();

  public abstract SerializableNumberedEnum getSecond();

  public abstract SerializableNumberedEnum getThird();
}
