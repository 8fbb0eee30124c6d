/*
 * A lifecycle-managed group that collects Weighted overlays in a set and takes a ViewState through
 * setListener.
 */
package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.navigation.internal.nx.ViewState;

import java.util.Set;

public interface OverlayGroup extends Lifecycle2 {
     Set getOverlays();

     void addOverlay(Weighted overlay);

     void setListener(ViewState viewState);
}
