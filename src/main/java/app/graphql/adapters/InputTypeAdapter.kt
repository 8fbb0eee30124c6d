/*
 * Serializes a CancelUserSubscriptionMutation's variables as a single "input" entry whose value
 * CancelReasonInputAdapter writes as a nested object through obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CancelUserSubscriptionMutation
import app.graphql.adapter.CancelReasonInputAdapter

object InputTypeAdapter : Adapter<CancelUserSubscriptionMutation> {
  /**
   * Only the writing direction is supported; any attempt to read this type from a response throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CancelUserSubscriptionMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CancelUserSubscriptionMutation
  ): Unit {
    writer.name("input")
    CancelReasonInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
