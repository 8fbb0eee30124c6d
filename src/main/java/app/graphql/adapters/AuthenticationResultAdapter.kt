/*
 * Reads and writes the verify-OTP result of AbsherVerifyOtpMutation, which pairs an authentication
 * object with an optional list of errors. fromJson accepts the keys in any order and hands each
 * one to a nested adapter before building the result. toJson writes the same two keys back in a
 * fixed order through the same nested adapters.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.AbsherVerifyOtpMutation

object AuthenticationResultAdapter : Adapter<AbsherVerifyOtpMutation.AbsherVerifyOtp> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AbsherVerifyOtpMutation.AbsherVerifyOtp {
        var absherAuthentication: AbsherVerifyOtpMutation.AbsherAuthentication? = null
        var errors: List<AbsherVerifyOtpMutation.Error>? = null

        while (true) {
            // selectName gives the key's position in RESPONSE_NAMES: 0 for absherAuthentication
            // and 1 for errors. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffered object read
                0 -> absherAuthentication = TypenameAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                // Optional list of error objects
                1 -> errors = MessageAdapter8.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // absherAuthentication is required, so if its key never appeared, !! throws
        // NullPointerException here. errors may stay null.
        return AbsherVerifyOtpMutation.AbsherVerifyOtp(
            absherAuthentication = absherAuthentication!!,
            errors = errors
        )
    }

    /**
     * Writes only the name/value pairs and leaves the enclosing object's braces to the caller. A
     * null errors list is written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AbsherVerifyOtpMutation.AbsherVerifyOtp) {
        writer.name("absherAuthentication")
        TypenameAdapter2.obj(true).toJson(writer, customScalarAdapters, value.absherAuthentication)
        writer.name("errors")
        MessageAdapter8.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }

    private val RESPONSE_NAMES = listOf("absherAuthentication", "errors")
}
