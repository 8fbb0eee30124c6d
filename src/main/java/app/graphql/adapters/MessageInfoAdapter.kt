/*
 * Works like MessageDataAdapter but for UpdateUserLocationMutation.Error: it reads and writes one
 * required string, message, in a JSON object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateUserLocationMutation

object MessageInfoAdapter : Adapter<UpdateUserLocationMutation.Error> {
    private val RESPONSE_NAMES = listOf("message")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserLocationMutation.Error {
        var message: String? = null
        // The loop stops at the first name other than message, and a second message key replaces
        // the first.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            message = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // If message never came, the !! throws a NullPointerException.
        return UpdateUserLocationMutation.Error(
            message = message!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserLocationMutation.Error) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
