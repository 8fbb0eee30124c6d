/*
 * Reads BreakInfo in two passes over one object. The first pass picks out __typename; the second
 * rewinds and lets CourierBreakAdapter parse the whole object into breakInfoModel. Writing puts
 * __typename and the fragment's fields side by side in the same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ShiftDaysQuery.BreakInfo
import app.graphql2.CourierBreakAdapter
object TypenameAdapter8 : Adapter<BreakInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BreakInfo {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.rewind()
        // Rewinding needs a reader that can move backwards, such as one created when this adapter
        // is wrapped with a buffered obj(true).
        val breakInfoModel = CourierBreakAdapter.fromJson(reader, customScalarAdapters)
        // This check runs only after the fragment read, so a missing __typename throws after
        // CourierBreakAdapter has already run.
        __typename!!
        return BreakInfo(__typename, breakInfoModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BreakInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, so the fragment's keys go straight into the current
        // object next to __typename.
        CourierBreakAdapter.toJson(writer, customScalarAdapters, value.breakInfoModel)
    }

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
