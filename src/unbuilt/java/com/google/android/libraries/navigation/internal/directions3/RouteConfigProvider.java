/*
 * Interface for any source that hands out a bh_2 value on request.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.zk.bh_2;

public interface RouteConfigProvider {

  bh_2 getConfig();
}
