/*
 * Converts the error object of the offer auto-accept toggle mutation, which holds one required
 * "message" string, to and from ToggleOfferAutoAcceptMutation.Error.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ToggleOfferAutoAcceptMutation

object SimpleMessageAdapter : Adapter<ToggleOfferAutoAcceptMutation.Error> {
    private val FIELD_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleOfferAutoAcceptMutation.Error {
        var message: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // message must be present: {} leaves it null and the !! throws NullPointerException, while
        // {"message":"m"} yields an Error whose message is "m".
        return ToggleOfferAutoAcceptMutation.Error(
            message = message!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleOfferAutoAcceptMutation.Error) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
