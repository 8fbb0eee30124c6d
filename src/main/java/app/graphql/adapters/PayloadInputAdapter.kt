/*
 * Writes the single input variable of the corporate subscription email validation mutation;
 * reading is not supported and throws.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ValidateCorporateSubscriptionEmailMutation
import app.graphql.adapter.EmailInputAdapter

object PayloadInputAdapter: Adapter<ValidateCorporateSubscriptionEmailMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateCorporateSubscriptionEmailMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateCorporateSubscriptionEmailMutation) {
        // input is written with no presence check and no nullable(), so the key is always sent.
        // obj() opens and closes a JSON object, and EmailInputAdapter writes the input's fields
        // inside it.
        writer.name("input")
        EmailInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
