/*
 * Reads and writes the top-level data of GetSupportOrdersQuery, which holds one required support
 * object. The nested object is delegated to OrdersAdapter through obj(), without nullable(), so
 * support must be present and non-null in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetSupportOrdersQuery

object SupportAdapter3 : Adapter<GetSupportOrdersQuery.Data> {
  private val RESPONSE_KEYS = listOf("support")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetSupportOrdersQuery.Data {
    var support: GetSupportOrdersQuery.Support? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 ->
          support =
              OrdersAdapter.obj()
                  .fromJson(
                      reader,
                      customScalarAdapters)
        else -> break@loop
      }
    }

    // If the support key never appears, the local stays null and the !! throws
    // NullPointerException.
    return GetSupportOrdersQuery.Data(support = support!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSupportOrdersQuery.Data
  ) {

    writer.name("support")
    OrdersAdapter.obj().toJson(writer, customScalarAdapters, value.support)
  }
}
