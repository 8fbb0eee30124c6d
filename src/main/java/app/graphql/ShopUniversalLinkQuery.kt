/*
 * Describes the ShopUniversalLink GraphQL query, which looks up one universal link by id and
 * returns its menu type, store type, type and type name. The runtime writes the
 * shopUniversalLinkId variable through UniversalLinkInputAdapter and sends the document, then
 * parses the reply into Data with ShopUniversalLinkAdapter.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.ShopUniversalLinkAdapter
import app.graphql.adapters.UniversalLinkInputAdapter

data class ShopUniversalLinkQuery(
  val shopUniversalLinkId: String,
) : Query<ShopUniversalLinkQuery.Data> {
  override fun document(): String = ShopUniversalLinkQuery.document()

  override fun name(): String = "ShopUniversalLink"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun id(): String = "731cc5b11ae15a123c2bee42ffaad000b564f3a829f44906420944c67f75a059"

  // Wraps the response adapter as an object adapter with default options
  override fun adapter(): Adapter<Data> = ShopUniversalLinkAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UniversalLinkInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * shopUniversalLink is nullable, and each of its four strings may also be null, so callers check
   * every level before use.
   */
  data class Data(
    val shopUniversalLink: MenuType?,
  ) : Query.Data

  data class MenuType(
    val menuType: String?,
    val storeType: String?,
    val type: String?,
    val typeName: String?,
  )

  companion object {
    fun document(): String = "query ShopUniversalLink(\$shopUniversalLinkId: ID!) { shopUniversalLink(id: \$shopUniversalLinkId) { menuType storeType type typeName } }"
  }
}
