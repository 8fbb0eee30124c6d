/*
 * Describes the query that loads a parent order and its stacked sub-orders for one order id. The
 * whole selection sits in the LaasParentModel fragment, spread directly on the Query root, so Data
 * holds only __typename and that fragment's class. Variables go out through OrderIdInputAdapter4,
 * and the reply is read by TypenameValueAdapter3.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OrderIdInputAdapter4
import app.graphql.adapters.TypenameValueAdapter3
import app.graphql2.LaasParentModel

data class ParentOrderDetailQuery(
  val orderId: String
) : Query<ParentOrderDetailQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = OrderIdInputAdapter4.toJson(writer, customScalarAdapters, this)

  /**
   * obj(true) turns on buffering, so the whole root object is read into memory before the adapter
   * parses it; the other operations here use the unbuffered default.
   */
  override fun adapter(): Adapter<Data> = TypenameValueAdapter3.obj(true)

  override fun document(): String = getQuery()

  override fun id(): String =
      "2e3315cd6554e48417fda3ef40bc175b9fa534c7d855ccd4654fb52b4f6df354"

  /**
   * This differs from the class name and has to match the operation name inside getQuery's text,
   * since GraphQL picks the operation by that name.
   */
  override fun name(): String = "LaaSStackingGetParentOrderDetail"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  data class Data(
    val __typename: String,
    val laaSParentAPiModel: LaasParentModel
  ) : Query.Data

  companion object {
    fun getQuery(): String =
        "query LaaSStackingGetParentOrderDetail(\$orderId: ID!) { __typename ...LaasParentModel }  fragment LaasParentModel on Query { labels { order(id: \$orderId) { orderStatus orderDetails { nextAction { label description } } } } order(id: \$orderId) { id status details { menuOptions { id title } nextAction nextActionEnabled navigationEnabled isLaas laasOrderDetail { shopName } pickupAddress pickupLocation { lat long } stacked { labels { dropoffsTitle dropoffsDescription dropoffsPointLabel orderDescription } items { totalCount nodes { id subOrder { id status screenLabels { orderStatus } details { description dropoffLocation { lat long } laasOrderDetail { partnerOrderId } } } } } } shop { address id location { lat long } logo name } customerNotes { note } } } }"
  }
}
