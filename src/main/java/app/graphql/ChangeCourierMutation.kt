/*
 * Defines the ChangeCourier mutation for the Apollo runtime, with one ChangeCourierInput as its
 * only state. serializeVariables hands the whole mutation to SubmitInputAdapter, document()
 * supplies the text that is sent, and the adapter from adapter() turns the reply into
 * ChangeCourierData. The selection asks for nothing but error messages, so a parsed reply is a
 * ChangeCourierPayload whose optional list holds ChangeCourierError entries. Each class here
 * compares, hashes and prints only its own single field.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.ChangeCourierAdapter
import app.graphql.adapters.SubmitInputAdapter
import app.graphql.input.ChangeCourierInput

/**
 * Equality and hashing read only input, so two instances built from equal inputs are
 * interchangeable as map or set keys.
 */
class ChangeCourierMutation(
  val input: ChangeCourierInput,
) : Mutation<ChangeCourierMutation.ChangeCourierData> {
  // Writes the mutation variables.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ): Unit = SubmitInputAdapter.toJson(writer, customScalarAdapters, this)

  // Adapter that reads the response data.
  override fun adapter(): Adapter<ChangeCourierData> = ChangeCourierAdapter.obj()

  // Mutation document sent to the server.
  override fun document(): String = ChangeCourierDocument.getDocument()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is ChangeCourierMutation) {
      return false
    }

    if (input != other.input) {
      return false
    }

    return true
  }

  override fun hashCode(): Int = input.hashCode()

  /**
   * The same constant for every instance whatever the input, so it names the operation rather than
   * one particular call.
   */
  override fun id(): String = "1330f0d1e35783189e4f8d1a331d942e7992172b1ba68c03aebe66f57cc4c96a"

  override fun name(): String = "ChangeCourier"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun toString(): String = "ChangeCourierMutation(input=$input)"

  /**
   * errors is nullable, so a payload with null errors and one with an empty list compare unequal.
   */
  class ChangeCourierPayload(
    val errors: List<ChangeCourierError>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is ChangeCourierPayload) {
        return false
      }

      if (errors != other.errors) {
        return false
      }

      return true
    }

    /**
     * A null errors list hashes to 0 through Kotlin's nullable hashCode extension instead of
     * throwing.
     */
    override fun hashCode(): Int = errors.hashCode()

    override fun toString(): String = "ChangeCourier(errors=$errors)"
  }

  companion object ChangeCourierDocument {
    /**
     * Each ${"$"} produces a literal dollar sign; a bare $input here would be read as a Kotlin
     * string template and replaced by the input property's text.
     */
    fun getDocument(): String =
      "mutation ChangeCourier(${"$"}input: ChangeCourierInput!) { changeCourier(input: ${"$"}input) { errors { message } } }"
  }

  class ChangeCourierData(
    val changeCourier: ChangeCourierPayload,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is ChangeCourierData) {
        return false
      }

      if (changeCourier != other.changeCourier) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = changeCourier.hashCode()

    override fun toString(): String = "Data(changeCourier=$changeCourier)"
  }

  class ChangeCourierError(
    val message: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is ChangeCourierError) {
        return false
      }

      if (message != other.message) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "Error(message=$message)"
  }
}
