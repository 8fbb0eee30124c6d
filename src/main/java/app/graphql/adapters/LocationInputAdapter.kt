/*
 * Writes the optional latitude and longitude variables of HomeScreenQuery and refuses to read them
 * back, because variables are only ever sent.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.HomeScreenQuery

object LocationInputAdapter : Adapter<HomeScreenQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery {
        // Parsing this type from a response always fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery) {
        // Only variables that were explicitly set are written
        if (value.latitude is Optional.Present) {
            writer.name("latitude")
            // present() unwraps Optional.Present before NullableDoubleAdapter writes the value, so
            // Present(null) emits an explicit JSON null. For example, latitude Present(52.5) with
            // longitude Absent yields only the latitude key.
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.latitude)
        }
        if (value.longitude is Optional.Present) {
            writer.name("longitude")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.longitude)
        }
    }
}
