/*
 * Maps CourierStatusQuery.NafathAuthentication, which holds one required Boolean "required",
 * between JSON and Kotlin.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery
import java.io.IOException

object RequiredAdapter: Adapter<CourierStatusQuery.NafathAuthentication> {
    private val RESPONSE_NAMES = listOf("required")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.NafathAuthentication {
        var required: Boolean? = null
        // BooleanAdapter is not wrapped in nullable(), so this field is treated as non-null. A
        // repeated key keeps the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        // Without a "required" key the variable stays null and !! throws, so {"required": false}
        // parses but {} does not.
        return CourierStatusQuery.NafathAuthentication(required!!)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourierStatusQuery.NafathAuthentication,
    ) {
        writer.name("required")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    }
}
