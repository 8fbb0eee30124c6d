package com.google.android.libraries.navigation.internal.divider;

import com.google.android.libraries.navigation.internal.binding.BindingKey;

/** Properties that a binding to a divider view can target. */
public enum DividerProperty implements BindingKey {
  /**
   * Each constant names one divider attribute that a binding can target.
   */
  DIVIDER_THICKNESS,
  DIVIDER_COLOR,
  DIVIDER_INSET_START,
  DIVIDER_INSET_END
}
