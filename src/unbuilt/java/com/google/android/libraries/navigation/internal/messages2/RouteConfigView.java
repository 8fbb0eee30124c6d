/*
 * Exposes ConfigData fields through the ConfigView interface. Before each getter reads its field
 * from header, it calls accept with settings on one numbered child of items, so that step runs
 * first on every read. The style, header info and footer getters turn a null field into the
 * matching DEFAULT_INSTANCE; getItems and the boolean getters return the field as is, and ai is
 * forwarded to header.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.da_2;
import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.config.Node;
import java.util.List;

public final class RouteConfigView implements ConfigView {
  private final ConfigData header;
  private final Node items;
  private final ConfigListener settings;

  public RouteConfigView(ConfigData header, Node items, ConfigListener settings) {
    this.header = header;
    this.items = items;
    this.settings = settings;
  }

  @Override
  public final da_2 af() {
    throw null;
  }

  @Override
  public final boolean ai() {
    return this.header.ai();
  }

  @Override
  public final StyleValue getStyle() {
    // Example: when header.style is null, the call still goes to child 161 first, and callers then
    // get StyleValue.DEFAULT_INSTANCE rather than null.
    this.items.child(161).accept(this.settings);
    StyleValue style = this.header.style;
    return style == null ? StyleValue.DEFAULT_INSTANCE : style;
  }

  @Override
  public final HeaderValue getHeaderInfo() {
    this.items.child(142).accept(this.settings);
    HeaderValue headerInfo = this.header.headerInfo;
    return headerInfo == null ? HeaderValue.DEFAULT_INSTANCE : headerInfo;
  }

  @Override
  public final FooterValue getFooter() {
    this.items.child(124).accept(this.settings);
    FooterValue footer = this.header.footer;
    return footer == null ? FooterValue.DEFAULT_INSTANCE : footer;
  }

  @Override
  public final List getItems() {
    this.items.child(109).accept(this.settings);
    return this.header.items;
  }

  @Override
  public final boolean isEnabled() {
    this.items.child(160).accept(this.settings);
    return this.header.enabled;
  }

  @Override
  public final boolean isVisible() {
    this.items.child(159).accept(this.settings);
    return this.header.visible;
  }

  @Override
  public final boolean isLoaded() {
    this.items.child(117).accept(this.settings);
    return this.header.loaded;
  }
}
