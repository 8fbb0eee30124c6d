/*
 * Writes the variables of VerifyCorporateSubscriptionOtpMutation as a single "input" field, whose
 * object form comes from OtpRequestInputAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.VerifyCorporateSubscriptionOtpMutation
import app.graphql.adapter.OtpRequestInputAdapter

object InputOneAdapter : Adapter<VerifyCorporateSubscriptionOtpMutation> {
    /**
     * This adapter has no read path; error() throws IllegalStateException with this message.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyCorporateSubscriptionOtpMutation = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyCorporateSubscriptionOtpMutation) {
        writer.name("input")
        OtpRequestInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
