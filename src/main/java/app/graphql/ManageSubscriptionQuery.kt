/*
 * Describes one GraphQL query that sends a subscription plan ID and a screen name and reads back
 * four top-level results: an invoice button, cancellation labels, subscription info and a
 * manage-subscription block. The outer class holds the two variables and implements the Apollo
 * Query contract. document() and id() give the query text and its identifier, serializeVariables
 * hands the variables to SubscriptionInputAdapter, and adapter() supplies the parser that turns
 * the response into Data2. The nested classes form a tree of value holders that mirrors the
 * selection set, each with field-by-field equals, a 31-multiplier hashCode and a readable
 * toString. Every property is a val, so instances can be shared and used as map or set keys.
 */
package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.SubscriptionInputAdapter
import app.graphql.adapters.SubscriptionManagementAdapter

/**
 * Both variables are non-null because the query text declares them as ID! and String!. Equality
 * and hashing depend on these two values alone, so two instances built with the same plan ID and
 * screen name are interchangeable.
 */
class ManageSubscriptionQuery(
  val userSubscriptionPlanId: String,
  val screenName: String,
) : Query<ManageSubscriptionQuery.Data2> {
  /**
   * Returns the companion constant unchanged, so the value does not depend on the variables.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Every instance returns the same text; the variable values travel separately through
   * serializeVariables.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Describes the root of the response as a field named data of object type Query, with no
   * arguments or sub-selections attached here.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun name(): String = OPERATION_NAME

  /**
   * The whole query instance is passed on, so SubscriptionInputAdapter decides what is written,
   * not this method. customScalarAdapters is forwarded unchanged.
   */
  override fun serializeVariables(jsonWriter: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    SubscriptionInputAdapter.toJson(jsonWriter, customScalarAdapters, this)
  }

  /**
   * In the Apollo API, obj(false) wraps the field adapter so it reads a JSON object straight from
   * the stream without buffering it first. The parsed result is a Data2.
   */
  override fun adapter(): Adapter<Data2> = SubscriptionManagementAdapter.obj(false)

  /**
   * Checks identity first as a shortcut, then the type, then each variable in declaration order,
   * and returns false at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is ManageSubscriptionQuery) {
      return false
    }

    if (this.userSubscriptionPlanId != other.userSubscriptionPlanId) {
      return false
    }

    if (this.screenName != other.screenName) {
      return false
    }

    return true
  }

  /**
   * Combines the two string hashes as h(planId) * 31 + h(screenName), which keeps it consistent
   * with equals. For planId "a" and screenName "b" this gives 97 * 31 + 98 = 3105. Int arithmetic
   * wraps silently on overflow.
   */
  override fun hashCode(): Int {
    var result = userSubscriptionPlanId.hashCode()
    result = result * 31 + screenName.hashCode()
    return result
  }

  /**
   * Includes both variable values verbatim, so logging a query shows the plan ID and the screen
   * name.
   */
  override fun toString(): String =
      "ManageSubscriptionQuery(userSubscriptionPlanId=$userSubscriptionPlanId, screenName=$screenName)"

  /**
   * Root result with one property per top-level field in OPERATION_DOCUMENT, in the same order.
   * All four are non-null, so a response that lacks any of them has no representation in this
   * type.
   */
  class Data2(
    val subscriptionInvoiceButton: SubscriptionInvoiceButton,
    val subscriptionCancelationLabels: SubscriptionCancelationLabels,
    val subscriptionInfo: SubscriptionInfo,
    val manageSubscription: ManageSubscription,
  ) : Query.Data {
    /**
     * Compares the four nested results with their own equals, so two Data2 values are equal only
     * when the whole response tree matches.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data2) {
        return false
      }

      if (this.subscriptionInvoiceButton != other.subscriptionInvoiceButton) {
        return false
      }

      if (this.subscriptionCancelationLabels != other.subscriptionCancelationLabels) {
        return false
      }

      if (this.subscriptionInfo != other.subscriptionInfo) {
        return false
      }

      if (this.manageSubscription != other.manageSubscription) {
        return false
      }

      return true
    }

    /**
     * Folds the four child hashes from left to right with multiplier 31. Reordering these lines
     * changes the hash values but keeps them consistent with equals.
     */
    override fun hashCode(): Int {
      var result = subscriptionInvoiceButton.hashCode()
      result = result * 31 + subscriptionCancelationLabels.hashCode()
      result = result * 31 + subscriptionInfo.hashCode()
      result = result * 31 + manageSubscription.hashCode()
      return result
    }

    override fun toString(): String =
        "Data(subscriptionInvoiceButton=$subscriptionInvoiceButton, subscriptionCancelationLabels=$subscriptionCancelationLabels, subscriptionInfo=$subscriptionInfo, manageSubscription=$manageSubscription)"
  }

  /**
   * Holds the fields selected under subscriptionInvoiceButton. icon and url are nullable, unlike
   * the colour and label strings.
   */
  class SubscriptionInvoiceButton(
    val bgColor: String,
    val color: String,
    val icon: String?,
    val label: String,
    val url: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is SubscriptionInvoiceButton) {
        return false
      }

      if (this.bgColor != other.bgColor) {
        return false
      }

      if (this.color != other.color) {
        return false
      }

      if (this.icon != other.icon) {
        return false
      }

      if (this.label != other.label) {
        return false
      }

      if (this.url != other.url) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = bgColor.hashCode()
      result = result * 31 + color.hashCode()
      // For a nullable receiver, Kotlin's hashCode returns 0 on null. A button with no icon
      // therefore adds 0 at this step instead of throwing, and the same holds for url below.
      result = result * 31 + icon.hashCode()
      result = result * 31 + label.hashCode()
      result = result * 31 + url.hashCode()
      return result
    }

    override fun toString(): String =
        "SubscriptionInvoiceButton(bgColor=$bgColor, color=$color, icon=$icon, label=$label, url=$url)"
  }

  /**
   * Cancellation texts fetched by screenName. The nested CancelButton is compared and hashed
   * through its own methods.
   */
  class SubscriptionCancelationLabels(
    val title: String,
    val icon: String,
    val labelTitle: String,
    val cancelButton: CancelButton,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is SubscriptionCancelationLabels) {
        return false
      }

      if (this.title != other.title) {
        return false
      }

      if (this.icon != other.icon) {
        return false
      }

      if (this.labelTitle != other.labelTitle) {
        return false
      }

      if (this.cancelButton != other.cancelButton) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = title.hashCode()
      result = result * 31 + icon.hashCode()
      result = result * 31 + labelTitle.hashCode()
      result = result * 31 + cancelButton.hashCode()
      return result
    }

    override fun toString(): String =
        "SubscriptionCancelationLabels(title=$title, icon=$icon, labelTitle=$labelTitle, cancelButton=$cancelButton)"
  }

  /**
   * Three required strings. equals compares them in declaration order, and hashCode combines them
   * in the same order.
   */
  class CancelButton(
    val label: String,
    val color: String,
    val bgColor: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is CancelButton) {
        return false
      }

      if (this.label != other.label) {
        return false
      }

      if (this.color != other.color) {
        return false
      }

      if (this.bgColor != other.bgColor) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = label.hashCode()
      result = result * 31 + color.hashCode()
      result = result * 31 + bgColor.hashCode()
      return result
    }

    override fun toString(): String = "CancelButton(label=$label, color=$color, bgColor=$bgColor)"
  }

  /**
   * renewal is a non-null Boolean, so its hash comes from Boolean.hashCode rather than from a
   * string hash.
   */
  class SubscriptionInfo(
    val subscriptionDetail: SubscriptionDetail,
    val renewal: Boolean,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is SubscriptionInfo) {
        return false
      }

      if (this.subscriptionDetail != other.subscriptionDetail) {
        return false
      }

      if (this.renewal != other.renewal) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = subscriptionDetail.hashCode()
      // On the JVM, Boolean hashes are 1231 for true and 1237 for false. With a detail hash of 1
      // and renewal true, this yields 1 * 31 + 1231 = 1262.
      result = result * 31 + renewal.hashCode()
      return result
    }

    override fun toString(): String =
        "SubscriptionInfo(subscriptionDetail=$subscriptionDetail, renewal=$renewal)"
  }

  /**
   * Wraps a single endDate string. The value is kept exactly as received, and no date parsing
   * happens here.
   */
  class SubscriptionDetail(
    val endDate: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is SubscriptionDetail) {
        return false
      }

      if (this.endDate != other.endDate) {
        return false
      }

      return true
    }

    /**
     * With only one field, the hash is just the string hash of endDate.
     */
    override fun hashCode(): Int {
      var result = endDate.hashCode()
      return result
    }

    override fun toString(): String = "SubscriptionDetail(endDate=$endDate)"
  }

  /**
   * note is the only nullable child here. detail is required, even though each of its three rows
   * may be null.
   */
  class ManageSubscription(
    val bottomDesc: BottomDesc,
    val bottomTitle: BottomTitle,
    val makeOrderButton: MakeOrderButton,
    val note: Note?,
    val detail: Detail,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is ManageSubscription) {
        return false
      }

      if (this.bottomDesc != other.bottomDesc) {
        return false
      }

      if (this.bottomTitle != other.bottomTitle) {
        return false
      }

      if (this.makeOrderButton != other.makeOrderButton) {
        return false
      }

      // The comparison is null-safe: two absent notes are equal, and a null note never equals a
      // present one.
      if (this.note != other.note) {
        return false
      }

      if (this.detail != other.detail) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = bottomDesc.hashCode()
      result = result * 31 + bottomTitle.hashCode()
      result = result * 31 + makeOrderButton.hashCode()
      // A null note contributes 0 here, so a block without a note hashes the same as one whose
      // Note hash happens to be 0.
      result = result * 31 + note.hashCode()
      result = result * 31 + detail.hashCode()
      return result
    }

    override fun toString(): String =
        "ManageSubscription(bottomDesc=$bottomDesc, bottomTitle=$bottomTitle, makeOrderButton=$makeOrderButton, note=$note, detail=$detail)"
  }

  /**
   * BottomDesc, BottomTitle and Note share the same color and label shape but are separate
   * classes. Because equals checks the exact type, an instance of one never equals an instance of
   * another, even when the strings are identical.
   */
  class BottomDesc(
    val color: String,
    val label: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is BottomDesc) {
        return false
      }

      if (this.color != other.color) {
        return false
      }

      if (this.label != other.label) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = color.hashCode()
      result = result * 31 + label.hashCode()
      return result
    }

    override fun toString(): String = "BottomDesc(color=$color, label=$label)"
  }

  class BottomTitle(
    val color: String,
    val label: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is BottomTitle) {
        return false
      }

      if (this.color != other.color) {
        return false
      }

      if (this.label != other.label) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = color.hashCode()
      result = result * 31 + label.hashCode()
      return result
    }

    override fun toString(): String = "BottomTitle(color=$color, label=$label)"
  }

  /**
   * Required colours and label for the order button. All three take part in equals and hashCode.
   */
  class MakeOrderButton(
    val bgColor: String,
    val color: String,
    val label: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is MakeOrderButton) {
        return false
      }

      if (this.bgColor != other.bgColor) {
        return false
      }

      if (this.color != other.color) {
        return false
      }

      if (this.label != other.label) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = bgColor.hashCode()
      result = result * 31 + color.hashCode()
      result = result * 31 + label.hashCode()
      return result
    }

    override fun toString(): String = "MakeOrderButton(bgColor=$bgColor, color=$color, label=$label)"
  }

  /**
   * Present only when the response carries a note, since ManageSubscription allows null for this
   * child.
   */
  class Note(
    val color: String,
    val label: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Note) {
        return false
      }

      if (this.color != other.color) {
        return false
      }

      if (this.label != other.label) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = color.hashCode()
      result = result * 31 + label.hashCode()
      return result
    }

    override fun toString(): String = "Note(color=$color, label=$label)"
  }

  /**
   * Any of the three rows may be null. equals treats a null row as its own value, and hashCode
   * counts it as 0.
   */
  class Detail(
    val status: Status?,
    val validity: Validity?,
    val nextPayment: NextPayment?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Detail) {
        return false
      }

      if (this.status != other.status) {
        return false
      }

      if (this.validity != other.validity) {
        return false
      }

      if (this.nextPayment != other.nextPayment) {
        return false
      }

      return true
    }

    /**
     * When all three rows are null the steps give 0, then 0 * 31 + 0 = 0, then 0 * 31 + 0 = 0.
     */
    override fun hashCode(): Int {
      var result = status.hashCode()
      result = result * 31 + validity.hashCode()
      result = result * 31 + nextPayment.hashCode()
      return result
    }

    override fun toString(): String =
        "Detail(status=$status, validity=$validity, nextPayment=$nextPayment)"
  }

  /**
   * Status is the only row with a valueColor. value and valueColor are optional, while color and
   * label are always present.
   */
  class Status(
    val color: String,
    val label: String,
    val value: String?,
    val valueColor: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Status) {
        return false
      }

      if (this.color != other.color) {
        return false
      }

      if (this.label != other.label) {
        return false
      }

      if (this.value != other.value) {
        return false
      }

      if (this.valueColor != other.valueColor) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = color.hashCode()
      result = result * 31 + label.hashCode()
      result = result * 31 + value.hashCode()
      result = result * 31 + valueColor.hashCode()
      return result
    }

    override fun toString(): String =
        "Status(color=$color, label=$label, value=$value, valueColor=$valueColor)"
  }

  /**
   * Validity and NextPayment have the same three fields but are separate types, so equals on one
   * never matches the other.
   */
  class Validity(
    val color: String,
    val label: String,
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Validity) {
        return false
      }

      if (this.color != other.color) {
        return false
      }

      if (this.label != other.label) {
        return false
      }

      if (this.value != other.value) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = color.hashCode()
      result = result * 31 + label.hashCode()
      result = result * 31 + value.hashCode()
      return result
    }

    override fun toString(): String =
        "Validity(color=$color, label=$label, value=$value)"
  }

  class NextPayment(
    val color: String,
    val label: String,
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is NextPayment) {
        return false
      }

      if (this.color != other.color) {
        return false
      }

      if (this.label != other.label) {
        return false
      }

      if (this.value != other.value) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = color.hashCode()
      result = result * 31 + label.hashCode()
      result = result * 31 + value.hashCode()
      return result
    }

    override fun toString(): String =
        "NextPayment(color=$color, label=$label, value=$value)"
  }

  /**
   * Constants shared by every instance. id(), document() and name() return them directly.
   */
  companion object {
    /**
     * Declared with a getter rather than const. Each dollar sign is escaped so Kotlin does not
     * read $userSubscriptionPlanId as a string template, which leaves literal GraphQL variable
     * references in the text. The selected fields match the nested classes one to one, so a field
     * added here needs a matching property above.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query ManageSubscription(\$userSubscriptionPlanId: ID!, \$screenName: String!) { subscriptionInvoiceButton(userSubscriptionPlanId: \$userSubscriptionPlanId) { bgColor color icon label url } subscriptionCancelationLabels(screenName: \$screenName) { title icon labelTitle cancelButton { label color bgColor } } subscriptionInfo { subscriptionDetail { endDate } renewal } manageSubscription(userSubscriptionPlanId: \$userSubscriptionPlanId) { bottomDesc { color label } bottomTitle { color label } makeOrderButton { bgColor color label } note { color label } detail { status { color label value valueColor } validity { color label value } nextPayment { color label value } } } }"

    /**
     * A compile-time constant that id() returns as is. Nothing in this class derives or checks its
     * content.
     */
    const val OPERATION_ID: String =
        "197205432afe230bcf2577022d30e221d9ef5675628d1510d651ff31d3390aa5"

    /**
     * Matches the operation name written after the query keyword in OPERATION_DOCUMENT. name()
     * returns it.
     */
    const val OPERATION_NAME: String = "ManageSubscription"
  }
}
