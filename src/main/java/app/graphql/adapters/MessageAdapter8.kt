/*
 * Reads and writes AbsherVerifyOtpMutation.Error, whose only field is a required message string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AbsherVerifyOtpMutation

object MessageAdapter8 : Adapter<AbsherVerifyOtpMutation.Error> {

    private val RESPONSE_NAMES = listOf("message")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AbsherVerifyOtpMutation.Error {
        var message: String? = null
        // The loop consumes the message key whenever it appears. Index 0 is the only branch, so
        // any other result ends the scan.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the object had no message key, message is still null here and the !! throws a
        // NullPointerException.
        return AbsherVerifyOtpMutation.Error(
            message = message!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AbsherVerifyOtpMutation.Error
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
