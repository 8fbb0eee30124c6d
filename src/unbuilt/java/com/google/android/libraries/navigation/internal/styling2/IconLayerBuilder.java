/*
 * Collects IconLayer properties through setters and creates the layer in build. Each of the four
 * int setters sets one bit of flags, while url and padding count as set when non-null. build
 * throws IllegalStateException listing every missing property, and binaryData is optional.
 */
package com.google.android.libraries.navigation.internal.styling2;

/**
 * {@link IconLayerBuilderBase} implementation that constructs an {@link IconLayer} once all
 * required properties are set.
 */
public final class IconLayerBuilder extends IconLayerBuilderBase {
  private String url;

  public byte[] binaryData;

  private int urlDataBindingKey;

  private int highlightColorRgb;

  private int highlightColorDataBindingKey;

  private int colorFilterArgb;

  private IconPaddingBase padding;

  /**
   * Bit 1 is urlDataBindingKey, 2 is highlightColorRgb, 4 is highlightColorDataBindingKey and 8 is
   * colorFilterArgb; 15 means all four were set, even if set to 0.
   */
  private byte flags;
  
  @Override
  public IconLayerBase build() {
    if (flags == 15
        && this.url != null
        && this.padding != null) {
      return new IconLayer(this.url, this.binaryData, this.urlDataBindingKey, this.highlightColorRgb, this.highlightColorDataBindingKey, this.colorFilterArgb, this.padding);
    }
    // Example: with only url, padding and colorFilterArgb set, flags is 8 and the message ends "
    // urlDataBindingKey highlightColorRgb highlightColorDataBindingKey".
    StringBuilder missing = new StringBuilder();
    if (this.url == null) {
      missing.append(" url");
    }
    if ((this.flags & 1) == 0) {
      missing.append(" urlDataBindingKey");
    }
    if ((this.flags & 2) == 0) {
      missing.append(" highlightColorRgb");
    }
    if ((this.flags & 4) == 0) {
      missing.append(" highlightColorDataBindingKey");
    }
    if ((this.flags & 8) == 0) {
      missing.append(" colorFilterArgb");
    }
    if (this.padding == null) {
      missing.append(" padding");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

  @Override
  public void setColorFilterArgb(int colorFilterArgb) {
    this.colorFilterArgb = colorFilterArgb;
    this.flags |= 8;
  }

  @Override
  public void setHighlightColorDataBindingKey(int highlightColorDataBindingKey) {
    this.highlightColorDataBindingKey = highlightColorDataBindingKey;
    this.flags |= 4;
  }

  @Override
  public void setHighlightColorRgb(int highlightColorRgb) {
    this.highlightColorRgb = highlightColorRgb;
    this.flags |= 2;
  }

  @Override
  public void setPadding(IconPaddingBase padding) {
    // Null is accepted here but makes build fail with padding listed as missing.
    this.padding = padding;
  }

  @Override
  public void setUrl(String url) {
    // Unlike setPadding, a null url is rejected immediately.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public void setUrlDataBindingKey(int urlDataBindingKey) {
    this.urlDataBindingKey = urlDataBindingKey;
    this.flags |= 1;
  }
}
