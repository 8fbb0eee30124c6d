/*
 * Converts CreateOrderCallRecordMutation.Error, a single required "message" string, to and from
 * JSON.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CreateOrderCallRecordMutation
import java.io.IOException

object MessageAdapter5: Adapter<CreateOrderCallRecordMutation.Error> {
    private val RESPONSE_NAMES = listOf("message")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOrderCallRecordMutation.Error {
        var message: String? = null
        // Reads "message" as many times as it appears and keeps the last value. The loop stops
        // once selectName returns something other than 0.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            message = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // message!! throws NullPointerException when the object has no "message" key, so {} fails
        // instead of producing an Error with no text.
        return CreateOrderCallRecordMutation.Error(message!!)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateOrderCallRecordMutation.Error,
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
