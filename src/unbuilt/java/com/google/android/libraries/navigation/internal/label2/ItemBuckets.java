/*
 * Sorts label features into seven hash sets, one per layer, and passes each set to the yi helpers
 * when build() runs. Callers fill the sets through addToLayer(), call build(), and empty them with
 * clearAll() before the next round. A feature stays in the set it was added to until clearAll()
 * runs.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.yi.go_2;

import java.util.HashSet;
import java.util.Set;

/**
 * A convenient collection of sets of LabelFeatures which can be built into displayLists.
 */
final class ItemBuckets {
  /**
   * Layers zero to five receive layer numbers 1 to 6, and laySix takes every other number.
   */
  private final Set layerZero;
  private final Set layerOne;
  private final Set layerTwo;
  private final Set layerThree;
  private final Set layerFour;
  private final Set layerFive;
  private final Set laySix;

  public ItemBuckets() {
    layerZero = new HashSet();
    layerOne = new HashSet();
    layerTwo = new HashSet();
    layerThree = new HashSet();
    layerFour = new HashSet();
    layerFive = new HashSet();
    laySix = new HashSet();
  }

  /**
   * Each layer goes to go_2.b with a key function that maps a feature to its proto, and that
   * result goes to fu_2.m. The sets are visited zero through four, then laySix, then layerFive,
   * and the method returns a newly constructed Constants.
   */
  public final com.google.android.libraries.navigation.internal.nz.Constants build() {
    Object navigationMap = com.google.android.libraries.navigation.internal.nz.Constants.DEFAULT;
    com.google.android.libraries.navigation.internal.yg.aa_2 comparator = feature -> ((LabelFeature) feature).getProto();
    fu_2.m(go_2.b(layerZero, comparator));
    comparator = feature -> ((LabelFeature) feature).getProto();
    fu_2.m(go_2.b(layerOne, comparator));
    comparator = feature -> ((LabelFeature) feature).getProto();
    fu_2.m(go_2.b(layerTwo, comparator));
    comparator = feature -> ((LabelFeature) feature).getProto();
    fu_2.m(go_2.b(layerThree, comparator));
    comparator = feature -> ((LabelFeature) feature).getProto();
    fu_2.m(go_2.b(layerFour, comparator));
    comparator = feature -> ((LabelFeature) feature).getProto();
    fu_2.m(go_2.b(laySix, comparator));
    comparator = feature -> ((LabelFeature) feature).getProto();
    fu_2.m(go_2.b(layerFive, comparator));
    return new com.google.android.libraries.navigation.internal.nz.Constants();
  }

  /** Clears all layers in the bucket. */
  public final void clearAll() {
    layerZero.clear();
    layerOne.clear();
    layerTwo.clear();
    layerThree.clear();
    layerFour.clear();
    layerFive.clear();
    laySix.clear();
  }

  /** Adds an item to a layer. Unknown layers go to the last set. */
  public final void addToLayer(LabelFeature labelFeature, int m) {
    // The layer number is shifted down by one, so 1 selects layerZero and 6 selects layerFive; 0,
    // 7, negatives and any other value fall to laySix. Because the sets are hash sets, adding the
    // same feature twice to one layer keeps a single copy.
    switch (m - 1) {
      case 0:
        layerZero.add(labelFeature);
        break;
      case 1:
        layerOne.add(labelFeature);
        break;
      case 2:
        layerTwo.add(labelFeature);
        break;
      case 3:
        layerThree.add(labelFeature);
        break;
      case 4:
        layerFour.add(labelFeature);
        break;
      case 5:
        layerFive.add(labelFeature);
        break;
      default:
        laySix.add(labelFeature);
    }
  }
}
