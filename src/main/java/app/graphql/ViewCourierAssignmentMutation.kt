/*
 * Defines a GraphQL mutation that sends a ViewInput and models the nested courier-assignment
 * result it selects. Apollo runtime calls on the mutation supply its identity and query text,
 * write its variables through InputTwoAdapter, and parse the response through
 * ViewCourierAssignmentAdapter into the Data tree. The nested data classes follow the selection
 * set in the companion's document string field for field, so the text, the classes and both
 * adapters must be changed together.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InputTwoAdapter
import app.graphql.adapters.ViewCourierAssignmentAdapter
import app.graphql.input.OrderStatus2
import app.graphql.input.ViewInput
import app.graphql2.StackedItems

/**
 * Being a data class, two mutations with equal input compare equal, and input is the only state
 * carried into a request.
 */
data class ViewCourierAssignmentMutation(
    val input: ViewInput
) : Mutation<ViewCourierAssignmentMutation.Data> {

    /**
     * Apollo uses this fixed identifier for the operation; it stays a constant even if the
     * document text below is edited.
     */
    override fun id(): String = "9c62eeb0fb577551fc2b98fe7bf7c52fae287142519f14f565064b706ea1b11e"

    /**
     * obj() wraps the generated adapter so it reads the enclosing JSON object of the response's
     * data field before building Data.
     */
    override fun adapter(): Adapter<Data> = ViewCourierAssignmentAdapter.obj()

    override fun name(): String = "ViewCourierAssignment"

    /**
     * Describes the root as a field named data of type Mutation, built without arguments or
     * selections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    /**
     * Passes the whole mutation rather than just input, so which variables reach the JSON, and
     * under what names, is decided entirely inside InputTwoAdapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = InputTwoAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * Resolves to the companion object's text, so the string sent to the server and the classes
     * parsed from the reply live in one place.
     */
    override fun document(): String = OperationDocument.document()

    data class Data(val viewCourierAssignment: ViewCourierAssignment) : Mutation.Data

    /**
     * The selection asks for both assignment and errors; assignment is typed non-null, so a reply
     * with a null assignment cannot be represented by this class.
     */
    data class ViewCourierAssignment(
        val clientMutationId: String?,
        val assignment: Assignment,
        val errors: List<Error>?
    )

    data class Assignment(val id: String, val order: Order)

    /**
     * Field order mirrors the order of the selection in the document: screenLabels,
     * dispatcherLabels, details, id, status, labels.
     */
    data class Order(
        val screenLabels: ScreenLabels,
        val dispatcherLabels: DispatcherLabels,
        val details: Details?,
        val id: String,
        val status: OrderStatus2,
        val labels: Labels?
    )

    data class ScreenLabels(
        val courierPoint: CourierPoint,
        val deliveryTime: DeliveryTime,
        val dropoffPoint: DropoffPoint,
        val pickupPoint: PickupPoint,
        val payment: Payment
    )

    data class CourierPoint(val icon: String, val label: String, val rotateIcon: Boolean)

    data class DeliveryTime(val label: String, val time: String, val visible: Boolean)

    data class DropoffPoint(val icon: String, val label: String, val rotateIcon: Boolean)

    data class PickupPoint(val icon: String, val label: String, val rotateIcon: Boolean)

    data class Payment(val message: String?, val showAmount: Boolean)

    /**
     * Three counters are Int (secondsToAcceptOrder, rejectedOrdersCount, rejectedOrdersLimit);
     * every other field is a String except the canReject flag.
     */
    data class DispatcherLabels(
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
        val acceptTimerMessage: String
    )

    /**
     * Most fields come straight from the selection, but stackedItems has no field of its own in
     * the query: it holds what the ...StackedItems fragment spread selects, and __typename is
     * requested explicitly beside it.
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
        val stackedItems: StackedItems
    )

    data class PickupInstruction(val instruction: String?)

    data class CustomerNotes(val images: List<String>?, val note: String?)

    data class DropoffLocation(val lat: Double, val long: Double)

    data class PickupLocation(val lat: Double, val long: Double)

    data class Shop(
        val address: String?,
        val id: String,
        val location: Location,
        val logo: String,
        val name: String
    )

    /**
     * Unlike DropoffLocation and PickupLocation, both coordinates of the shop location are
     * nullable.
     */
    data class Location(val lat: Double?, val long: Double?)

    data class PaymentInfo(
        val amount: Double?,
        val collectedAmount: Double?,
        val orderPaymentType: String?
    )

    data class OrderItems(
        val quantity: Int?,
        val comment: String?,
        val items: List<Item>?
    )

    data class Item(val addons: String?, val itemName: String?, val quantity: Int?)

    data class Bonus(val currency: String, val selectedBonus: Int)

    data class LaasOrderDetail(val shopName: String)

    data class Labels(val orderStatus: String)

    data class Error(val message: String)

    companion object OperationDocument {
        // The StackedItems fragment is declared on OrderDetails and appended after the operation,
        // and it is spread inside details, so both parts must stay in one string for the server to
        // resolve the spread.
        fun document() : String  = "mutation ViewCourierAssignment(\$input: ViewInput!) { viewCourierAssignment(input: \$input) { clientMutationId assignment { id order { screenLabels { courierPoint { icon label rotateIcon } deliveryTime { label time visible } dropoffPoint { icon label rotateIcon } pickupPoint { icon label rotateIcon } payment { message showAmount } } dispatcherLabels { canReject rejectBetween rejectCancel rejectDetails rejectLimit rejectLimitBottom rejectLimitWarning rejectTimerLabel rejectTitle rejectTitleFull secondsToAcceptOrder rejectedOrdersCount rejectedOrdersLimit acceptTimerTitle acceptTimerMessage } details { __typename pickupInstruction { instruction } courierToPickupDistance customerNotes { images note } dropoffAddress dropoffLocation { lat long } pickupAddress pickupLocation { lat long } pickupToDropoffDistance shop { address id location { lat long } logo name } paymentInfo { amount collectedAmount orderPaymentType } orderItems { quantity comment items { addons itemName quantity } } bonus { currency selectedBonus } minDeliveryCost isM4b description offerAmounts laasOrderDetail { shopName } prilariaDirect isLaas ...StackedItems } id status labels { orderStatus } } } errors { message } } }  fragment StackedItems on OrderDetails { stacked { labels { dropoffsTitle dropoffsDescription dropoffsPointLabel orderDescription } items { totalCount nodes { subOrder { details { dropoffLocation { lat long } } } } } } }"
    }
}
