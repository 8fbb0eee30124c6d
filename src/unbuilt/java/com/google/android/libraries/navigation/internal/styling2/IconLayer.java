/*
 * Immutable icon layer description holding a URL, optional raw bytes, four int properties and
 * padding, created by IconLayerBuilder. equals compares with any IconLayerBase through its getters
 * and compares the bytes by content. hashCode mixes the same seven values, so the two methods stay
 * consistent.
 */
package com.google.android.libraries.navigation.internal.styling2;

import java.util.Arrays;

final class IconLayer extends IconLayerBase {
    private final String url;
    /**
     * Held by reference, so getBinaryData returns the same array that was passed in, and changing
     * its contents afterwards changes the results of equals and hashCode.
     */
    private final byte[] binaryData;
    private final int urlDataBindingKey;
    private final int highlightColorRgb;
    private final int highlightColorDataBindingKey;
    private final int colorFilterArgb;
    private final IconPaddingBase padding;

  /**
   * Stores its arguments as given with no checks; IconLayerBuilder.build only calls this with
   * non-null url and padding.
   */
  public IconLayer(String url, byte[] binaryData, int urlDataBindingKey, int highlightColorRgb, int highlightColorDataBindingKey, int colorFilterArgb, IconPaddingBase padding) {
    this.url = url;
    this.binaryData = binaryData;
    this.urlDataBindingKey = urlDataBindingKey;
    this.highlightColorRgb = highlightColorRgb;
    this.highlightColorDataBindingKey = highlightColorDataBindingKey;
    this.colorFilterArgb = colorFilterArgb;
    this.padding = padding;
  }

  @Override
  public int getColorFilterArgb() {
    return colorFilterArgb;
  }

  @Override
  public int getHighlightColorDataBindingKey() {
    return highlightColorDataBindingKey;
  }

  @Override
  public int getHighlightColorRgb() {
    return highlightColorRgb;
  }

  @Override
  public int getUrlDataBindingKey() {
    return urlDataBindingKey;
  }

  @Override
  public IconPaddingBase getPadding() {
    return padding;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IconLayerBase) {
        IconLayerBase that = (IconLayerBase) o;
      // For another IconLayer the array field is read directly, otherwise getBinaryData is used.
      // Arrays.equals treats two null arrays as equal and otherwise compares the length and each
      // byte.
      return this.url.equals(that.getUrl())
          && Arrays.equals(this.binaryData, (that instanceof IconLayer) ? ((IconLayer) that).binaryData : that.getBinaryData())
          && this.urlDataBindingKey == that.getUrlDataBindingKey()
          && this.highlightColorRgb == that.getHighlightColorRgb()
          && this.highlightColorDataBindingKey == that.getHighlightColorDataBindingKey()
          && this.colorFilterArgb == that.getColorFilterArgb()
          && this.padding.equals(that.getPadding());
    }
    return false;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public byte[] getBinaryData() {
    return binaryData;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    // Arrays.hashCode hashes the array contents, which matches the content comparison in equals; a
    // null array hashes to 0.
    h$ ^= Arrays.hashCode(this.binaryData);
    h$ *= 1000003;
    h$ ^= this.urlDataBindingKey;
    h$ *= 1000003;
    h$ ^= this.highlightColorRgb;
    h$ *= 1000003;
    h$ ^= this.highlightColorDataBindingKey;
    h$ *= 1000003;
    h$ ^= this.colorFilterArgb;
    h$ *= 1000003;
    h$ ^= this.padding.hashCode();
    return h$;
  }

  @Override
  public String toString() {
      String paddingStr = String.valueOf(padding);
      // Arrays.toString prints the bytes as a bracketed list such as [1, 2], or null for a null
      // array.
      String binaryDataStr = Arrays.toString(this.binaryData);
      return "IconLayer{"
          + "url=" + url + ", "
          + "binaryData=" + binaryDataStr + ", "
          + "urlDataBindingKey=" + urlDataBindingKey + ", "
          + "highlightColorRgb=" + highlightColorRgb + ", "
          + "highlightColorDataBindingKey=" + highlightColorDataBindingKey + ", "
          + "colorFilterArgb=" + colorFilterArgb + ", "
          + "padding=" + paddingStr
          + "}";
  }
}
