/*
 * Parses AbsherVerifyOtpMutation.AbsherAuthentication in two passes over one JSON object. The
 * first pass reads "__typename"; after rewind(), the second reads the fragment fields through
 * OtpStatusAdapter. toJson writes __typename and then lets OtpStatusAdapter append its fields to
 * the same open object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AbsherVerifyOtpMutation
import app.graphql2.OtpStatusAdapter
import java.io.IOException

object TypenameAdapter2: Adapter<AbsherVerifyOtpMutation.AbsherAuthentication> {
    private val RESPONSE_NAMES = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AbsherVerifyOtpMutation.AbsherAuthentication {
        var __typename: String? = null
        // Only "__typename" is taken in this pass. selectName skips every other key here, and
        // OtpStatusAdapter reads those keys again after the rewind.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields are read from the same object, starting over
        reader.rewind()
        val absherAuthenticationFrag = OtpStatusAdapter.fromJson(reader, customScalarAdapters)
        // __typename!! throws if the object had no "__typename" key, even when OtpStatusAdapter
        // parsed its fields.
        return AbsherVerifyOtpMutation.AbsherAuthentication(__typename!!, absherAuthenticationFrag)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AbsherVerifyOtpMutation.AbsherAuthentication,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key name precedes this call, so the fragment fields land beside "__typename" at the
        // same level rather than in a nested object.
        OtpStatusAdapter.toJson(writer, customScalarAdapters, value.absherAuthenticationFrag)
    }
}
