/*
 * Builds the UI state for a bundled assignment offer from a BundledAssignments response: map
 * markers, a stop list, pay and bonus labels, and dispatcher labels. The secondary constructor
 * derives everything from the response, with companion helpers turning the routing sequence into
 * markers and stops. Submit texts stay private templates that callers fill through the format
 * methods with a timer value, and the description counts as loading while its template still holds
 * a "%s" placeholder.
 */
package app.checkout

import app.graphql.DispatcherOrderDetailsQuery
import app.graphql.input.SequenceTask
import app.graphql2.BundledAssignments
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.newBean.WayPoint
import com.prilaria.utils.location.LatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

data class BundledAssignmentUiStatus(
    val mapMarkers: List<MapMarker>,
    val stops: ImmutableList<Stop>,
    val headerLabel: String?,
    val payLabel: String,
    val currency: String,
    val earningLabel: String?,
    val bonusLabel: String?,
    private val submitButtonText: String,
    private val submitDescriptionText: String,
    val isButtonLoading: Boolean = false,
    val isButtonEnable: Boolean = true,
    val isDescriptionLoading: Boolean = false,
    val dispatcherLabels: DispatcherOrderDetailsQuery.OrderDispatcher2
) {
    /**
     * Labels for stops, distance and task kinds come from the caller and go straight to the stop
     * builder; the dispatcher object reuses the submit templates unformatted.
     */
    constructor(
        data: BundledAssignments,
        stopsLabel: String,
        kmLabel: String,
        totalLabel: String,
        pickupLabel: String,
        dropOffLabel: String,
        othersLabel: String
    ) : this(
        mapMarkers = buildMapMarkers(data),
        stops = buildStops(
            data, stopsLabel, kmLabel, totalLabel, pickupLabel, dropOffLabel, othersLabel
        ),
        headerLabel = data.labels.headerLabel,
        payLabel = data.labels.pay.label,
        currency = data.labels.pay.currency,
        earningLabel = data.labels.earning.label,
        bonusLabel = data.labels.bonusLabel,
        submitButtonText = data.labels.submitButtonText,
        submitDescriptionText = data.labels.submitDescriptionText,
        isButtonLoading = false,
        isDescriptionLoading = data.labels.submitDescriptionText.contains("%s"),
        dispatcherLabels = DispatcherOrderDetailsQuery.OrderDispatcher2(
            data.labels.isDispatcherEnabled,
            data.labels.dispatcherTitle,
            data.labels.dispatcherSubtitle,
            data.labels.dispatcherDescription,
            data.labels.dispatcherAcceptLabel,
            data.labels.dispatcherDeclineLabel,
            data.labels.dispatcherTimerLabel,
            data.labels.dispatcherPickupLabel,
            data.labels.dispatcherDropOffLabel,
            data.labels.dispatcherDistanceLabel,
            data.labels.dispatcherTimerSeconds,
            data.labels.dispatcherStopCount,
            data.labels.dispatcherOrderCount,
            data.labels.submitButtonText,
            data.labels.submitDescriptionText
        )
    )
    /**
     * Fills the template with String.format; a template of "Accept (%s)" and timer 30 gives
     * "Accept (30)". A template without a placeholder comes back unchanged.
     */
    fun formatSubmitButtonText(timer: Int): String {
        return submitButtonText.format(timer)
    }

    /**
     * Same formatting for the description, whose "%s" also set isDescriptionLoading to true at
     * construction.
     */
    fun formatSubmitDescriptionText(timer: Int): String {
        return submitDescriptionText.format(timer)
    }

    companion object {
        /**
         * Keeps only tasks with both coordinates and numbers ids after filtering, so three tasks
         * whose middle one lacks a latitude give ids "0" and "1".
         */
        private fun buildMapMarkers(data: BundledAssignments): List<MapMarker> {
            // A null task list yields no markers.
            val sequence = data.routingSequence.tasks ?: return emptyList()
            return sequence
                .filter { node ->
                    node?.location?.latitude != null && node.location.longitude != null
                }
                .mapIndexedNotNull { index, node ->
                    if (node == null) {
                        null
                    } else {
                        // The non-null assertions below rely on the filter having kept only nodes
                        // with latitude and longitude.
                        val loc = node.location
                        val iconPath = node.icon
                        // A non-empty icon URL wins; otherwise pickups get the store drawable and
                        // every other task type the home drawable, and every non-PICKUP type is
                        // marked DROP_OFF.
                        MapMarker(
                            id = index.toString(),
                            location = LatLng(loc.latitude!!, loc.longitude!!),
                            icon = if (!iconPath.isNullOrEmpty()) ImagePath.Url(
                                iconPath
                            ) else if (node.type == SequenceTask.PICKUP) ImagePath.Resource(
                                R.drawable.ic_store
                            ) else ImagePath.Resource(R.drawable.ic_location_home),
                            type = if (node.type == SequenceTask.PICKUP) WayPoint.WayPointType.PICK_UP else WayPoint.WayPointType.DROP_OFF
                        )
                    }
                }
        }

        private fun buildStops(
            data: BundledAssignments,
            stopsLabel: String,
            kmLabel: String,
            totalLabel: String,
            pickupLabel: String,
            dropOffLabel: String,
            othersLabel: String
        ): ImmutableList<Stop> {
            // A null task list gives an empty list; null tasks are dropped before StopListFactory
            // sees the sequence, and the total distance is passed on in meters.
            val sequence = data.routingSequence.tasks ?: return persistentListOf()
            return StopListFactory.buildStops(
                sequence = sequence.filterNotNull(),
                totalDistanceInMeters = data.totalDistanceInMeters,
                stopsLabel = stopsLabel,
                kmLabel = kmLabel,
                totalLabel = totalLabel,
                pickupLabel = pickupLabel,
                dropOffLabel = dropOffLabel,
                othersLabel = othersLabel
            ).toImmutableList()
        }
    }
}
