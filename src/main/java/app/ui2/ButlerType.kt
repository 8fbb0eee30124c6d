/*
 * Maps a string to a ButlerType: exactly "Butler" gives BUTLER, and anything else, null included,
 * gives NONE.
 */
package app.ui2

enum class ButlerType {
    BUTLER,
    NONE;

    companion object {
        fun fromValue ( value: String? ) : ButlerType {
            return when(value) {
                "Butler" -> BUTLER
                else -> NONE
            }
        }
    }
}
