/*
 * Converts one payment options node of PaymentOptionsQuery between JSON and PaymentOptionsNode.
 * The node has ten fields: three object lists, two string lists, three error messages and two
 * integer limits. fromJson fills a nullable local per field as names arrive, in any order, then
 * builds the node once the loop ends; toJson writes every field in the order of RESPONSE_NAMES.
 * Object lists pass each element to PaymentCardAdapter, BrandAdapter or DeliveryOptionAdapter2
 * inside obj().list().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.PaymentOptionsQuery.PaymentOptionsOption
import app.graphql.PaymentOptionsQuery.PaymentOptionsIcon
import app.graphql.PaymentOptionsQuery.PaymentOptionsCard
import app.graphql.PaymentOptionsQuery.PaymentOptionsNode

object PaymentConfigAdapter : Adapter<PaymentOptionsNode> {
    /**
     * Each entry's position is the index selectName returns and the number of its when branch in
     * fromJson, so inserting or reordering a name means renumbering branches 0 to 9.
     */
    private val RESPONSE_NAMES = listOf(
        "cards",
        "creditcardAcceptedCards",
        "creditcardSupportedCountries",
        "errorMessageMax",
        "errorMessageMin",
        "errorMessageUnsupportedCard",
        "icons",
        "maxLimit",
        "minLimit",
        "options",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentOptionsNode {
        var _cards: List<PaymentOptionsCard>? = null
        var _creditcardAcceptedCards: List<String>? = null
        var _creditcardSupportedCountries: List<String>? = null
        var _errorMessageMax: String? = null
        var _errorMessageMin: String? = null
        var _errorMessageUnsupportedCard: String? = null
        var _icons: List<PaymentOptionsIcon>? = null
        var _maxLimit: Int? = null
        var _minLimit: Int? = null
        var _options: List<PaymentOptionsOption>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() reads a JSON array element by element, and obj() opens each card object
                // around PaymentCardAdapter; an empty array gives an empty list, which passes the
                // later !!.
                0 -> _cards = PaymentCardAdapter.obj().list().fromJson(reader, customScalarAdapters)
                1 -> _creditcardAcceptedCards = StringAdapter.list().fromJson(reader, customScalarAdapters)

                2 -> _creditcardSupportedCountries = StringAdapter.list().fromJson(reader, customScalarAdapters)

                3 -> _errorMessageMax = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _errorMessageMin = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _errorMessageUnsupportedCard = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> _icons = BrandAdapter.obj().list().fromJson(reader, customScalarAdapters)
                // IntAdapter yields a Kotlin Int; minLimit and maxLimit are stored as read, and
                // this adapter does not compare them.
                7 -> _maxLimit = IntAdapter.fromJson(reader, customScalarAdapters)
                8 -> _minLimit = IntAdapter.fromJson(reader, customScalarAdapters)
                9 -> _options = DeliveryOptionAdapter2.obj().list().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // All ten fields are required. Example: a node lacking "icons" leaves _icons null, so
        // construction throws NullPointerException even if the other nine were read.
        return PaymentOptionsNode(
            cards = _cards!!,
            creditcardAcceptedCards = _creditcardAcceptedCards!!,
            creditcardSupportedCountries = _creditcardSupportedCountries!!,
            errorMessageMax = _errorMessageMax!!,
            errorMessageMin = _errorMessageMin!!,
            errorMessageUnsupportedCard = _errorMessageUnsupportedCard!!,
            icons = _icons!!,
            maxLimit = _maxLimit!!,
            minLimit = _minLimit!!,
            options = _options!!,
        )
    }

    /**
     * Writes the ten pairs in RESPONSE_NAMES order, each list as a JSON array through the same
     * adapters fromJson uses, so fromJson can read the output back into the same field values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentOptionsNode) {
        writer.name("cards")
        PaymentCardAdapter.obj().list().toJson(writer, customScalarAdapters, value.cards)

        writer.name("creditcardAcceptedCards")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.creditcardAcceptedCards)

        writer.name("creditcardSupportedCountries")
        StringAdapter.list()
            .toJson(writer, customScalarAdapters, value.creditcardSupportedCountries)

        writer.name("errorMessageMax")
        StringAdapter.toJson(writer, customScalarAdapters, value.errorMessageMax)

        writer.name("errorMessageMin")
        StringAdapter.toJson(writer, customScalarAdapters, value.errorMessageMin)

        writer.name("errorMessageUnsupportedCard")
        StringAdapter.toJson(writer, customScalarAdapters, value.errorMessageUnsupportedCard)

        writer.name("icons")
        BrandAdapter.obj().list().toJson(writer, customScalarAdapters, value.icons)

        writer.name("maxLimit")
        IntAdapter.toJson(writer, customScalarAdapters, value.maxLimit)

        writer.name("minLimit")
        IntAdapter.toJson(writer, customScalarAdapters, value.minLimit)

        writer.name("options")
        DeliveryOptionAdapter2.obj().list().toJson(writer, customScalarAdapters, value.options)
    }
}
