package app.graphql.adapters

import app.graphql.AbsherVerifyOtpMutation
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * The single message field is required and cannot be null.
 */
object MessageAdapter8 : Adapter<AbsherVerifyOtpMutation.Error> {

    private val RESPONSE_NAMES = listOf("message")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AbsherVerifyOtpMutation.Error {
        var message: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing message throws a NullPointerException; JSON null already fails inside
        // StringAdapter.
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
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
