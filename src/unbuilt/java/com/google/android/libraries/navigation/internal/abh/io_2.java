/*
 * Extends bd_2, seeding its constructor with ip_2.a; ip_2 creates one of these for operation 5.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class io_2 extends bd_2 implements db_2 {
  // Constructs a new builder
  public io_2() {
    super(ip_2.a);
  }
}
