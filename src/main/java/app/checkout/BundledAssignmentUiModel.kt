package app.checkout

import app.graphql2.BundledAssignmentsAPIModel

/**
 * A loaded bundled assignment with the labels its rows show, and whether an accept or reject of it
 * is under way.
 */
data class BundledAssignmentUiModel(
    val assignment: BundledAssignmentsAPIModel,
    val stops: String,
    val distance: String,
    val total: String,
    val pickup: String,
    val dropOff: String,
    val others: String,
    val isAccepting: Boolean = false,
    val isRejecting: Boolean = false,
    val isProcessing: Boolean = false
)
