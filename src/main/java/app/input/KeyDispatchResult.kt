/*
 * Two-state dispatch outcome; fromConsumed maps true to Consumed and false to the one shared
 * unconsumed instance.
 */
package app.input

sealed class KeyDispatchResult {
    companion object {
        val unconsumed: Unconsumed = Unconsumed()

        fun fromConsumed(consumed: Boolean): KeyDispatchResult {
            return if (consumed) Consumed else unconsumed
        }
    }

    object Consumed : KeyDispatchResult()
    class Unconsumed : KeyDispatchResult()
}
