/*
 * Value key that pairs a Class with a RequestType for use in hashed lookups. Equality accepts any
 * Key2 with equal parts, and the hash mixes both parts.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.api.RequestType;

import java.util.Objects;

/**
 * Pairs a {@code Class} with a {@code RequestType}.
 */
public final class ServiceKey extends Key2 {

  private final Class type;
  private final RequestType value;

  public ServiceKey(Class type, RequestType requestType) {
    // Both parts are required to be non-null, so equals and hashCode can dereference them without
    // checks.
    this.type = Objects.requireNonNull(type);
    this.value = Objects.requireNonNull(requestType);
  }

  @Override
  public RequestType getValue() {
    return this.value;
  }

  @Override
  public Class getType() {
    return this.type;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    // Comparison goes through the Key2 accessors, so any Key2 subclass with equal parts compares
    // equal to this key.
    if (other instanceof Key2) {
      final Key2 key = (Key2) other;
      return this.type.equals(key.getType()) && this.value.equals(key.getValue());
    }

    return false;
  }

  @Override
  public int hashCode() {
    return (this.type.hashCode() ^ 0xF4243) * 1000003 ^ this.value.hashCode();
  }

  @Override
  public String toString() {
    return "{" + this.type + ", " + this.value + "}";
  }
}
