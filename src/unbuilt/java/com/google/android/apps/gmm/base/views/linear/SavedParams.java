package com.google.android.apps.gmm.base.views.linear;

/**
 * A child's layout parameters, saved so they can be restored after re-measuring.
 */
final class SavedParams {
  /**
   * These hold the values that GmmLinearLayout changes during its second measure pass and restores
   * afterwards.
   */
  public float weight;
  public int width;
  public int height;
}
