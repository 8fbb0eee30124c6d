/*
 * Writes the variables of GetCityZonesQuery as JSON fields; reading is not supported.
 * currentPosition is always written through LocationInputAdapter2. The first and after fields are
 * written only when they are Optional.Present.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.GetCityZonesQuery
import app.graphql.adapter.LocationInputAdapter2

object PaginationInputAdapter2: Adapter<GetCityZonesQuery> {
    /**
     * This always throws IllegalStateException, so any attempt to parse this type from a response
     * fails instead of returning a value.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCityZonesQuery
    ) {
        writer.name("currentPosition")
        LocationInputAdapter2.obj().toJson(writer, customScalarAdapters, value.currentPosition)
        // Optional.Absent omits the key entirely, while Optional.Present(null) writes "first":
        // null. For example, Present(20) writes "first": 20, and Absent writes nothing.
        if (value.first is Optional.Present) {
            writer.name("first")
            // present() unwraps the Optional.Present checked above and passes the inner Int? to
            // NullableIntAdapter, which writes null as JSON null.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
    }

}
