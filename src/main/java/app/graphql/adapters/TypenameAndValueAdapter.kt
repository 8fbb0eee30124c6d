/*
 * Reads and writes DradeLinGetBookedShiftsQuery's breakInfo object as a typename plus a fragment
 * model. fromJson first scans for __typename, then rewinds the reader so CourierBreakAdapter reads
 * the same object from its start. toJson writes __typename and then the fragment's fields into the
 * same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinGetBookedShiftsQuery
import app.graphql2.CourierBreakAdapter

object TypenameAndValueAdapter : Adapter<DradeLinGetBookedShiftsQuery.BreakInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * The reader passed in must support rewind(), because the object is read twice. This method
     * does no buffering itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookedShiftsQuery.BreakInfo {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads all of it
        reader.rewind()
        // CourierBreakAdapter reads the whole object again from the start, because reader.rewind()
        // rewound it.
        val value = CourierBreakAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename leaves typename null, and the !! throws even if CourierBreakAdapter
        // read the rest.
        return DradeLinGetBookedShiftsQuery.BreakInfo(typename!!, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookedShiftsQuery.BreakInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same JSON object right after __typename, not into a
        // nested object of their own.
        CourierBreakAdapter.toJson(writer, customScalarAdapters, value.breakInfoModel)
    }
}
