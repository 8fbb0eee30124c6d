/*
 * Defines the PaymentOptions query, whose only state is the type string sent as the non-null $type
 * variable. serializeVariables passes the query to TypeInputAdapter, document() supplies the text,
 * and the adapter from MeAdapter8 builds PaymentOptionsQueryData from the reply. That data nests a
 * nullable PaymentOptionsMe, which holds one PaymentOptionsNode carrying lists of saved cards,
 * brand icons and payment options, plus limits and message strings. Each nested class overrides
 * equals, hashCode and toString by hand, comparing fields in constructor order; the multi-field
 * ones fold hashes with a factor of 31.
 */
package app.graphql




import app.graphql.adapters.MeAdapter8
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.TypeInputAdapter

/**
 * Two queries with the same type string are equal and hash alike, since type is the only field
 * read.
 */
class PaymentOptionsQuery(
  val type: String,
) : Query<PaymentOptionsQuery.PaymentOptionsQueryData> {
  // Writes the query variables.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ): Unit = TypeInputAdapter.toJson(writer, customScalarAdapters, this)

  // Adapter that reads the response data.
  override fun adapter(): Adapter<PaymentOptionsQueryData> = MeAdapter8.obj()

  // Query document sent to the server.
  override fun document(): String = PaymentOptionsQueryDocument.getDocument()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is PaymentOptionsQuery) {
      return false
    }

    if (type != other.type) {
      return false
    }

    return true
  }

  override fun hashCode(): Int = type.hashCode()

  /**
   * Constant across instances; it does not change with type.
   */
  override fun id(): String = "0a5806074c02ad0296ed2d49558c5378b8bb6be1120f30e2087205948a5cc9b4"

  override fun name(): String = "PaymentOptions"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun toString(): String = "PaymentOptionsQuery(type=$type)"

  companion object PaymentOptionsQueryDocument {
    /**
     * The selected fields appear in the same order as the constructor parameters of
     * PaymentOptionsNode, PaymentOptionsCard, PaymentOptionsIcon and PaymentOptionsOption; ${"$"}
     * yields a literal dollar sign rather than a Kotlin template.
     */
    fun getDocument(): String =
      "query PaymentOptions(${"$"}type: String!) { me { paymentOptions(type: ${"$"}type) { cards { brand cardToken expiryMonth expiryYear id isDefault lastDigits provider isRecurring isExpired } creditcardAcceptedCards creditcardSupportedCountries errorMessageMax errorMessageMin errorMessageUnsupportedCard icons { brand icon } maxLimit minLimit options { id isDefault optionName paymentIconUrl showInNewOrder showOption typeCode } } } }"
  }

  /**
   * me is nullable; two results with a null me are equal, and each hashes to 0.
   */
  class PaymentOptionsQueryData(
    val me: PaymentOptionsMe?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is PaymentOptionsQueryData) {
        return false
      }

      if (me != other.me) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = me.hashCode()

    override fun toString(): String = "Data(me=$me)"
  }

  /**
   * Declared as a data class, yet the explicit equals, hashCode and toString replace the generated
   * ones, while copy and the componentN functions still come from the data modifier. Only id is
   * non-null.
   */
  data class PaymentOptionsCard(
    val brand: String?,
    val cardToken: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val id: String,
    val isDefault: Boolean?,
    val lastDigits: String?,
    val provider: String?,
    val isRecurring: Boolean?,
    val isExpired: Boolean?,
  ) {
    /**
     * Checks all ten fields in constructor order and returns at the first mismatch; a null
     * isDefault is unequal to false.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is PaymentOptionsCard) {
        return false
      }

      if (brand != other.brand) {
        return false
      }

      if (cardToken != other.cardToken) {
        return false
      }

      if (expiryMonth != other.expiryMonth) {
        return false
      }

      if (expiryYear != other.expiryYear) {
        return false
      }

      if (id != other.id) {
        return false
      }

      if (isDefault != other.isDefault) {
        return false
      }

      if (lastDigits != other.lastDigits) {
        return false
      }

      if (provider != other.provider) {
        return false
      }

      if (isRecurring != other.isRecurring) {
        return false
      }

      if (isExpired != other.isExpired) {
        return false
      }

      return true
    }

    /**
     * Starting from 0, each field in constructor order updates tmp to tmp * 31 plus its hash, with
     * null fields adding 0; overflow wraps silently in Int arithmetic, so the result stays
     * deterministic.
     */
    override fun hashCode(): Int {
      var tmp = 0
      tmp = tmp * 31 + brand.hashCode()
      tmp = tmp * 31 + cardToken.hashCode()
      tmp = tmp * 31 + expiryMonth.hashCode()
      tmp = tmp * 31 + expiryYear.hashCode()
      tmp = tmp * 31 + id.hashCode()
      tmp = tmp * 31 + isDefault.hashCode()
      tmp = tmp * 31 + lastDigits.hashCode()
      tmp = tmp * 31 + provider.hashCode()
      tmp = tmp * 31 + isRecurring.hashCode()
      tmp = tmp * 31 + isExpired.hashCode()
      return tmp
    }

    /**
     * Prints under the prefix Card rather than the class name, listing every field, including
     * nulls.
     */
    override fun toString(): String =
        "Card(brand=$brand, " +
        "cardToken=$cardToken, " +
        "expiryMonth=$expiryMonth, " +
        "expiryYear=$expiryYear, " +
        "id=$id, " +
        "isDefault=$isDefault, " +
        "lastDigits=$lastDigits, " +
        "provider=$provider, " +
        "isRecurring=$isRecurring, " +
        "isExpired=$isExpired)"
  }

  /**
   * Both fields are non-null, so equality and hashing never meet null here.
   */
  data class PaymentOptionsIcon(
    val brand: String,
    val icon: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is PaymentOptionsIcon) {
        return false
      }

      if (brand != other.brand) {
        return false
      }

      if (icon != other.icon) {
        return false
      }

      return true
    }

    /**
     * With brand "a" and icon "b", tmp goes from 0 to 97, then to 97 * 31 + 98 = 3105; swapping
     * the two values gives 98 * 31 + 97 = 3135, a different hash.
     */
    override fun hashCode(): Int {
      var tmp = 0
      tmp = tmp * 31 + brand.hashCode()
      tmp = tmp * 31 + icon.hashCode()
      return tmp
    }

    override fun toString(): String = "Icon(brand=$brand, icon=$icon)"
  }

  /**
   * paymentOptions is non-null, so every Me carries exactly one node, and equality and hashing
   * delegate to it.
   */
  class PaymentOptionsMe(
    val paymentOptions: PaymentOptionsNode,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is PaymentOptionsMe) {
        return false
      }

      if (paymentOptions != other.paymentOptions) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = paymentOptions.hashCode()

    override fun toString(): String = "Me(paymentOptions=$paymentOptions)"
  }

  /**
   * Only id is non-null; the flags are Boolean?, so absent, true and false are three distinct
   * states for equality.
   */
  data class PaymentOptionsOption(
    val id: String,
    val isDefault: Boolean?,
    val optionName: String?,
    val paymentIconUrl: String?,
    val showInNewOrder: Boolean?,
    val showOption: Boolean?,
    val typeCode: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is PaymentOptionsOption) {
        return false
      }

      if (id != other.id) {
        return false
      }

      if (isDefault != other.isDefault) {
        return false
      }

      if (optionName != other.optionName) {
        return false
      }

      if (paymentIconUrl != other.paymentIconUrl) {
        return false
      }

      if (showInNewOrder != other.showInNewOrder) {
        return false
      }

      if (showOption != other.showOption) {
        return false
      }

      if (typeCode != other.typeCode) {
        return false
      }

      return true
    }

    /**
     * Uses the same 31-fold as the other multi-field classes, over seven fields; a null field
     * contributes 0, and on the JVM true and false hash to 1231 and 1237, so null differs from
     * both.
     */
    override fun hashCode(): Int {
      var tmp = 0
      tmp = tmp * 31 + id.hashCode()
      tmp = tmp * 31 + isDefault.hashCode()
      tmp = tmp * 31 + optionName.hashCode()
      tmp = tmp * 31 + paymentIconUrl.hashCode()
      tmp = tmp * 31 + showInNewOrder.hashCode()
      tmp = tmp * 31 + showOption.hashCode()
      tmp = tmp * 31 + typeCode.hashCode()
      return tmp
    }

    override fun toString(): String =
        "Option(" +
        "id=$id, " +
        "isDefault=$isDefault, " +
        "optionName=$optionName, " +
        "paymentIconUrl=$paymentIconUrl, " +
        "showInNewOrder=$showInNewOrder, " +
        "showOption=$showOption, " +
        "typeCode=$typeCode)"
  }

  /**
   * Every field is non-null, so the lists may be empty but are never absent; maxLimit and minLimit
   * are plain Int values.
   */
  class PaymentOptionsNode(
    val cards: List<PaymentOptionsCard>,
    val creditcardAcceptedCards: List<String>,
    val creditcardSupportedCountries: List<String>,
    val errorMessageMax: String,
    val errorMessageMin: String,
    val errorMessageUnsupportedCard: String,
    val icons: List<PaymentOptionsIcon>,
    val maxLimit: Int,
    val minLimit: Int,
    val options: List<PaymentOptionsOption>,
  ) {
    /**
     * List fields compare by size and then element by element, in order, using each element's
     * equals, so the same cards in another order make the nodes unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is PaymentOptionsNode) {
        return false
      }

      if (cards != other.cards) {
        return false
      }

      if (creditcardAcceptedCards != other.creditcardAcceptedCards) {
        return false
      }

      if (creditcardSupportedCountries != other.creditcardSupportedCountries) {
        return false
      }

      if (errorMessageMax != other.errorMessageMax) {
        return false
      }

      if (errorMessageMin != other.errorMessageMin) {
        return false
      }

      if (errorMessageUnsupportedCard != other.errorMessageUnsupportedCard) {
        return false
      }

      if (icons != other.icons) {
        return false
      }

      if (maxLimit != other.maxLimit) {
        return false
      }

      if (minLimit != other.minLimit) {
        return false
      }

      if (options != other.options) {
        return false
      }

      return true
    }

    /**
     * Each list hash walks its elements, so hashing a node recomputes the hash of every card, icon
     * and option on each call.
     */
    override fun hashCode(): Int {
      var tmp = 0
      tmp = tmp * 31 + cards.hashCode()
      tmp = tmp * 31 + creditcardAcceptedCards.hashCode()
      tmp = tmp * 31 + creditcardSupportedCountries.hashCode()
      tmp = tmp * 31 + errorMessageMax.hashCode()
      tmp = tmp * 31 + errorMessageMin.hashCode()
      tmp = tmp * 31 + errorMessageUnsupportedCard.hashCode()
      tmp = tmp * 31 + icons.hashCode()
      tmp = tmp * 31 + maxLimit.hashCode()
      tmp = tmp * 31 + minLimit.hashCode()
      tmp = tmp * 31 + options.hashCode()
      return tmp
    }

    /**
     * Nested lists print through each element's toString, so the output expands every Card, Icon
     * and Option.
     */
    override fun toString(): String =
        "PaymentOptions(cards=$cards, " +
        "creditcardAcceptedCards=$creditcardAcceptedCards, " +
        "creditcardSupportedCountries=$creditcardSupportedCountries, " +
        "errorMessageMax=$errorMessageMax, " +
        "errorMessageMin=$errorMessageMin, " +
        "errorMessageUnsupportedCard=$errorMessageUnsupportedCard, " +
        "icons=$icons, " +
        "maxLimit=$maxLimit, " +
        "minLimit=$minLimit, " +
        "options=$options)"
  }
}
