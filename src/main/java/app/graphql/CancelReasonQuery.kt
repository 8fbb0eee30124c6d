/*
 * Describes the CancelReason GraphQL query for Apollo Kotlin: a query object holding two
 * variables, nested immutable result classes that mirror the selection set, and the operation
 * details Apollo reads. When the query runs, Apollo writes reasonType and orderId through
 * serializeVariables, sends the operation, and parses the response through adapter() into a Data
 * tree. The result classes carry only value semantics: equals compares every property, hashCode
 * folds the properties with factor 31, and toString lists them. Property names and nesting follow
 * the field names in document(), so changes to either have to be made together.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CancelReasonAdapter
import app.graphql.adapters.OrderLabelsAdapter2
import app.graphql.input.CancelReasonSort
import java.io.IOException

/**
 * Both variables are non-null, matching the CancelReasonSort! and ID! declarations in document(),
 * and both take part in equality.
 */
class CancelReasonQuery(
  val reasonType: CancelReasonSort,
  val orderId: String
) : Query<CancelReasonQuery.Data> {

  /**
   * Two queries are equal when both variables match, whatever the instance; no response data takes
   * part.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CancelReasonQuery) return false
    return reasonType == other.reasonType && orderId == other.orderId
  }

  /**
   * Folds the two variable hashes with factor 31, so hashes 2 and 5 give 2*31+5 = 67; Int overflow
   * wraps silently rather than failing.
   */
  override fun hashCode(): Int = reasonType.hashCode() * 31 + orderId.hashCode()

  override fun toString(): String =
      "CancelReasonQuery(reasonType=$reasonType, orderId=$orderId)"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing the variables is handed to CancelReasonAdapter with this query as the value, so the
    // shape of the variables JSON is decided there, not in this class.
    CancelReasonAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Root of the response: order is nullable, so a null order still yields a Data, while labels is
   * non-null.
   */
  class Data(
    val order: Order?,
    val labels: Labels
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return order == other.order && labels == other.labels
    }

    /**
     * A null order contributes 0, so with labels hashing to 7 the result is 0*31+7 = 7.
     */
    override fun hashCode(): Int = (order?.hashCode() ?: 0) * 31 + labels.hashCode()

    override fun toString(): String = "Data(order=$order, labels=$labels)"
  }

  /**
   * Equality uses the List's own equals, which compares elements in order, so the same reasons in
   * another order are unequal.
   */
  class Order(
    val cancelReasons: List<CancelReason>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Order) return false
      return cancelReasons == other.cancelReasons
    }

    override fun hashCode(): Int = cancelReasons.hashCode()

    override fun toString(): String = "Order(cancelReasons=$cancelReasons)"
  }

  /**
   * One reason as selected in document(): code and id are non-null, while actionCode and the three
   * reason texts may be null.
   */
  class CancelReason(
    val actionCode: String?,
    val code: String,
    val id: String,
    val reason: String?,
    val reasonDetail: String?,
    val reasonEn: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CancelReason) return false
      return actionCode == other.actionCode && code == other.code && id == other.id && reason ==
          other.reason && reasonDetail == other.reasonDetail && reasonEn == other.reasonEn
    }

    /**
     * Starts from actionCode (0 when null), then for each later property multiplies by 31 and adds
     * its hash, with nulls adding 0; reordering these steps changes every hash value.
     */
    override fun hashCode(): Int {
      var result = actionCode?.hashCode() ?: 0
      result = result * 31 + code.hashCode()
      result = result * 31 + id.hashCode()
      result = result * 31 + (reason?.hashCode() ?: 0)
      result = result * 31 + (reasonDetail?.hashCode() ?: 0)
      result = result * 31 + (reasonEn?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "CancelReason(actionCode=$actionCode, code=$code, id=$id, reason=$reason, reasonDetail=$reasonDetail, reasonEn=$reasonEn)"
  }

  /**
   * Labels and OrderDispatcher are single-field wrappers that reproduce the labels {
   * orderDispatcher { ... } } nesting of the query, each passing equality and hashing to its one
   * child.
   */
  class Labels(
    val orderDispatcher: OrderDispatcher
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Labels) return false
      return orderDispatcher == other.orderDispatcher
    }

    override fun hashCode(): Int = orderDispatcher.hashCode()

    override fun toString(): String = "Labels(orderDispatcher=$orderDispatcher)"
  }

  class OrderDispatcher(
    val cancelReasons: CancelReasons
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OrderDispatcher) return false
      return cancelReasons == other.cancelReasons
    }

    override fun hashCode(): Int = cancelReasons.hashCode()

    override fun toString(): String = "OrderDispatcher(cancelReasons=$cancelReasons)"
  }

  /**
   * Text and styling block selected under labels; every property is non-null, so this class cannot
   * represent a response that leaves any of them out.
   */
  class CancelReasons(
    val positiveButton: PositiveButton,
    val reasonColor: ReasonColor,
    val title: Title,
    val iconUrl: String,
    val subHeader: SubHeader,
    val negativeButton: NegativeButton,
    val header: Header,
    val bestOfferTitle: BestOfferTitle
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CancelReasons) return false
      return positiveButton == other.positiveButton && reasonColor == other.reasonColor && title ==
          other.title && iconUrl == other.iconUrl && subHeader == other.subHeader &&
          negativeButton == other.negativeButton && header == other.header && bestOfferTitle ==
          other.bestOfferTitle
    }

    /**
     * Uses the same fold as CancelReason: it starts from positiveButton's hash and multiplies by
     * 31 and adds for each of the seven other properties, recursing into each nested class's own
     * hashCode.
     */
    override fun hashCode(): Int {
      var result = positiveButton.hashCode()
      result = result * 31 + reasonColor.hashCode()
      result = result * 31 + title.hashCode()
      result = result * 31 + iconUrl.hashCode()
      result = result * 31 + subHeader.hashCode()
      result = result * 31 + negativeButton.hashCode()
      result = result * 31 + header.hashCode()
      result = result * 31 + bestOfferTitle.hashCode()
      return result
    }

    override fun toString(): String =
        "CancelReasons(positiveButton=$positiveButton, reasonColor=$reasonColor, title=$title, iconUrl=$iconUrl, subHeader=$subHeader, negativeButton=$negativeButton, header=$header, bestOfferTitle=$bestOfferTitle)"
  }

  /**
   * The five colors and label are kept as the strings received, with no parsing or validation
   * here.
   */
  class PositiveButton(
    val bgNormalColor: String,
    val bgSelectedColor: String,
    val color: String,
    val colorSelected: String,
    val label: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PositiveButton) return false
      return bgNormalColor == other.bgNormalColor && bgSelectedColor == other.bgSelectedColor &&
          color == other.color && colorSelected == other.colorSelected && label == other.label
    }

    override fun hashCode(): Int {
      var result = bgNormalColor.hashCode()
      result = result * 31 + bgSelectedColor.hashCode()
      result = result * 31 + color.hashCode()
      result = result * 31 + colorSelected.hashCode()
      result = result * 31 + label.hashCode()
      return result
    }

    override fun toString(): String =
        "PositiveButton(bgNormalColor=$bgNormalColor, bgSelectedColor=$bgSelectedColor, color=$color, colorSelected=$colorSelected, label=$label)"
  }

  /**
   * Only deselectedColor is requested with the reasonType argument in document(); selectedColor is
   * requested without arguments.
   */
  class ReasonColor(
    val deselectedColor: String,
    val selectedColor: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReasonColor) return false
      return deselectedColor == other.deselectedColor && selectedColor == other.selectedColor
    }

    override fun hashCode(): Int = deselectedColor.hashCode() * 31 + selectedColor.hashCode()

    override fun toString(): String =
        "ReasonColor(deselectedColor=$deselectedColor, selectedColor=$selectedColor)"
  }

  class Title(
    val color: String,
    val label: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Title) return false
      return color == other.color && label == other.label
    }

    /**
     * For example, color hash 97 and label hash 98 give 97*31+98 = 3105; SubHeader, Header and
     * BestOfferTitle use the same two-field fold.
     */
    override fun hashCode(): Int = color.hashCode() * 31 + label.hashCode()

    override fun toString(): String = "Title(color=$color, label=$label)"
  }

  class SubHeader(
    val labelColor: String,
    val label: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubHeader) return false
      return labelColor == other.labelColor && label == other.label
    }

    override fun hashCode(): Int = labelColor.hashCode() * 31 + label.hashCode()

    override fun toString(): String = "SubHeader(labelColor=$labelColor, label=$label)"
  }

  class NegativeButton(
    val labelColor: String,
    val label: String,
    val bgColor: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NegativeButton) return false
      return labelColor == other.labelColor && label == other.label && bgColor == other.bgColor
    }

    /**
     * Three-field fold written inline as (labelColor*31 + label)*31 + bgColor, the same result as
     * the step-by-step form used in CancelReasons.
     */
    override fun hashCode(): Int = (labelColor.hashCode() * 31 + label.hashCode()) * 31 +
        bgColor.hashCode()

    override fun toString(): String =
        "NegativeButton(labelColor=$labelColor, label=$label, bgColor=$bgColor)"
  }

  class Header(
    val labelColor: String,
    val label: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Header) return false
      return labelColor == other.labelColor && label == other.label
    }

    override fun hashCode(): Int = labelColor.hashCode() * 31 + label.hashCode()

    override fun toString(): String = "Header(labelColor=$labelColor, label=$label)"
  }

  class BestOfferTitle(
    val label: String,
    val color: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BestOfferTitle) return false
      return label == other.label && color == other.color
    }

    override fun hashCode(): Int = label.hashCode() * 31 + color.hashCode()

    override fun toString(): String = "BestOfferTitle(label=$label, color=$color)"
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string template.
     * $reasonType is used twice, for order.cancelReasons and for reasonColor.deselectedColor, so
     * one variable drives both.
     */
    fun document(): String =
        "query CancelReason(${'$'}reasonType: CancelReasonSort!, ${'$'}orderId: ID!) { order(id: ${'$'}orderId) { cancelReasons(reasonType: ${'$'}reasonType) { actionCode code id reason reasonDetail reasonEn } } labels { orderDispatcher { cancelReasons { positiveButton { bgNormalColor bgSelectedColor color colorSelected label } reasonColor { deselectedColor(reasonType: ${'$'}reasonType) selectedColor } title { color label } iconUrl subHeader { labelColor label } negativeButton { labelColor label bgColor } header { labelColor label } bestOfferTitle { label color } } } } }"
  }

  /**
   * Apollo parses the response through this adapter; obj() wraps it as an object adapter producing
   * the Data tree.
   */
  override fun adapter(): Adapter<Data> = OrderLabelsAdapter2.obj()

  /**
   * Meets the Query interface by returning the companion's text, which can also be read without a
   * query instance.
   */
  override fun document(): String = Companion.document()

  /**
   * Fixed operation identifier, which Apollo can send to name the operation, for example with
   * persisted queries. Nothing here derives it from document(), so editing the query text leaves
   * it unchanged.
   */
  override fun id(): String = "5dfe4450853c152d1052f2eda11f865f71cd0a8a358ce29208d4828f74e455fc"

  /**
   * Operation name, the same as the name after query in document().
   */
  override fun name(): String = "CancelReason"

  /**
   * Describes the response root to Apollo as a field named data of object type Query, built afresh
   * on each call with no arguments or selections attached.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
}
