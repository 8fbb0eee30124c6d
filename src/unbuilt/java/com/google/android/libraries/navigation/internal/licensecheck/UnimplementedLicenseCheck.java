/*
 * An Event2 whose isAbortable and isHandled both execute throw null, so calling either one raises
 * NullPointerException.
 */
package com.google.android.libraries.navigation.internal.licensecheck;

import com.google.android.libraries.navigation.internal.events2.Event2;

public final class UnimplementedLicenseCheck implements Event2 {

  @Override
  public final boolean isAbortable() {
    throw null;
  }

  @Override
  public final boolean isHandled() {
    throw null;
  }
}
