package util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Returns a new immutable list made from a mutable copy of this one after [block] changed it; the
 * original list stays as it was.
 */
inline fun <T> List<T>.modify(block: (MutableList<T>) -> Unit): ImmutableList<T> =
    toMutableList().apply(block).toImmutableList()
