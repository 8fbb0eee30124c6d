package app.state

/**
 * Progress shown on a submit button: a plain spinner, a percentage, or completed steps out of a
 * total.
 */
sealed class SubmitState {
    object Loading : SubmitState()
    data class Percentage(val value: Float) : SubmitState()
    data class Steps(val completed: Float, val total: Int) : SubmitState()
}
