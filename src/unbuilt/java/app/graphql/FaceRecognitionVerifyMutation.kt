package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.FaceRecognitionAdapter
import app.graphql.adapters.InputVariableAdapter
import app.graphql.input.FaceRecognitionVerifyInput

data class FaceRecognitionVerifyMutation(
    val input: FaceRecognitionVerifyInput,
) : Mutation<FaceRecognitionVerifyMutation.Data> {
  override fun document(): String = DOCUMENT_DEFINITION

  override fun name(): String = "FaceRecognitionVerify"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  /**
   * The id is kept in step with the query text below; change both together.
   */
  override fun id(): String = "3f94221ad0f136a81368bbc54bc00a877c1b87c413dbadf5845518e849beaecc"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    InputVariableAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FaceRecognitionAdapter.obj()

  data class Data(
    val faceRecognition: FaceRecognition?,
  ) : Mutation.Data

  data class Error(
    val message: String,
  )

  data class FaceRecognition(
    val verify: Verify,
  )

  /**
   * errors and verifyAttempt are both nullable, so a response may carry either one, both or
   * neither.
   */
  data class Verify(
    val errors: List<Error>?,
    val verifyAttempt: VerifyAttempt?,
  )

  data class VerifyAttempt(
    val workflow: String?,
    val redirectUrl: String?,
    val completeUrl: String?,
  )

  companion object {
    val DOCUMENT_DEFINITION: String
      get() = "mutation FaceRecognitionVerify(${'$'}input: FaceRecognitionVerifyInput!) { faceRecognition { verify(input: ${'$'}input) { errors { message } verifyAttempt { workflow redirectUrl completeUrl } } } }"
  }
}
