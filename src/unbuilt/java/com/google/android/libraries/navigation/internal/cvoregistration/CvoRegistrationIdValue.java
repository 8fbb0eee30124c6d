/*
 * Wraps a long registration id as an immutable value that is equal to any CvoRegistrationId with
 * the same id.
 */
package com.google.android.libraries.navigation.internal.cvoregistration;

public final class CvoRegistrationIdValue extends CvoRegistrationId {

  public final long id;

  public CvoRegistrationIdValue(long id) {
    this.id = id;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CvoRegistrationId) {
      CvoRegistrationId that = (CvoRegistrationId) o;
      return (this.id == that.getId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // XORs the high 32 bits onto the low 32 bits, as Long.hashCode does, so bits above the low 32
    // still affect the hash.
    h$ ^= (int) ((id >>> 32) ^ id);
    return h$;
  }

  @Override
  public String toString() {
    return "CvoRegistrationId{"
        + "id=" + id
        + "}";
  }
}
