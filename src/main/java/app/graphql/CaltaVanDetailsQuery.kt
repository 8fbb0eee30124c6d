package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OrderInputAdapter2
import app.graphql.adapters.ProfileDataAdapter
import app.graphql.input.BillStatus
import java.io.IOException

/**
 * Operation that fetches one courier order by orderId. Equality and hashing depend only on
 * orderId, so two instances built for the same order are interchangeable wherever operations are
 * compared or kept in hashed collections.
 */
class CaltaVanDetailsQuery(
    val orderId: String
) : Operation<CaltaVanDetailsQuery.Data2> {

    /**
     * Fixed identifier returned alongside name(). It is a constant, so it stays the same when
     * document() changes unless it is edited here as well.
     */
    override fun id() = "3b07aee9960a58a4c24ba309b48c5746a1f36bbee56f9caae4a962f0d915ba96"
    override fun name() = "CaltaVanDetails"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun document() = Companion.queryDocument()

    /**
     * Writing goes through the given JsonWriter, so any IOException it raises reaches the caller
     * unchanged.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing the variables is left entirely to OrderInputAdapter2, which receives this
        // operation and so can read orderId.
        OrderInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The result is parsed by ProfileDataAdapter wrapped by Adapters.d, so the shape of Data2 is
     * defined there, not in this class.
     */
    override fun adapter(): Adapter<Data2> = ProfileDataAdapter.obj()

    override fun toString() = "CaltaVanDetailsQuery(orderId=$orderId)"

    /**
     * Must stay consistent with hashCode below. Both use orderId only, so adding a field to one
     * means adding it to the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaltaVanDetailsQuery) return false
        if (orderId != other.orderId) return false
        return true
    }

    override fun hashCode() = orderId.hashCode()

    /**
     * A null path is allowed and hashes to 0, so an image with no path still compares and hashes
     * normally.
     */
    class Image2(
        val path: String?,
    ) {
        override fun toString() = "Image2(path=$path)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image2) return false
            if (path != other.path) return false
            return true
        }

        // Null path hashes to 0, matching equals, where two null paths are equal.
        override fun hashCode() = path?.hashCode() ?: 0
    }

    class Access(
        val isEnabled: Boolean,
        val label: String?,
        val labelColor: String?,
    ) {
        override fun toString() = "Access(isEnabled=$isEnabled, label=$label, labelColor=$labelColor)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Access) return false
            if (isEnabled != other.isEnabled) return false
            if (label != other.label) return false
            if (labelColor != other.labelColor) return false
            return true
        }

        /**
         * Standard 31-multiplier fold over the fields in declaration order. Each null field adds
         * 0. For example, isEnabled=false with both labels null gives false.hashCode() * 961.
         */
        override fun hashCode(): Int {
            var result = isEnabled.hashCode()
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (labelColor?.hashCode() ?: 0)
            return result
        }
    }

    class AnalyticsData(
        val mainCategory: CategoryRef,
        val serviceType: ServiceType2,
    ) {
        override fun toString() = "AnalyticsData(mainCategory=$mainCategory, serviceType=$serviceType)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnalyticsData) return false
            if (mainCategory != other.mainCategory) return false
            if (serviceType != other.serviceType) return false
            return true
        }

        /**
         * Both parts are non-null, so no null guard is needed. The result depends on the hashCode
         * of CategoryRef and ServiceType2.
         */
        override fun hashCode(): Int {
            var result = mainCategory.hashCode()
            result = 31 * result + serviceType.hashCode()
            return result
        }
    }

    /**
     * All labels are non-null, so a response missing any of them cannot produce this object.
     * invoiceImageMaxLimit is the only numeric field.
     */
    class AttachInvoiceLabels(
        val addImage: String,
        val addMoreImages: String,
        val attachment: String,
        val attachmentInstruction: String,
        val body1: String,
        val body2: String,
        val confirmationBtn: String,
        val invoiceImageMaxLimit: Int,
        val title: String,
    ) {
        override fun toString() =
            "AttachInvoiceLabels(addImage=$addImage, addMoreImages=$addMoreImages, attachment=$attachment, attachmentInstruction=$attachmentInstruction, body1=$body1, body2=$body2, confirmationBtn=$confirmationBtn, invoiceImageMaxLimit=$invoiceImageMaxLimit, title=$title)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttachInvoiceLabels) return false
            if (addImage != other.addImage) return false
            if (addMoreImages != other.addMoreImages) return false
            if (attachment != other.attachment) return false
            if (attachmentInstruction != other.attachmentInstruction) return false
            if (body1 != other.body1) return false
            if (body2 != other.body2) return false
            if (confirmationBtn != other.confirmationBtn) return false
            if (invoiceImageMaxLimit != other.invoiceImageMaxLimit) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            var result = addImage.hashCode()
            result = 31 * result + addMoreImages.hashCode()
            result = 31 * result + attachment.hashCode()
            result = 31 * result + attachmentInstruction.hashCode()
            result = 31 * result + body1.hashCode()
            result = 31 * result + body2.hashCode()
            result = 31 * result + confirmationBtn.hashCode()
            result = 31 * result + invoiceImageMaxLimit.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }
    }

    /**
     * Every field is nullable, so each absent value in the response maps to null instead of
     * failing. Consumers must handle null for any cost, the status and the image.
     */
    class Bill(
        val companyAddress: String?,
        val companyName: String?,
        val deliveryCost: Double?,
        val deliveryCostWithVat: Double?,
        val discountAmount: Double?,
        val invoiceDate: String?,
        val issuer: String?,
        val orderCost: Double?,
        val recruiterDeliveryCost: Double?,
        val recruiterOfferVat: Double?,
        val showVatDetails: Boolean?,
        val status: BillStatus?,
        val submittedOfferVat: Double?,
        val taxNumber: String?,
        val totalCost: Double?,
        val totalDeliveryCost: Double?,
        val totalRecruiterDeliveryCost: Double?,
        val vatAmount: Double?,
        val image: Image2?,
    ) {
        override fun toString() =
            "Bill(companyAddress=$companyAddress, companyName=$companyName, deliveryCost=$deliveryCost, deliveryCostWithVat=$deliveryCostWithVat, discountAmount=$discountAmount, invoiceDate=$invoiceDate, issuer=$issuer, orderCost=$orderCost, recruiterDeliveryCost=$recruiterDeliveryCost, recruiterOfferVat=$recruiterOfferVat, showVatDetails=$showVatDetails, status=$status, submittedOfferVat=$submittedOfferVat, taxNumber=$taxNumber, totalCost=$totalCost, totalDeliveryCost=$totalDeliveryCost, totalRecruiterDeliveryCost=$totalRecruiterDeliveryCost, vatAmount=$vatAmount, image=$image)"

        /**
         * Fields are compared with == in the same order they are hashed below. The nested image is
         * compared through Image2.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bill) return false
            if (companyAddress != other.companyAddress) return false
            if (companyName != other.companyName) return false
            if (deliveryCost != other.deliveryCost) return false
            if (deliveryCostWithVat != other.deliveryCostWithVat) return false
            if (discountAmount != other.discountAmount) return false
            if (invoiceDate != other.invoiceDate) return false
            if (issuer != other.issuer) return false
            if (orderCost != other.orderCost) return false
            if (recruiterDeliveryCost != other.recruiterDeliveryCost) return false
            if (recruiterOfferVat != other.recruiterOfferVat) return false
            if (showVatDetails != other.showVatDetails) return false
            if (status != other.status) return false
            if (submittedOfferVat != other.submittedOfferVat) return false
            if (taxNumber != other.taxNumber) return false
            if (totalCost != other.totalCost) return false
            if (totalDeliveryCost != other.totalDeliveryCost) return false
            if (totalRecruiterDeliveryCost != other.totalRecruiterDeliveryCost) return false
            if (vatAmount != other.vatAmount) return false
            if (image != other.image) return false
            return true
        }

        /**
         * Each nullable field adds 0 when null. An all-null Bill therefore hashes to 0, the same
         * as any other all-null instance, which is consistent with equals.
         */
        override fun hashCode(): Int {
            var result = companyAddress?.hashCode() ?: 0
            result = 31 * result + (companyName?.hashCode() ?: 0)
            result = 31 * result + (deliveryCost?.hashCode() ?: 0)
            result = 31 * result + (deliveryCostWithVat?.hashCode() ?: 0)
            result = 31 * result + (discountAmount?.hashCode() ?: 0)
            result = 31 * result + (invoiceDate?.hashCode() ?: 0)
            result = 31 * result + (issuer?.hashCode() ?: 0)
            result = 31 * result + (orderCost?.hashCode() ?: 0)
            result = 31 * result + (recruiterDeliveryCost?.hashCode() ?: 0)
            result = 31 * result + (recruiterOfferVat?.hashCode() ?: 0)
            result = 31 * result + (showVatDetails?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (submittedOfferVat?.hashCode() ?: 0)
            result = 31 * result + (taxNumber?.hashCode() ?: 0)
            result = 31 * result + (totalCost?.hashCode() ?: 0)
            result = 31 * result + (totalDeliveryCost?.hashCode() ?: 0)
            result = 31 * result + (totalRecruiterDeliveryCost?.hashCode() ?: 0)
            result = 31 * result + (vatAmount?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            return result
        }
    }

    class Bonus(
        val currency: String,
        val selectedBonus: Int,
    ) {
        override fun toString() = "Bonus(currency=$currency, selectedBonus=$selectedBonus)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bonus) return false
            if (currency != other.currency) return false
            if (selectedBonus != other.selectedBonus) return false
            return true
        }

        /**
         * selectedBonus is a plain Int, so its hash is its own value. Example: currency hash h and
         * bonus 5 give 31*h + 5.
         */
        override fun hashCode(): Int {
            var result = currency.hashCode()
            result = 31 * result + selectedBonus.hashCode()
            return result
        }
    }

    class Branch(
        val name: String,
    ) {
        override fun toString() = "Branch(name=$name)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Branch) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode() = name.hashCode()
    }

    /**
     * The profile picture is the only optional field. id, fullName and averageRating must be
     * present.
     */
    class Buyer(
        val id: String,
        val fullName: String,
        val averageRating: Double,
        val profilePic: String?,
    ) {
        override fun toString() =
            "Buyer(id=$id, fullName=$fullName, averageRating=$averageRating, profilePic=$profilePic)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Buyer) return false
            if (id != other.id) return false
            if (fullName != other.fullName) return false
            // compareTo, not ==, so that two NaN ratings count as equal and 0.0 differs from -0.0.
            // This matches Double.hashCode below, which keeps equal buyers at equal hashes.
            // Switching to == would break that.
            if (averageRating.compareTo(other.averageRating) != 0) return false
            if (profilePic != other.profilePic) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + fullName.hashCode()
            // Double.hashCode agrees with the compareTo-based equality above, so NaN ratings hash
            // alike and 0.0 and -0.0 may hash apart.
            result = 31 * result + averageRating.hashCode()
            result = 31 * result + (profilePic?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Both counts are nullable, so a missing rating on either side is kept distinct from a rating
     * of 0.
     */
    class BuyerReceivedRatings(
        val byBuyer: Int?,
        val byCourier: Int?,
    ) {
        override fun toString() = "BuyerReceivedRatings(byBuyer=$byBuyer, byCourier=$byCourier)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BuyerReceivedRatings) return false
            if (byBuyer != other.byBuyer) return false
            if (byCourier != other.byCourier) return false
            return true
        }

        /**
         * A null byBuyer and a 0 byBuyer both add 0 here. Such objects collide in hash but still
         * differ in equals, which is allowed.
         */
        override fun hashCode(): Int {
            var result = byBuyer?.hashCode() ?: 0
            result = 31 * result + (byCourier?.hashCode() ?: 0)
            return result
        }
    }

    class Chat(
        val title: String,
    ) {
        override fun toString() = "Chat(title=$title)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Chat) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode() = title.hashCode()
    }

    /**
     * Both fields are optional. A null option is a third state, separate from true and false.
     */
    class ChosenPaymentOption(
        val alert: String?,
        val option: Boolean?,
    ) {
        override fun toString() = "ChosenPaymentOption(alert=$alert, option=$option)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChosenPaymentOption) return false
            if (alert != other.alert) return false
            if (option != other.option) return false
            return true
        }

        override fun hashCode(): Int {
            var result = alert?.hashCode() ?: 0
            result = 31 * result + (option?.hashCode() ?: 0)
            return result
        }
    }

}
