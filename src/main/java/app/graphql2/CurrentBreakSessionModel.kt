/*
 * Holds an id with two second counts: total duration and duration left.
 */
package app.graphql2

data class CurrentBreakSessionModel(
        val id: String,
        val durationSeconds: Int,
        val durationSecondsLeft: Int
)
