/*
 * Builds, at class load, one ct_2 pairing an INT64 key defaulting to 0L with a MESSAGE value
 * defaulting to DefaultEntryMessage.DEFAULT_INSTANCE, for EntryMapMessage's description.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.ct_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

final class EntryDefaults {
  static final ct_2 defaultEntry;

  static {
    eu_2 keyType = eu_2.INT64;
    Long keyDefault = 0L;
    eu_2 valueType = eu_2.MESSAGE;
    DefaultEntryMessage valueDefault = DefaultEntryMessage.DEFAULT_INSTANCE;
    defaultEntry = new ct_2(keyType, keyDefault, valueType, valueDefault);
  }
}
