/*
 * Describes a GraphQL query with no variables that asks whether the current user may be deleted as
 * a buyer. The reply holds a flag with an optional error message and title. The Apollo runtime
 * takes the text from document() and parses replies through adapter() into Data. In Data, me may
 * be null, but once me is present its status object may not be.
 */
package app.graphql




import app.graphql.adapters.MeAdapter4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
class IsDeleteBuyerAllowedQuery : Query<IsDeleteBuyerAllowedQuery.Data> {
  // Operation document
  override fun document(): String = IsDeleteBuyerAllowedQuery.document

  override fun name(): String = "IsDeleteBuyerAllowed"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun id(): String = "16bbe2ec1c40bd7b2c1d5d8207c68f3b4c5ce0e5d5ade41621b089a39d6ae60c"

  // The query has no variables to write
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  // Response adapter
  override fun adapter(): Adapter<IsDeleteBuyerAllowedQuery.Data> = MeAdapter4.obj()

  /**
   * The class has no fields, so every instance is interchangeable, and equality and hash depend
   * only on the runtime class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == IsDeleteBuyerAllowedQuery::class

  override fun hashCode(): Int = IsDeleteBuyerAllowedQuery::class.hashCode()

  data class Data(val me: Me?) : Query.Data

  data class Me(val isDeleteBuyerAllowed: IsDeleteBuyerAllowedStatus)

  data class IsDeleteBuyerAllowedStatus(val allowed: Boolean, val errorMessage: String?, val title: String?)

  companion object {
    val document: String
      get() = "query IsDeleteBuyerAllowed { me { isDeleteBuyerAllowed { allowed errorMessage title } } }"
  }
}
