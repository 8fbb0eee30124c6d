/*
 * Converts the Tracking object of CaltaVanDetailsQuery, which holds seven optional fields:
 * booleans, strings and one nested object handled by TrackingSettingsAdapter. fromJson gathers the
 * keys it recognises into locals and builds the model, and toJson writes all seven keys back in
 * list order. Every field is nullable and none uses !!, so a missing key never makes a read fail.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

object TrackingInfoAdapter : Adapter<CaltaVanDetailsQuery.Tracking> {
  /**
   * The when branches in fromJson use these positions, from 0 for buyerShowTrackBar to 6 for
   * trackingUser, so the order of the list is part of the decoding.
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
    // Any result from selectName outside 0..6 ends the loop, and a key that appears twice keeps
    // the value read last.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> buyerShowTrackBar = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> channelName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // courierTrackingInfo is the only nested object, and nullable() maps a JSON null to null
        // before TrackingSettingsAdapter is asked to read anything.
        2 -> courierTrackingInfo = TrackingSettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> pusherCluster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> pusherKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> tracking = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> trackingUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For an input of {"tracking": true}, only tracking is set, and the other six fields reach the
    // constructor as null.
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

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Tracking) {
    writer.name("buyerShowTrackBar")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.buyerShowTrackBar)

    writer.name("channelName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelName)

    writer.name("courierTrackingInfo")
    // The nested object is written through the same nullable obj() wrapper used for reading, so a
    // null courierTrackingInfo comes out as JSON null.
    TrackingSettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courierTrackingInfo)

    writer.name("pusherCluster")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pusherCluster)

    writer.name("pusherKey")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pusherKey)

    writer.name("tracking")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.tracking)

    writer.name("trackingUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trackingUser)
  }
}
