/*
 * Receives each ready tile session and a separate completion signal.
 */
package com.google.android.libraries.navigation.internal.tilerender;

import com.google.android.libraries.navigation.internal.renderstate.RenderSession;

public interface TileListener {
    void onComplete();

    void onTileReady(RenderSession tile);
}
