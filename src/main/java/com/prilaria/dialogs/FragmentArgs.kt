package com.prilaria.dialogs

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Reads the fragment argument under [key] when the property is read, or [default] when the
 * arguments do not hold it.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.argsWithDefault(key: String, default: T): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> fragment.arguments?.get(key) as T? ?: default }
