/*
 * Defines a GraphQL mutation that sends one session id and reads back an optional list of errors.
 * Apollo writes the sessionId variable through SessionIdInputAdapter, sends the text from
 * document, and parses the reply with the adapter from adapter() into the nested Data, Bureau,
 * CreateLoginEvent and Error classes.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.BureauAdapter
import app.graphql.adapters.SessionIdInputAdapter
import app.graphql2.RefFragment
import java.io.IOException

data class BureauLogLoginEventMutation(val sessionId: String) :
    Mutation<BureauLogLoginEventMutation.Data> {
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SessionIdInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BureauAdapter.obj()

  override fun document(): String = document

  override fun id(): String = "991de0e28df09071dd1430a251dc549e95e3ee6bc1486c43c88a803e12ee52ff"

  override fun name(): String = "BureauLogLoginEvent"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  companion object {
    // Each ${'$'} yields a literal dollar sign, so the text reads $sessionId as GraphQL expects
    // instead of Kotlin trying to interpolate a template. ErrorModel is declared at the end
    // because errors spreads it.
    val document: String
      get() = "mutation BureauLogLoginEvent(${'$'}sessionId: String!) { bureau { createLoginEvent(input: { sessionId: ${'$'}sessionId } ) { errors { __typename ...ErrorModel } } } }  fragment ErrorModel on UserError { message }"
  }

  data class Data(val bureau: Bureau?) : Mutation.Data

  data class Bureau(val createLoginEvent: CreateLoginEvent)

  /**
   * errors is nullable, so callers must treat null and an empty list as two separate outcomes.
   */
  data class CreateLoginEvent(val errors: List<Error>?)

  data class Error(val __typename: String, val errorModel: RefFragment)
}
