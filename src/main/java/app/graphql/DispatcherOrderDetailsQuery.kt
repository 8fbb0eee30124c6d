package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OrderIdInputAdapter3
import app.graphql.adapters.OrderLabelsAdapter
import app.graphql2.StackedItems
import app.graphql.input.OrderStatus
import java.io.IOException

/**
 * Query for the details of one order, with its labels, the dispatcher labels and the current user's settings.
 */
data class DispatcherOrderDetailsQuery(
  val orderId: String,
) : Query<DispatcherOrderDetailsQuery.Data> {
  /**
   * Returns the full document text, including the StackedItems fragment definition that the
   * details selection spreads.
   */
  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = "DispatcherOrderDetails"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  /**
   * Fixed hash identifying the query text; any edit to QUERY_DOCUMENT needs a new value here, or a
   * server matching on this id will treat it as a different or unknown operation.
   */
  override fun id(): String = "c297da3d6b97cb0983eda0aaa2fcabdc8704d3d331de70dd8e2c83b8821c59c9"

  /**
   * Writes the variables object, so orderId is the only input sent; the same value feeds both
   * order(id:) selections in the document.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
    OrderIdInputAdapter3.toJson(writer, customScalarAdapters, this)

  /**
   * Adapter that builds Data from the response; it and QUERY_DOCUMENT must change together.
   */
  override fun adapter(): Adapter<Data> = OrderLabelsAdapter.obj()

  override fun toString(): String = "DispatcherOrderDetailsQuery(orderId=$orderId)"

  /**
   * labels is non-null while order and me are nullable, mirroring the schema: a missing order
   * still yields dispatcher labels.
   */
  data class Data(
    val labels: Labels,
    val order: OrderResult?,
    val me: Me?,
  ) : Query.Data

  data class Labels(
    val order: Order?,
    val orderDispatcher: OrderDispatcher,
  )

  /**
   * Named OrderResult here while toString prints Order1, so log output differs from the class
   * name.
   */
  data class OrderResult(
    val details: Details?,
    val id: String,
    val status: OrderStatus,
  ) {
    /**
     * Only the orderId appears, keeping other query state out of logs.
     */
    override fun toString(): String = "Order1(details=$details, id=$id, status=$status)"
  }

  data class Me(
    val canChooseOrderReceivingMode: Boolean,
    val currency: String,
  )

  data class Order(
    val courierPoint: CourierPoint,
    val deliveryTime: DeliveryTime,
    val dropoffPoint: DropoffPoint,
    val pickupPoint: PickupPoint,
    val payment: Payment,
  )

  /**
   * secondsToAcceptOrder, rejectedOrdersCount and rejectedOrdersLimit are the only numeric fields;
   * every other field here is display text.
   */
  data class OrderDispatcher(
    val canReject: Boolean,
    val rejectBetween: String,
    val rejectCancel: String,
    val rejectDetails: String,
    val rejectLimit: String,
    val rejectLimitBottom: String,
    val rejectLimitWarning: String,
    val rejectTimerLabel: String,
    val rejectTitle: String,
    val rejectTitleFull: String,
    val secondsToAcceptOrder: Int,
    val rejectedOrdersCount: Int,
    val rejectedOrdersLimit: Int,
    val acceptTimerTitle: String,
    val acceptTimerMessage: String,
  )

  /**
   * __typename is selected so the StackedItems fragment, declared on OrderDetails, can be matched
   * against the concrete type.
   */
  data class Details(
    val __typename: String,
    val pickupInstruction: PickupInstruction?,
    val courierToPickupDistance: Double?,
    val customerNotes: CustomerNotes?,
    val dropoffAddress: String?,
    val dropoffLocation: DropoffLocation,
    val pickupAddress: String?,
    val pickupLocation: PickupLocation,
    val pickupToDropoffDistance: Double,
    val shop: Shop,
    val paymentInfo: PaymentInfo,
    val orderItems: OrderItems,
    val bonus: Bonus?,
    val minDeliveryCost: Double?,
    val isM4b: Boolean,
    val description: String?,
    val offerAmounts: List<Double>?,
    val laasOrderDetail: LaasOrderDetail?,
    val prilariaDirect: Boolean,
    val isLaas: Boolean,
    val stackedItems: StackedItems,
  )

  data class DropoffLocation(
    val lat: Double,
    val longitude: Double,
  )

  data class CourierPoint(
    val icon: String,
    val label: String,
    val rotateIcon: Boolean,
  )

  data class DeliveryTime(
    val label: String,
    val time: String,
    val visible: Boolean,
  )

  data class DropoffPoint(
    val icon: String,
    val label: String,
    val rotateIcon: Boolean,
  )

  data class PickupPoint(
    val icon: String,
    val label: String,
    val rotateIcon: Boolean,
  )

  data class Payment(
    val message: String?,
    val showAmount: Boolean,
  )

  data class PickupInstruction(
    val instruction: String?,
  )

  data class CustomerNotes(
    val images: List<String>?,
    val note: String?,
  )

  data class PickupLocation(
    val lat: Double,
    val longitude: Double,
  )

  data class Shop(
    val address: String?,
    val id: String,
    val location: Location,
    val logo: String,
    val name: String,
  )

  /**
   * Unlike the dropoff and pickup locations, shop coordinates may be null, so callers must check
   * both before plotting.
   */
  data class Location(
    val lat: Double?,
    val long: Double?,
  )

  data class PaymentInfo(
    val amount: Double?,
    val collectedAmount: Double?,
    val orderPaymentType: String?,
  )

  data class OrderItems(
    val quantity: Int?,
    val comment: String?,
    val items: List<Item>?,
  )

  data class Item(
    val addons: String?,
    val itemName: String?,
    val quantity: Int?,
  )

  data class Bonus(
    val currency: String,
    val selectedBonus: Int,
  )

  data class LaasOrderDetail(val shopName: String)

  companion object {
    // The text must match what the server expects: the operation name equals name(), the only
    // variable is the non-null orderId, and the selection set must stay in step with the Data
    // classes and OrderLabelsAdapter, which parse the response by these field names.
    val QUERY_DOCUMENT: String
      get() =
        "query DispatcherOrderDetails(${'$'}orderId: ID!) { labels { order(id: ${'$'}orderId) { courierPoint { icon label rotateIcon } deliveryTime { label time visible } dropoffPoint { icon label rotateIcon } pickupPoint { icon label rotateIcon } payment { message showAmount } } orderDispatcher { canReject rejectBetween rejectCancel rejectDetails rejectLimit rejectLimitBottom rejectLimitWarning rejectTimerLabel rejectTitle rejectTitleFull secondsToAcceptOrder rejectedOrdersCount rejectedOrdersLimit acceptTimerTitle acceptTimerMessage } } order(id: ${'$'}orderId) { details { __typename pickupInstruction { instruction } courierToPickupDistance customerNotes { images note } dropoffAddress dropoffLocation { lat long } pickupAddress pickupLocation { lat long } pickupToDropoffDistance shop { address id location { lat long } logo name } paymentInfo { amount collectedAmount orderPaymentType } orderItems { quantity comment items { addons itemName quantity } } bonus { currency selectedBonus } minDeliveryCost isM4b description offerAmounts laasOrderDetail { shopName } prilariaDirect isLaas ...StackedItems } id status } me { canChooseOrderReceivingMode currency } }  fragment StackedItems on OrderDetails { stacked { labels { dropoffsTitle dropoffsDescription dropoffsPointLabel orderDescription } items { totalCount nodes { subOrder { details { dropoffLocation { lat long } } } } } } }"
  }
}
