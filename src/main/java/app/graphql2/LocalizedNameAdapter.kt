/*
 * Converts between a JSON object with "id" and "nameEn" and
 * PromotionalComponentFields.ServiceType. Both keys are required and are read as non-null strings.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * Reads and writes a service type (id and nameEn) of PromotionalComponentFields.
 */
public object LocalizedNameAdapter: Adapter<PromotionalComponentFields.ServiceType> {
  /**
   * Index 0 is "id" and index 1 is "nameEn"; fromJson's when branches depend on this order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "nameEn")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromotionalComponentFields.ServiceType {
    // This local holds the "id" key and is passed to the id parameter at construction.
    var serviceTypeId: String? = null
    var nameEn: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> serviceTypeId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both values use !!, so an input such as {"id":"a"} with no "nameEn" throws
    // NullPointerException here.
    return PromotionalComponentFields.ServiceType(
      id = serviceTypeId!!,
      nameEn = nameEn!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromotionalComponentFields.ServiceType,
  ) {
    // Both keys are written in the same order as RESPONSE_NAMES.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("nameEn")
    StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
  }
}
