/*
 * Converts the payment object of CaltaVanDetailsQuery between JSON and
 * CaltaVanDetailsQuery.Payment. fromJson reads fields by name in any order, keeps one local per
 * field, and builds the object once the reader reaches the end. toJson writes the same three names
 * in a fixed order.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import app.graphql.CaltaVanDetailsQuery

object AmountAdapter : Adapter<CaltaVanDetailsQuery.Payment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Payment {
      var amount: String? = null
      var showAmount: Boolean? = null
      var noPayment: String? = null

      while (true) {
        // selectName gives the field's index in NAMES, so the branch numbers must stay in step
        // with that list's order; at the end of the object the index falls outside 0..2 and the
        // loop breaks.
        when (reader.selectName(NAMES)) {
          0 -> amount = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> showAmount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> noPayment = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required: a field absent from the JSON leaves its local null, and the
      // !! then throws a NullPointerException.
      return CaltaVanDetailsQuery.Payment(
        amount = amount!!,
        showAmount = showAmount!!,
        noPayment = noPayment!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Payment) {
      writer.name("amount")
      StringAdapter.toJson(writer, customScalarAdapters, value.amount)

      writer.name("showAmount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showAmount)

      writer.name("noPayment")
      StringAdapter.toJson(writer, customScalarAdapters, value.noPayment)
    }

    private val NAMES: List<String> = listOf("amount", "showAmount", "noPayment")
  }
