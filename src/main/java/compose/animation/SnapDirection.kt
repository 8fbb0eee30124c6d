/*
 * Value class over a private Int with three constants: START, CENTER and END.
 */
package compose.animation

@JvmInline
value class SnapDirection(private val value: Int) {
    companion object {
        val START = SnapDirection(0)
        val CENTER = SnapDirection(1)
        val END = SnapDirection(2)
    }
}
