/*
 * A Boolean supplier that queries the fragment's flag anew on each call.
 */
package com.prilaria.categories

internal class NewFlagProvider(
    private val fragment: CategoryDetailFragmentNew,
) : () -> Boolean {
    override fun invoke(): Boolean = fragment.isFlagEnabled()
}
