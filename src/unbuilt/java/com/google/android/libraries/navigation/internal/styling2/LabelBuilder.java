/*
 * Collects Label properties, either copied from an existing Label or set one by one, and build
 * turns them into a LabelValue after defaulting the features.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

public final class LabelBuilder extends LabelBuilderBase {
  public String text;
  public String imageName;
  public String fontName;
  public String title;
  private er_2 features;
  public fu_2 highlightFeatures;

  /**
   * Copies each property of source except title, which starts null.
   */
  public LabelBuilder(Label source) {
    this.features = source.features();
    this.title = null;
    this.imageName = source.imageName();
    this.fontName = source.fontName();
    this.text = source.text();
    this.highlightFeatures = source.highlightFeatures();
  }

  /**
   * Leaves every field null, so highlightFeatures must be assigned before build.
   */
  public LabelBuilder() {
  }

  @Override
  public final Label build() {
    if (this.features == null) {
      // Loads the list class before taking its shared empty instance.
      int ignored = er_2.d;
      this.features = lr_2.a;
    }

    // Unlike features, highlightFeatures gets no default, so its absence is the only case that
    // makes build throw.
    if (this.highlightFeatures == null) {
      throw new IllegalStateException("Missing required properties: featuresForRestrictedZoneHighlighting");
    } else {
      return new LabelValue(this.features, null, this.imageName, this.fontName, this.text, this.highlightFeatures);
    }
  }
}
