/*
 * Serializes HelpActionQuery as a single orderId string written with StringAdapter. Reading always
 * fails.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HelpActionQuery

object OrderIdInputAdapter6 : Adapter<HelpActionQuery> {
  /**
   * Calling this always throws IllegalStateException from error().
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HelpActionQuery = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HelpActionQuery,
  ) {
    // Only a name and value are written, so an enclosing object must already be open on the
    // writer.
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
  }
}
