/*
 * Three trigger modes, held as the mode of TriggerInfoImpl and TriggerState.
 */
package com.google.android.libraries.navigation.internal.prompt;

public enum TriggerMode {
  DISABLED,

  MANUALLY_TRIGGERED,

  AUTO_TRIGGERED;
}
