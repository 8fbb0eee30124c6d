/*
 * Converts the tracking block of a buyer order detail between JSON and
 * BuyerOrderDetailQuery.Tracking. fromJson walks the object's keys and routes each one to the
 * adapter for that field, keeping the values in local variables until the keys run out. toJson
 * writes the same five fields in FIELD_NAMES order. Every field is nullable, so any key may be
 * absent or null without failing. The nested courierTrackingInfo object goes through
 * BaseLocationAdapter in both directions.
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
import app.graphql.BuyerOrderDetailQuery

object CourierTrackingAdapter : Adapter<BuyerOrderDetailQuery.Tracking> {
    /**
     * Each name's position in this list is the number matched in the when below, so reordering the
     * list without renumbering the branches sends values into the wrong variables.
     */
    private val FIELD_NAMES: List<String> = (listOf("courierTrackingInfo", "pusherKey", "pusherCluster", "channelName", "buyerShowTrackBar"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Tracking {
        var _courierTrackingInfo: BuyerOrderDetailQuery.CourierTrackingInfo? = null
        var _pusherKey: String? = null
        var _pusherCluster: String? = null
        var _channelName: String? = null
        var _buyerShowTrackBar: Boolean? = null
        // selectName returns the index of the next key found in FIELD_NAMES, or -1 once the object
        // has no more; -1 falls to else and ends the loop. A key sent twice keeps its last value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _courierTrackingInfo = BaseLocationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> _pusherKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _pusherCluster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _channelName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _buyerShowTrackBar = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: {"pusherKey":"k","buyerShowTrackBar":false} gives pusherKey "k",
        // buyerShowTrackBar false and null for the other three fields.
        return BuyerOrderDetailQuery.Tracking(
                courierTrackingInfo = _courierTrackingInfo,
            pusherKey = _pusherKey,
            pusherCluster = _pusherCluster,
            channelName = _channelName,
            buyerShowTrackBar = _buyerShowTrackBar
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Tracking) {
        writer.name("courierTrackingInfo")
        BaseLocationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courierTrackingInfo)
        writer.name("pusherKey")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pusherKey)
        writer.name("pusherCluster")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pusherCluster)
        writer.name("channelName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelName)
        writer.name("buyerShowTrackBar")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.buyerShowTrackBar)
    }
}
