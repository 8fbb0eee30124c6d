/*
 * Writes the single input variable of UpdateSubscriptionPaymentMutation as a nested object through
 * UpdateStatusInputAdapter; reading this type back is not supported.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateSubscriptionPaymentMutation
import app.graphql.adapter.UpdateStatusInputAdapter

object InputAdapter5 : Adapter<UpdateSubscriptionPaymentMutation> {
    /**
     * Decode [UpdateSubscriptionPaymentMutation] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubscriptionPaymentMutation {
      // fromJson always throws IllegalStateException, so this adapter can only be used for
      // writing.
      throw IllegalStateException("Input type used in output position")
    }

    /**
     * Encode [UpdateSubscriptionPaymentMutation] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateSubscriptionPaymentMutation
    ) {
        // input is written unconditionally, and its name must come before the object value that
        // follows it.
        writer.name("input")
        UpdateStatusInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
