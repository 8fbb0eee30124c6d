package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AbsherRequestOtpMutation

/**
 * One error of the Absher OTP request result: its required message.
 */
object AbsherRequestOtpErrorAdapter : Adapter<AbsherRequestOtpMutation.Error> {
    private val RESPONSE_KEYS = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AbsherRequestOtpMutation.Error {
        var message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return AbsherRequestOtpMutation.Error(message!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AbsherRequestOtpMutation.Error) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
