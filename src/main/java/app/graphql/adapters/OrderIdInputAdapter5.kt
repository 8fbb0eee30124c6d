/*
 * Writes the single orderId variable of LaasStackingSubOrderDetailQuery as a required string
 * field. fromJson always throws IllegalStateException, since this adapter is only for writing
 * variables.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.LaasStackingSubOrderDetailQuery

object OrderIdInputAdapter5 : Adapter<LaasStackingSubOrderDetailQuery> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): LaasStackingSubOrderDetailQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LaasStackingSubOrderDetailQuery
  ) {
    // Only the field name and value are written, so the caller must already have opened the
    // enclosing object.
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
  }
}
