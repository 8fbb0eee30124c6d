/*
 * Converts the ServiceType object of BuyerOrderDetailQuery, a pair of nullable strings named name
 * and id.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object NameIdAdapter : Adapter<BuyerOrderDetailQuery.ServiceType> {
  private val FIELD_NAMES = listOf("name", "id")
  /**
   * Reads the fields in any order, and each one that is missing or null stays null, so absence
   * never aborts parsing; for example, {"id":"x"} gives name = null and id = "x".
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.ServiceType {
    var name: String? = null
    var id: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BuyerOrderDetailQuery.ServiceType(
        name = name,
        id = id
    )
  }

  /**
   * Writes name before id whatever order the input had, and emits nulls explicitly.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.ServiceType) {
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
