package autoassign

import java.util.Date

/**
 * An auto-assign prompt published by the dispatcher: [code] 11 or 12 picks which sheet the screens
 * open, [validUntil] is when the prompt stops being worth showing.
 */
data class AutoAssignState(val code: Int, val validUntil: Date) {

    fun isFirstType(): Boolean = code == FIRST_TYPE

    fun isSecondType(): Boolean = code == SECOND_TYPE

    /** A prompt observed after its time has passed counts as already dealt with. */
    fun isHandled(): Boolean = Date().after(validUntil)

    companion object {
        const val FIRST_TYPE = 11
        const val SECOND_TYPE = 12
    }
}
