/*
 * Reads and writes the AbsherRequestOtp payload of the mutation: one required nested
 * absherAuthentication object handled by TypenameAdapter, and an optional list of error objects
 * each handled by AbsherRequestOtpErrorAdapter. Both methods build their nested adapters with the
 * same wrapping, so a change to the wrapping in one must be mirrored in the other.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.AbsherRequestOtpMutation
import app.graphql.AbsherRequestOtpMutation.AbsherAuthentication
import app.graphql.AbsherRequestOtpMutation.AbsherRequestOtp

object AuthenticationErrorsAdapter : Adapter<AbsherRequestOtp> {
    private val FIELD_NAMES = listOf("absherAuthentication", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AbsherRequestOtp {
        var absherAuthentication: AbsherAuthentication? = null
        var errors: List<AbsherRequestOtpMutation.Error>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> absherAuthentication = TypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
                // nullable wraps the list, so a JSON null for errors gives a null list, while each
                // element inside must still be an object.
                1 -> errors = AbsherRequestOtpErrorAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only absherAuthentication is forced with !!, so a missing errors key leaves the list
        // null without failing.
        return AbsherRequestOtpMutation.AbsherRequestOtp(
            absherAuthentication = absherAuthentication!!,
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AbsherRequestOtp) {
        writer.name("absherAuthentication")
        TypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.absherAuthentication)

        writer.name("errors")
        AbsherRequestOtpErrorAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
