/*
 * Converts the courier status query's single-flag authentication object between JSON and
 * CourierStatusQuery.AbsherAuthentication; fromJson reads the fields of an object that is already
 * open and toJson writes them, so a caller such as the obj() wrapper must supply the surrounding
 * braces.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery

object AbsherAuthenticationAdapter : Adapter<CourierStatusQuery.AbsherAuthentication> {
    private val RESPONSE_NAMES = listOf("required")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.AbsherAuthentication {
        var required: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response with no required field leaves the local null, so the !! here throws instead
        // of building an object.
        return CourierStatusQuery.AbsherAuthentication(
            required = required!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierStatusQuery.AbsherAuthentication) {
        writer.name("required")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    }
}
