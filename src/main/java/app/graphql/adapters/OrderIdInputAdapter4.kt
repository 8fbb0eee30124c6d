/*
 * Writes the single orderId variable of ParentOrderDetailQuery as a string field; fromJson always
 * throws IllegalStateException, so this adapter can only serialize.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ParentOrderDetailQuery

object OrderIdInputAdapter4 : Adapter<ParentOrderDetailQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ParentOrderDetailQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ParentOrderDetailQuery
  ) {
    writer.name("orderId")
    // orderId goes through the non-null StringAdapter, and no object is opened here, so the caller
    // must already be inside the enclosing object.
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
  }
}
