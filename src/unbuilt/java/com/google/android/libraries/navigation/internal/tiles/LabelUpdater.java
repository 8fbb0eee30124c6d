package com.google.android.libraries.navigation.internal.tiles;

import android.widget.TextView;

// Runnable that shows the current copyright text in the label.
public final class LabelUpdater implements Runnable {
  public final TileOverlay tile;

  public LabelUpdater(final TileOverlay tile) {
    this.tile = tile;
  }

  @Override
  public final void run() {
    final TileOverlay tile = this.tile;
    final String copyright = tile.copyright;
    final TextView label = tile.textView;
    if (copyright != null) {
      label.setText(copyright);
    } else {
      label.setText("");
    }
  }
}
