/*
 * Converts the query's top-level data, a single optional promotionalComponent object, to
 * PromotionalComponentQuery.Data and back, delegating the object itself to TypedNodeAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.PromotionalComponentQuery
import java.io.IOException

/**
 * Data adapter for [PromotionalComponentQuery.Data].
 */
object PromotionalComponentAdapter : Adapter<PromotionalComponentQuery.Data> {
  private val RESPONSE_KEYS = listOf("promotionalComponent")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromotionalComponentQuery.Data {
    var promotionalComponent: PromotionalComponentQuery.PromotionalComponent? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // true.obj() buffers the object so type-dependent fields can be read. nullable() lets JSON
        // null through as a null component.
        0 -> promotionalComponent = TypedNodeAdapter.obj(true).nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // There is no !! here, so both a JSON null and a missing promotionalComponent key produce Data
    // with promotionalComponent = null.
    return PromotionalComponentQuery.Data(promotionalComponent = promotionalComponent)
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PromotionalComponentQuery.Data
  ) {
    writer.name("promotionalComponent")
    // A null component is written as an explicit JSON null under the promotionalComponent name, so
    // the key always appears in the output.
    TypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.promotionalComponent)
  }
}
