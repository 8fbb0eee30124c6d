/*
 * Serializes the paging variables of the support orders query: first, after, last and before. Each
 * variable is an Optional, and toJson writes a key only when its value is Optional.Present. Absent
 * arguments are therefore left out of the request rather than sent as null. fromJson throws,
 * because these values are only written.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.GetSupportOrdersQuery

object PaginationArgsAdapter: Adapter<GetSupportOrdersQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSupportOrdersQuery {
        // Variables are written but never read, so any attempt to decode them fails at once with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSupportOrdersQuery) {
        // Example: with first = Present(20), after = Present(null) and the other two Absent, the
        // output is "first": 20 and "after": null, with nothing for last or before.
        if (value.first is Optional.Present) {
            writer.name("first")
            // present() unwraps the Optional.Present and passes its inner value, which may be
            // null, to NullableIntAdapter.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
        if (value.last is Optional.Present) {
            writer.name("last")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.last)
        }
        if (value.before is Optional.Present) {
            writer.name("before")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
        }
    }
}
