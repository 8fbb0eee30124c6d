/*
 * Models a store's service state. Only DefaultItem can set a next-open position and time; the two
 * objects keep -1 and null.
 */
package listing

/**
 * nextOpeningTime is var, so writing it on Open or ServiceStatusType changes that one shared
 * singleton.
 */
sealed class ServiceStatus(
    val nextOpenItemPosition: Int = -1,
    var nextOpeningTime: String? = null
) {

    object Open : ServiceStatus()

    object ServiceStatusType : ServiceStatus()

    class DefaultItem(

        nextOpenItemPosition: Int = -1,
        nextOpeningTime: String? = null
    ) : ServiceStatus(nextOpenItemPosition, nextOpeningTime)
}
