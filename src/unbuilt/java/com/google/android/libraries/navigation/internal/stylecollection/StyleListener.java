package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.nz.Loader;

/**
 * Assign a style into a Loader.
 */
interface StyleListener {

  void attach(Loader loader);
}
