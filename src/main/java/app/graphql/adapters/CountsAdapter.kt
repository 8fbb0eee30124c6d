/*
 * Reads and writes the byBuyer and byCourier rating counts of CourierReceivedRatings for
 * BuyerOrderDetailQuery. Both counts are optional, so a missing name or a JSON null leaves that
 * count null instead of failing.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery.CourierReceivedRatings

object CountsAdapter : Adapter<CourierReceivedRatings> {

    private val RESPONSE_FIELDS = listOf(
        "byBuyer",
        "byCourier",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CourierReceivedRatings {
        var _byBuyer: Int? = null
        var _byCourier: Int? = null
        while (true) {
            // Names other than byBuyer and byCourier are skipped by selectName, and the loop stops
            // when it returns -1 at the end of the object.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _byBuyer = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _byCourier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourierReceivedRatings(
            byBuyer = _byBuyer,
            byCourier = _byCourier,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourierReceivedRatings,
    ) {
        // toJson writes both names every time. A count absent from the input is therefore written
        // back as an explicit null.
        writer.name("byBuyer")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.byBuyer)
        writer.name("byCourier")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.byCourier)
    }
}
