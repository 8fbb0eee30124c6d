/*
 * Converts a JSON object into NextPayment and back, requiring color and label while allowing value
 * to be null. Fields may arrive in any order, and toJson writes them as color, label, value.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ManageSubscriptionQuery.NextPayment
import java.io.IOException

public object ColorOptionAdapter : Adapter<NextPayment> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NextPayment {
    var color: String? = null
    var label: String? = null
    // This local shares its name with the field. In toJson the name value refers to the parameter
    // instead, so value.value there is the field.
    var `value`: String? = null
    while (true) {
      when (reader.selectName(responseFields)) {
        0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> `value` = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For input {"color":"x","label":"y"}, value stays null and the result is NextPayment("x",
    // "y", null). Without label, the !! throws.
    return NextPayment(
      color = color!!,
      label = label!!,
      value = value
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NextPayment
  ) {
    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)

    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)

    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  private val responseFields: List<String> = listOf(
      "color",
      "label",
      "value",
  )
}
