/*
 * Converts the error object of DradeLinStopBreakMutation, which carries only a message string, to
 * and from JSON.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinStopBreakMutation

object MessageDataAdapter2 : Adapter<DradeLinStopBreakMutation.Error> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinStopBreakMutation.Error {
        var message: String? = null
        // The loop ends when selectName reports no further listed field, so an empty object
        // reaches the constructor with message still null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // That null fails here on !!, which means message must be present in every error object.
        return DradeLinStopBreakMutation.Error(message!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinStopBreakMutation.Error) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val FIELD_NAMES: List<String> = listOf("message")
}
