/*
 * Describes the PredefinedDeliveryRange GraphQL query for an Apollo client. The constructor
 * properties are the query variables, which serializeVariables writes out through
 * OrderInputAdapter3. The response JSON is read back through DeliveryRangeAdapter into Data, which
 * wraps one PredefinedDeliveryRange. The query text lives in the companion's DOCUMENT and is
 * returned by document(). The property names, the $-variables in DOCUMENT and the selected fields
 * must stay aligned with both adapters.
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
import app.graphql.adapters.DeliveryRangeAdapter
import app.graphql.adapters.OrderInputAdapter3
import java.io.IOException

/**
 * Only shopId and the four coordinates are required, matching the ID! and Float! variables in
 * DOCUMENT; every other argument defaults to Optional.Absent so it can be left unset.
 */
data class PredefinedDeliveryRangeQuery(
  val shopId: String,
  val userId: Optional<String?> = Optional.Absent,
  val language: Optional<String?> = Optional.Absent,
  val m4bOrder: Optional<Boolean?> = Optional.Absent,
  val discountType: Optional<String?> = Optional.Absent,
  val discountSource: Optional<String?> = Optional.Absent,
  val platitude: Double,
  val plongitude: Double,
  val dlatitude: Double,
  val dlongitude: Double,
  val ignoreDefaultCoupon: Optional<Boolean?> = Optional.Absent,
  val couponId: Optional<Int?> = Optional.Absent,
  val totalCost: Optional<Double?> = Optional.Absent,
  val buyerPaymentOptionId: Optional<Int?> = Optional.Absent,
  val discounts: Optional<List<Any>?> = Optional.Absent,
  val bonusAmount: Optional<Double?> = Optional.Absent,
  val aiChatSessionId: Optional<String?> = Optional.Absent,
  val aiOrderVersion: Optional<String?> = Optional.Absent,
) : Query<PredefinedDeliveryRangeQuery.Data> {
  /**
   * id() returns a constant string rather than one computed from DOCUMENT, so editing DOCUMENT
   * leaves this value unchanged.
   */
  override fun id():
      String = "802f174ba0b718b96189ee502e9d93adac579dcfa5c281fb9d6c814e04d03032"
  /**
   * Matches the operation name that follows the query keyword in DOCUMENT.
   */
  override fun name(): String = "PredefinedDeliveryRange"

  /**
   * The root field is a bare "data" field of type Query with no selections here; the selections
   * exist only in DOCUMENT and in the response adapter.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun document(): String = DOCUMENT

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole query object, so the adapter reads every variable straight from these
    // properties.
    OrderInputAdapter3.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps DeliveryRangeAdapter as an object adapter producing Data, whose
   * predefinedDeliveryRange property is declared non-null.
   */
  override fun adapter(): Adapter<Data> =
      DeliveryRangeAdapter.obj()

  data class Data(
    val predefinedDeliveryRange: PredefinedDeliveryRange,
  ) : Query.Data

  /**
   * Properties follow the selection set in DOCUMENT in the same order; bonusAmountVal and banner
   * are the only nullable ones, and banner is untyped Any?.
   */
  data class PredefinedDeliveryRange(
    val actualOfferVal: Double,
    val actualTotalItemVal: Double,
    val actualTotalVal: Double,
    val currency: String,
    val message: String,
    val strikeOfferVal: Double,
    val strikeTotalItemVal: Double,
    val strikeTotalVal: Double,
    val walletDiscountAmount: Double,
    val walletMessage: String,
    val bonusAmountVal: Double?,
    val newAdvancePaidButlerOrder: Boolean,
    val verticalType: String,
    val advancePaymentMessage: String,
    val banner: Any?,
  )

  companion object {
    /**
     * DOCUMENT is a getter, so the string is rebuilt on each access instead of being held in a
     * field. Each \$ keeps Kotlin from reading $shopId and the others as string templates. The ID!
     * and Float! variables match the five non-Optional constructor properties, and [JSON!] maps to
     * List<Any>.
     */
    val DOCUMENT: String
      get() = "query PredefinedDeliveryRange(\$shopId: ID!, \$userId: ID, \$language: String, \$m4bOrder: Boolean, \$discountType: String, \$discountSource: String, \$platitude: Float!, \$plongitude: Float!, \$dlatitude: Float!, \$dlongitude: Float!, \$ignoreDefaultCoupon: Boolean, \$couponId: Int, \$totalCost: Float, \$buyerPaymentOptionId: Int, \$discounts: [JSON!], \$bonusAmount: Float, \$aiChatSessionId: String, \$aiOrderVersion: String) { predefinedDeliveryRange(shopId: \$shopId, userId: \$userId, language: \$language, m4bOrder: \$m4bOrder, discountType: \$discountType, discountSource: \$discountSource, platitude: \$platitude, plongitude: \$plongitude, dlatitude: \$dlatitude, dlongitude: \$dlongitude, ignoreDefaultCoupon: \$ignoreDefaultCoupon, couponId: \$couponId, totalCost: \$totalCost, buyerPaymentOptionId: \$buyerPaymentOptionId, discounts: \$discounts, bonusAmount: \$bonusAmount, aiChatSessionId: \$aiChatSessionId, aiOrderVersion: \$aiOrderVersion) { actualOfferVal actualTotalItemVal actualTotalVal currency message strikeOfferVal strikeTotalItemVal strikeTotalVal walletDiscountAmount walletMessage bonusAmountVal newAdvancePaidButlerOrder verticalType advancePaymentMessage banner } }"
    }
  }
