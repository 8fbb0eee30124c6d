/*
 * Describes one GraphQL query that fetches, for a single order id, both the bonus display labels
 * and the order's bonus details in one round trip. The class holds the variable, and
 * serializeVariables, adapter, document, id and name are what the Apollo runtime calls to send the
 * request and turn the reply into the nested Data classes. The same $orderId feeds both root
 * fields, labels.order and order.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.LabelOrderAdapter
import app.graphql.adapters.OrderIdInputAdapter2
import app.graphql2.BonusDetails
import app.graphql2.BonusLabels

data class BonusDetailQuery(
  val orderId: Optional<String?> = Optional.Absent
) : Query<BonusDetailQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = OrderIdInputAdapter2.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = LabelOrderAdapter.obj()

  override fun document(): String = getQuery()

  override fun id(): String =
      "6286a7dcce402f6e27e44ab417980459a4e2c712f695c0f5535f6d492e73dec1"

  override fun name(): String = "BonusDetail"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  /**
   * Nullability follows the query text: labels is non-null while order may be null; under labels,
   * order is nullable but payment and bonus are not; under order, both details and bonus are
   * nullable, so callers must check each level.
   */
  data class Data(
    val labels: Labels,
    val order: OrderWithDetails?
  ) : Query.Data

  data class Labels(
    val order: Order2?
  )

  data class OrderWithDetails(
    val details: Details?
  )

  data class Order2(
    val payment: Payment
  )

  data class Details(
    val bonus: BonusWithDetails?
  )

  data class Payment(
    val bonus: BonusWithLabels
  )

  /**
   * __typename is requested beside the fragment spread, and the fragment's own fields are held in
   * the imported BonusLabels class.
   */
  data class BonusWithLabels(
    val __typename: String,
    val bonusLabels: BonusLabels
  )

  data class BonusWithDetails(
    val __typename: String,
    val bonusDetails: BonusDetails
  )

  companion object {
    fun getQuery(): String =
        "query BonusDetail(\$orderId: ID) { labels { order(id: \$orderId) { payment { bonus { __typename ...BonusLabels } } } } order(id: \$orderId) { details { bonus { __typename ...BonusDetails } } } }  fragment BonusLabels on BonusLabels { shortDescription longDescription btnApply btnReward btnGiveBonusText bonusValues { amount emoji } bonusIconOrderDetail bonusIconCheckout }  fragment BonusDetails on Bonus { previousOrderBonus currency currentBonusIndex selectedBonus showBonus }"
  }
}
