package app.graphql2

/**
 * The AcceptBundledAssignmentsApiModel fragment model; its fields are the ones its adapters read and write.
 */
class AcceptBundledAssignmentsApiModel {
    data class BundledAssignment(
        val courier: Courier
    )

    data class Courier(
        val activeDeliveryCount: Int
    )

}
