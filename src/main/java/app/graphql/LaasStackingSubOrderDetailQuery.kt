/*
 * Fetches one sub-order by its id through Apollo. serializeVariables writes orderId as the
 * $orderId variable, which the LaaSSubOrderDetailApiModel fragment inside DOCUMENT uses. adapter()
 * reads the reply into Data, where the fragment's fields land in one SubOrderDetailModel next to
 * __typename.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OrderIdInputAdapter5
import app.graphql.adapters.TypenameAdapter5
import app.graphql2.SubOrderDetailModel

data class LaasStackingSubOrderDetailQuery(
  val orderId: String,
) : Query<LaasStackingSubOrderDetailQuery.Data> {
  override fun id(): String = "dd2eafc3c4d6b6cd70456094f51e19b9b9b5d33dec2c02514f0452bfb9198404"

  override fun document(): String = DOCUMENT

  /**
   * The capital S differs from the class name but matches the operation name written in DOCUMENT.
   */
  override fun name(): String = "LaaSStackingSubOrderDetail"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    OrderIdInputAdapter5.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Passing true turns on buffering in Apollo's obj wrapper, so the response object is held in
   * memory while both __typename and the fragment fields are read from it.
   */
  override fun adapter(): Adapter<Data> = TypenameAdapter5.obj(true)

  data class Data(
    val __typename: String,
    val laaSSubOrderDetailApiModel: SubOrderDetailModel,
  ) : Query.Data

  companion object {
    val DOCUMENT: String
      get() =
        "query LaaSStackingSubOrderDetail(${'$'}orderId: ID!) { __typename ...LaaSSubOrderDetailApiModel }  fragment LaaSSubOrderDetailApiModel on Query { order(id: ${'$'}orderId) { id status screenLabels { orderStatus orderDetails { nextAction { label description } } } details { menuOptions { id title } nextAction nextActionEnabled showWhatsAppButton navigationEnabled description isLaas laasOrderDetail { partnerOrderId } buyer { fullName } dropoffAddress dropoffLocation { lat long } pickupConfirmationImages { caption note path } dropoffConfirmationImages { caption note path } stacked { item { id parentOrder { details { stacked { items { nodes { subOrder { id status details { dropoffLocation { lat long } } } } } } } } } } } } }"
  }
}
