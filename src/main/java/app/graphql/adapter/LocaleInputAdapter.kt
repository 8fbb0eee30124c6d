/*
 * Writes the fields of a SupportCreateGuestUserInput object for Apollo and works in one direction
 * only: locale is always written, clientMutationId only when present, and reading fails.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.SupportCreateGuestUserInput

object LocaleInputAdapter : Adapter<SupportCreateGuestUserInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportCreateGuestUserInput {
        // Any attempt to parse this input type from a response ends here with an exception.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportCreateGuestUserInput) {
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)

        // clientMutationId is written only when the value is Optional.Present. Otherwise the key is left
        // out entirely.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // The present() wrapper unwraps the Optional before writing, so a Present that holds
            // null is written as JSON null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
