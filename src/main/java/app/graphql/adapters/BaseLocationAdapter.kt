/*
 * Maps the baseLat and baseLng doubles of BuyerOrderDetailQuery into CourierTrackingInfo and back,
 * and either value may be null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery.CourierTrackingInfo

object BaseLocationAdapter : Adapter<CourierTrackingInfo> {
    private val FIELD_NAMES =
        listOf(
            "baseLat",
            "baseLng",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CourierTrackingInfo {
        // No !! is applied later, so a missing key and an explicit JSON null both leave the
        // coordinate null; {"baseLat":24.7} gives baseLat 24.7 and baseLng null.
        var baseLat: Double? = null
        var baseLng: Double? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> baseLat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> baseLng = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourierTrackingInfo(
            baseLat = baseLat,
            baseLng = baseLng,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourierTrackingInfo,
    ) {
        // Both keys are always written, with a null value written as JSON null, so the output has
        // the same shape whether or not the values are known.
        writer.name("baseLat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baseLat)
        writer.name("baseLng")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baseLng)
    }
}
