/*
 * Holds mutable public settings for a request: URI, message, executor, options, extras and flag
 * bits. executor starts as a_2.a, and the other fields start as null, false or zero.
 */
package com.google.android.libraries.navigation.internal.request;

import android.net.Uri;

import com.google.android.libraries.navigation.internal.ado.da_2;
import com.google.android.libraries.navigation.internal.yg.a_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

public final class RequestBuilder extends GetCurrentLocationComparedToBookmarks {
  public ao_2 executor = a_2.a;
  public byte flags;
  public boolean finished;
  public er_2 extras;
  public ClosedComplaintsAdapter options;
  public Uri uri;
  public da_2 request;

  @Override
  public final void setBuiltFlag() {
    flags |= 2;
  }
}
