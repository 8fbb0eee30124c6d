package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Every Tracking field is optional, so a response missing any of them still builds an object with
 * nulls in those places.
 */
object TrackingInfoAdapter : Adapter<CaltaVanDetailsQuery.Tracking> {
  /**
   * The position of each name here is the index returned by the reader below, so reordering this
   * list requires reordering the branches to match.
   */
  private val RESPONSE_NAMES = listOf("buyerShowTrackBar", "channelName", "courierTrackingInfo", "pusherCluster", "pusherKey", "tracking", "trackingUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Tracking {
    var buyerShowTrackBar: Boolean? = null
    var channelName: String? = null
    var courierTrackingInfo: CaltaVanDetailsQuery.CourierTrackingInfo? = null
    var pusherCluster: String? = null
    var pusherKey: String? = null
    var tracking: Boolean? = null
    var trackingUser: Boolean? = null
    while(true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> buyerShowTrackBar = Adapters.l.fromJson(reader, customScalarAdapters)
        1 -> channelName = Adapters.i.fromJson(reader, customScalarAdapters)
        // The nested settings object may be null, so the wrapped adapter is applied through the
        // nullable wrapper rather than directly.
        2 -> courierTrackingInfo = Adapters.b(Adapters.c(TrackingSettingsAdapter, false)).fromJson(reader, customScalarAdapters)
        3 -> pusherCluster = Adapters.i.fromJson(reader, customScalarAdapters)
        4 -> pusherKey = Adapters.i.fromJson(reader, customScalarAdapters)
        5 -> tracking = Adapters.l.fromJson(reader, customScalarAdapters)
        6 -> trackingUser = Adapters.l.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No assertions here: unlike the single-field adapters, nothing in Tracking is required.
    return CaltaVanDetailsQuery.Tracking(
      buyerShowTrackBar = buyerShowTrackBar,
      channelName = channelName,
      courierTrackingInfo = courierTrackingInfo,
      pusherCluster = pusherCluster,
      pusherKey = pusherKey,
      tracking = tracking,
      trackingUser = trackingUser
    )
  }

  /**
   * Keys are written in the same order as RESPONSE_NAMES, and null values are written too rather
   * than skipped.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Tracking) {
    writer.Y("buyerShowTrackBar")
    Adapters.l.toJson(writer, customScalarAdapters, value.buyerShowTrackBar)

    writer.Y("channelName")
    Adapters.i.toJson(writer, customScalarAdapters, value.channelName)

    writer.Y("courierTrackingInfo")
    Adapters.b(Adapters.c(TrackingSettingsAdapter, false)).toJson(writer, customScalarAdapters, value.courierTrackingInfo)

    writer.Y("pusherCluster")
    Adapters.i.toJson(writer, customScalarAdapters, value.pusherCluster)

    writer.Y("pusherKey")
    Adapters.i.toJson(writer, customScalarAdapters, value.pusherKey)

    writer.Y("tracking")
    Adapters.l.toJson(writer, customScalarAdapters, value.tracking)

    writer.Y("trackingUser")
    Adapters.l.toJson(writer, customScalarAdapters, value.trackingUser)
  }
}
