package app.graphql

import app.graphql.adapters.DeliveryRangeAdapter
import app.graphql.adapters.OrderInputAdapter3
import ha.b_2
import ha.d
import ha.f0_2
import ha.h0_2
import ha.q_2
import java.io.IOException
import la.g_2

/**
 * Only shopId and the four coordinates are required, matching the ID! and Float! variables in
 * DOCUMENT; every other argument defaults to f0_2.a_2 so it can be left unset.
 */
data class PredefinedDeliveryRangeQuery(
  val shopId: String,
  val userId: f0_2<String?> = f0_2.a_2,
  val language: f0_2<String?> = f0_2.a_2,
  val m4bOrder: f0_2<Boolean?> = f0_2.a_2,
  val discountType: f0_2<String?> = f0_2.a_2,
  val discountSource: f0_2<String?> = f0_2.a_2,
  val platitude: Double,
  val plongitude: Double,
  val dlatitude: Double,
  val dlongitude: Double,
  val ignoreDefaultCoupon: f0_2<Boolean?> = f0_2.a_2,
  val couponId: f0_2<Int?> = f0_2.a_2,
  val totalCost: f0_2<Double?> = f0_2.a_2,
  val buyerPaymentOptionId: f0_2<Int?> = f0_2.a_2,
  val discounts: f0_2<List<Any>?> = f0_2.a_2,
  val bonusAmount: f0_2<Double?> = f0_2.a_2,
  val aiChatSessionId: f0_2<String?> = f0_2.a_2,
  val aiOrderVersion: f0_2<String?> = f0_2.a_2,
) : h0_2<PredefinedDeliveryRangeQuery.Data> {
  /**
   * Fixed hash identifying this operation; it must change whenever DOCUMENT changes, or the two
   * will no longer describe the same query.
   */
  override fun id():
      String = "802f174ba0b718b96189ee502e9d93adac579dcfa5c281fb9d6c814e04d03032"
  override fun name(): String = "PredefinedDeliveryRange"
  override fun c(): String = DOCUMENT

  @Throws(IOException::class)
  override fun a(writer: g_2, customScalarAdapters: q_2) {
    OrderInputAdapter3.b(writer, customScalarAdapters, this)
  }

  /**
   * The response parser must read exactly the fields selected in DOCUMENT, in the shapes declared
   * by PredefinedDeliveryRange.
   */
  override fun b(): b_2<Data> =
      DeliveryRangeAdapter.d()

  data class Data(
    val predefinedDeliveryRange: PredefinedDeliveryRange,
  ) : h0_2.a_2

  /**
   * bonusAmountVal and banner are the only nullable fields; parsing any other field that comes
   * back null would not fit these types.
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
     * Variable names here must match the constructor properties and the names the variable writer
     * emits.
     */
    val DOCUMENT: String
      get() = "query PredefinedDeliveryRange(\$shopId: ID!, \$userId: ID, \$language: String, \$m4bOrder: Boolean, \$discountType: String, \$discountSource: String, \$platitude: Float!, \$plongitude: Float!, \$dlatitude: Float!, \$dlongitude: Float!, \$ignoreDefaultCoupon: Boolean, \$couponId: Int, \$totalCost: Float, \$buyerPaymentOptionId: Int, \$discounts: [JSON!], \$bonusAmount: Float, \$aiChatSessionId: String, \$aiOrderVersion: String) { predefinedDeliveryRange(shopId: \$shopId, userId: \$userId, language: \$language, m4bOrder: \$m4bOrder, discountType: \$discountType, discountSource: \$discountSource, platitude: \$platitude, plongitude: \$plongitude, dlatitude: \$dlatitude, dlongitude: \$dlongitude, ignoreDefaultCoupon: \$ignoreDefaultCoupon, couponId: \$couponId, totalCost: \$totalCost, buyerPaymentOptionId: \$buyerPaymentOptionId, discounts: \$discounts, bonusAmount: \$bonusAmount, aiChatSessionId: \$aiChatSessionId, aiOrderVersion: \$aiOrderVersion) { actualOfferVal actualTotalItemVal actualTotalVal currency message strikeOfferVal strikeTotalItemVal strikeTotalVal walletDiscountAmount walletMessage bonusAmountVal newAdvancePaidButlerOrder verticalType advancePaymentMessage banner } }"
    }
  }
