/*
 * Turns the detail fragment into a Boolean supplier that asks the fragment again on every call.
 */
package com.prilaria.categories

/**
 * Delegates to the fragment's [CategoryDetailFragment.isFlagEnabled].
 */
internal class FlagProvider(
    private val detailFragment: CategoryDetailFragment,
) : () -> Boolean {
    override fun invoke(): Boolean = detailFragment.isFlagEnabled()
}
