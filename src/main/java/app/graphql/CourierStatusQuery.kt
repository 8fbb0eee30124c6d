/*
 * Defines a GraphQL query that takes no variables and fetches the signed-in courier's status,
 * their assignments with order details, and the screens and verification flags tied to that
 * status. The Apollo runtime calls document() for the query text and adapter() to turn the
 * response into Data. The nested data classes mirror the selection in queryDocument, level by
 * level, from me down to leaves such as unreadCount and totalCount. Instances carry no state, so
 * all of them are interchangeable.
 */
package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.MeAdapter9
import app.graphql.input.CourierAssignmentStatus
import app.graphql.input.CourierStatuses
import app.graphql.input.OrderStatus2

class CourierStatusQuery : Query<CourierStatusQuery.Data> {
    /**
     * Left empty because the query text declares no variables, so there is nothing to write.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> {
        // obj() is Apollo's wrapper that lets MeAdapter9 read and write the response as a JSON
        // object, producing Data.
        return MeAdapter9.obj()
    }

    override fun document(): String {
        return queryDocument()
    }

    override fun hashCode(): Int {
        // Hashing on the class keeps hashCode consistent with equals, since every instance of this
        // class is equal to every other.
        return CourierStatusQuery::class.hashCode()
    }

    override fun id(): String {
        return "a4914ed3c974853ba824760afee75d32e2dda4680089e964d17b47af6babce36"
    }

    /**
     * The root field is named "data" with type Query, which matches the top-level Data class.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun name(): String {
        return "CourierStatus"
    }

    override fun equals(other: Any?): Boolean {
        // The class match is exact, so any two instances are equal and a subclass instance is not.
        return other != null && other.javaClass == CourierStatusQuery::class.java
    }

    data class Data(
        val me: Me?,
    ) : Query.Data

    data class Me(
        val courierStatus: CourierStatus?,
    )

    /**
     * courierAssignments is nullable and may hold several entries; the fields typed Double,
     * Boolean and the screen objects are non-null here.
     */
    data class CourierStatus(
        val status: CourierStatuses,
        val courierAssignments: List<CourierAssignment>?,
        val disconnectedScreen: DisconnectedScreen,
        val citcErrorMessages: List<String>?,
        val minimumAmountToPay: Double,
        val negativeBalanceLimit: Double,
        val absherAuthentication: AbsherAuthentication,
        val nafathAuthentication: NafathAuthentication,
        val faceRecognition: FaceRecognition,
        val statusScreen: StatusScreen?,
    )

    data class CourierAssignment(
        val id: String,
        val status: CourierAssignmentStatus,
        val order: Order,
    )

    data class Order(
        val id: String,
        val status: OrderStatus2,
        val details: Details?,
        val labels: OrderStatusLabels?,
    )

    /**
     * laasOrderDetail and stacked are optional extras beside isLaas and lateDelivery; stacked adds
     * its labels and an item count.
     */
    data class Details(
        val trackOrder: Boolean,
        val buyer: Buyer?,
        val shop: Shop,
        val description: String?,
        val selectedOffer: SelectedOffer?,
        val courier: Courier?,
        val lateDelivery: Boolean,
        val messages: Messages,
        val minDeliveryCost: Double?,
        val isLaas: Boolean,
        val laasOrderDetail: LaasOrderDetail?,
        val stacked: Stacked?,
        val pickupAddress: String?,
    )

    data class Buyer(
        val profilePic: String?,
    )

    data class Shop(
        val logo: String,
        val name: String,
    )

    data class SelectedOffer(
        val submittedOffer: Double?,
    )

    data class Courier(
        val currency: String,
    )

    data class Messages(
        val unreadCount: Int,
    )

    data class LaasOrderDetail(
        val shopName: String,
    )

    /**
     * Groups the text for several drop-offs with the number of stacked items.
     */
    data class Stacked(
        val labels: StackedLabels,
        val items: Items,
    )

    data class StackedLabels(
        val orderDescription: String,
        val multipleDropoffsTitle: String,
    )

    data class Items(
        val totalCount: Int,
    )

    data class OrderStatusLabels(
        val orderStatus: String,
        val statusTime: String,
    )

    data class DisconnectedScreen(
        val button: String?,
        val description: String,
        val iconUrl: String,
        val title: String,
    )

    data class AbsherAuthentication(
        val required: Boolean,
    )

    data class NafathAuthentication(
        val required: Boolean,
    )

    data class FaceRecognition(
        val required: Boolean,
    )

    data class StatusScreen(
        val button: String?,
        val description: String,
        val iconUrl: String,
        val title: String,
    )

    companion object {
        fun queryDocument(): String {
            // Changing this text means changing the matching data class fields as well. Within
            // courierAssignments, the assignment's own status comes after the order block, while
            // its data class lists status before order.
            return "query CourierStatus { me { courierStatus { status courierAssignments { id status order { id status details { trackOrder buyer { profilePic } shop { logo name } description selectedOffer { submittedOffer } courier { currency } lateDelivery messages { unreadCount } minDeliveryCost isLaas laasOrderDetail { shopName } stacked { labels { orderDescription multipleDropoffsTitle } items { totalCount } } pickupAddress } labels { orderStatus statusTime } } status } disconnectedScreen { button description iconUrl title } citcErrorMessages minimumAmountToPay negativeBalanceLimit absherAuthentication { required } nafathAuthentication { required } faceRecognition { required } statusScreen { button description iconUrl title } } } }"
        }
    }
}
