/*
 * Describes a GraphQL query that, for one order id, asks the server for that order's call options,
 * each a label with a phone number. Apollo writes the orderId variable through
 * OrderIdInputAdapter7, sends document() or the fixed id(), and parses the reply into Data via
 * OrderQueryAdapter2. Both order and callOptions are nullable, so callers must handle a missing
 * order or a missing list.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OrderIdInputAdapter7
import app.graphql.adapters.OrderQueryAdapter2

class CourierConnectNumberQuery(
  val orderId: String,
) : Query<CourierConnectNumberQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OrderIdInputAdapter7.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = OrderQueryAdapter2.obj()

  override fun document(): String = CourierConnectNumberQuery.document()

  /**
   * Equality and the hash use only orderId, the one variable, so two queries for the same order
   * compare equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CourierConnectNumberQuery) return false
    return orderId == other.orderId
  }

  override fun hashCode(): Int = orderId.hashCode()

  override fun id(): String = "6c911bc85b2350e75f9e073e565052d088571b7ee8f57301d05d403cfa04b91e"

  override fun name(): String = "CourierConnectNumber"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun toString(): String = "CourierConnectNumberQuery(orderId=$orderId)"

  data class CallOption(
    val label: String,
    val phoneNumber: String,
  )

  companion object {
    /**
     * The backslash stops Kotlin string interpolation, so the text sent to the server holds the
     * literal $orderId variable.
     */
    fun document(): String =
      "query CourierConnectNumber(\$orderId: ID!) { order(id: \$orderId) { callOptions { label phoneNumber } } }"
  }

  data class Data(
    val order: Order?,
  ) : Query.Data

  data class Order(
    val callOptions: List<CallOption>?,
  )
}
