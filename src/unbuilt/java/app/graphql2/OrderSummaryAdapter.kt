package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
/**
 * Reads and writes the dropoff details object; field order in NAMES fixes the index each key maps
 * to.
 */
object OrderSummaryAdapter : Adapter<LaasParentModel.Details1> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): LaasParentModel.Details1 {
        var description: String? = null
        var dropoffLocation: LaasParentModel.DropoffLocation? = null
        var laasOrderDetail: LaasParentModel.LaasOrderDetail1? = null
        while (true) {
            // selectName returns the key's position in NAMES, and anything else ends the loop and
            // builds the model.
            when (reader.selectName(NAMES)) {
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> dropoffLocation =
                    LocationAdapter4.obj().fromJson(reader, customScalarAdapters)
                2 -> laasOrderDetail =
                    PartnerOrderIdAdapter2.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                    )
                else -> {
                    // dropoffLocation is required, so an object without that key throws here; the
                    // other two may stay null.
                    return LaasParentModel.Details1(
                            description,
                            dropoffLocation!!, laasOrderDetail
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LaasParentModel.Details1
    ) {
        // Keys are written in the same order as NAMES, so output read back maps to the same
        // indexes.
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("dropoffLocation")
        LocationAdapter4.obj().toJson(
                writer,
                customScalarAdapters,
                value.dropoffLocation
        )
        writer.name("laasOrderDetail")
        PartnerOrderIdAdapter2.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.laasOrderDetail
        )
    }

    private val NAMES: List<String> =
        listOf("description", "dropoffLocation", "laasOrderDetail")
}
