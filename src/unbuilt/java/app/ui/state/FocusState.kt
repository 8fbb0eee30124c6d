package app.ui.state

import a0.d_2
import a0.e_2
import a0.g_2
import a0.h_2
import a0.i_2
import a0.j_2
import a0.n_2
import androidx.collection.i0_2
import x0.b3_2
import x0.n1_2

/**
 *  State of a component that is focusable.
 */
class FocusState {
    /**
     * Each flag is a distinct bit, so several can be set at once; focused plus pressed gives
     * 0b011, which is 3.
     */
    private val focusedBit: Int = 0b00000001
    private val pressedBit: Int = 0b00000010
    private val hoveredBit: Int = 0b00000100
    private val flagsState: n1_2 = b3_2.a(0)

    suspend fun collectInteractions(interactionSource: j_2) {
        val list = i0_2<i_2>()

        // Types not matched here leave the list untouched, but the flags are still recomputed.
        interactionSource.c().collect { value ->
            if (value is g_2) {
                list.e(value)
            } else if (value is h_2) {
                list.h(value.a())
            } else if (value is d_2) {
                list.e(value)
            } else if (value is e_2) {
                list.h(value.a())
            } else if (value is n_2.b_2) {
                list.e(value)
            } else if (value is n_2.c_2) {
                list.h(value.a())
            } else if (value is n_2.a_2) {
                list.h(value.a())
            }

            // Combine the bits of all interactions that are still active
            var new = 0
            val content = list.a
            // Flags are rebuilt from zero on every emission, so a bit clears once its entry leaves
            // the list.
            for (index in 0 until list.b) {
                // Entries of any other type add no bit.
                val bit = when (content[index] as i_2) {
                    is g_2 -> pressedBit
                    is d_2 -> focusedBit
                    is n_2.b_2 -> hoveredBit
                    else -> continue
                }
                new = new or bit
            }

            // Written once per emission, after all entries are combined.
            flagsState.d(new)
        }
    }

    /**
     * Whether this component being observed is focused
     */
    fun isFocused(): Boolean = flagsState.intValue and focusedBit != 0

    /**
     * Whether this component being observed is pressed
     */
    fun isPressed(): Boolean = flagsState.intValue and pressedBit != 0

    /**
     * Whether this component being observed is hovered
     */
    fun isHovered(): Boolean = flagsState.intValue and hoveredBit != 0
}
