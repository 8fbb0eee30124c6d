package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.base.Preconditions;

public final class Descriptor {
   /**
    * Container for the default descriptor object.
    */
   public static final Descriptor DEFAULT = new Descriptor(KeyHolder.EMPTY, Settings2.DEFAULT_INSTANCE);

   /**
    * Item containing a key.
    */
   public final KeyHolder key;
   /**
    * Item containing settings.
    */
   public final Settings2 settings;

   public Descriptor(final KeyHolder key, final Settings2 settings) {
      Preconditions.checkNotNull(key);

      this.key = key;
      this.settings = settings;
   }

   /**
    * Returns the name from the settings; may be the empty string.
    */
   public final String getName() {
      return settings.name;
   }
}
