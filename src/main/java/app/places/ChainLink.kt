/*
 * Forms a two-step chain: NextLink leads to EndLink, whose next() returns null.
 */
package app.places

sealed class ChainLink {
    abstract fun next(): ChainLink?

    object NextLink : ChainLink() {

        override fun next(): ChainLink = EndLink
    }

    object EndLink : ChainLink() {

        override fun next(): ChainLink? = null
    }
}
