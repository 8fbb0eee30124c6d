/*
 * A single-method callback signalling that some work has completed.
 */
package com.google.android.libraries.navigation.internal.controls;

interface Callback {
  void onComplete();
}
