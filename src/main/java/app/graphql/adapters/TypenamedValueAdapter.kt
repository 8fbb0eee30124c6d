/*
 * Maps CurrentInterestShiftQuery.BreakInfo, which pairs the object's __typename with a fragment
 * model read by CourierBreakAdapter. The same JSON object is parsed twice: first here for the type
 * name, then by the fragment adapter after a rewind.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CurrentInterestShiftQuery
import app.graphql2.CourierBreakAdapter

object TypenamedValueAdapter : Adapter<CurrentInterestShiftQuery.BreakInfo> {
    /**
     * Only __typename is picked out here, and the fragment's own fields are left to
     * CourierBreakAdapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentInterestShiftQuery.BreakInfo {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start.
        reader.rewind()
        // This second pass depends on the reader supporting rewind, as a buffered object reader
        // does. Otherwise it cannot see the object from its start.
        val breakInfoModel = CourierBreakAdapter.fromJson(reader, customScalarAdapters)
        // !! throws NullPointerException when __typename is missing.
        return CurrentInterestShiftQuery.BreakInfo(
                typename!!,
                breakInfoModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentInterestShiftQuery.BreakInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same object right after __typename. There is no obj()
        // wrapper, so no nested object is opened.
        CourierBreakAdapter.toJson(writer, customScalarAdapters, value.breakInfoModel)    }
}
