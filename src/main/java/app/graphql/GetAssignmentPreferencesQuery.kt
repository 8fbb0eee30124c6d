/*
 * Defines a GraphQL query that fetches the current courier's skills and a limited page of
 * settings. Apollo writes settingsCount through SettingsCountInputAdapter, sends the text from
 * document, and parses the reply with MeAdapter7 into Data, Me and Courier, where the courier's
 * fields live in AssignmentPreferenceModel.
 */
package app.graphql




import app.graphql.adapters.MeAdapter7
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.SettingsCountInputAdapter
import app.graphql2.AssignmentPreferenceModel
import java.io.IOException

data class GetAssignmentPreferencesQuery(val settingsCount: Int) :
    Query<GetAssignmentPreferencesQuery.Data> {
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SettingsCountInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MeAdapter7.obj()

  override fun document(): String = document

  override fun id(): String = "76b149fed267c0f9f3f5afefbc830590c06fc336fc31b9cd8ecb40276a070eae"

  override fun name(): String = "GetAssignmentPreferences"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  companion object {
    // settingsCount is passed as first on settings, so it caps how many settings nodes are
    // requested. skills has no such limit.
    val document: String
      get() = "query GetAssignmentPreferences(${'$'}settingsCount: Int!) { me { courier { __typename ...AssignmentPreferenceModel } } }  fragment AssignmentPreferenceModel on Courier { skills { description id isActive title } settings(first: ${'$'}settingsCount) { nodes { id identifier name description value } } }"
  }

  /**
   * me and courier are both nullable, so callers must check each level before reaching the
   * preference model.
   */
  data class Data(val me: Me?) : Query.Data

  data class Me(val courier: Courier?)

  data class Courier(val __typename: String, val assignmentPreferenceModel: AssignmentPreferenceModel)
}
