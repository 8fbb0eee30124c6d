package com.prilaria.butler.ui.screens

import androidx.fragment.app.Fragment

/** Reads a required string argument from the fragment's arguments, falling back to [default]. */
internal class SessionIdLookup(
  private val fragment: Fragment,
  private val key: String,
  private val default: String?,
) : () -> String {
  override fun invoke(): String {
    // A missing or non-String argument falls back to default; with no default, throws
    // IllegalArgumentException carrying the key.
    return (fragment.arguments?.get(key) as? String)
        ?: default
        ?: throw IllegalArgumentException(key)
  }
}
