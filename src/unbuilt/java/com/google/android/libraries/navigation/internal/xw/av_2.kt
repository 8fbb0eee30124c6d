/*
 * Holds one shared au_2 instance in the static field a, created when the class loads.
 */
package com.google.android.libraries.navigation.internal.xw

import java.util.Collections
import java.util.WeakHashMap

class av_2 {

  companion object {
    @JvmField val a = au_2()

    init {
      Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    }
  }
}
