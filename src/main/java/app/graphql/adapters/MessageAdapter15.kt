/*
 * Maps one error entry of SaveOrderBonusMutation to Error, carrying just its message string. Any
 * selectName result other than 0 ends the read loop, and toJson writes only the message pair
 * inside an object its caller opens.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SaveOrderBonusMutation.Error

object MessageAdapter15 : Adapter<Error> {
    private val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
        var _message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // An error object without "message" fails here with NullPointerException rather than
        // producing an empty message.
        return Error(
            message = _message!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
