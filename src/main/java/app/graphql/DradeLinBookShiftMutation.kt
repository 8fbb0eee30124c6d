/*
 * Defines an Apollo mutation that books a shift. InputTypeAdapter6 writes the required input and
 * the optional currentPosition. DradeLinAdapter5 reads the reply into the nested Data, DradeLin,
 * BookShift, Shift and Error classes. currentPosition is passed to the dradeLin field rather than
 * to bookShift, so it applies to the whole dradeLin selection.
 */
package app.graphql




import app.graphql.adapters.InputTypeAdapter6
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.DradeLinAdapter5
import app.graphql.input.CurrentPositionInput
import app.graphql.input.DradeLinBookShiftInput
import app.graphql.input.ShiftStatus
import java.io.IOException

/**
 * Operation for booking a shift; currentPosition is wrapped in Optional so the variable can be left
 * unset rather than sent as null.
 */
data class DradeLinBookShiftMutation(
  val input: DradeLinBookShiftInput,
  val currentPosition: Optional<CurrentPositionInput?>
) : Mutation<DradeLinBookShiftMutation.Data> {
  /**
   * Must match the operation name written inside OPERATION_DOCUMENT.
   */
  override fun name(): String = "DradeLinBookShift"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun id(): String = "166e7379440779b8c5a633c1b87107c61313d8f2caa2e80f6b59600b5b9c0500"

  // GraphQL document of the operation
  override fun document(): String = OPERATION_DOCUMENT

  // Writes the operation variables
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Both input and currentPosition are read from this instance by the adapter.
    InputTypeAdapter6.toJson(writer, customScalarAdapters, this)
  }

  // Adapter that reads the response data
  override fun adapter(): Adapter<Data> =
      DradeLinAdapter5.obj()

  /**
   * dradeLin is nullable, so callers must handle a reply where it is null.
   */
  data class Data(
    val dradeLin: DradeLin?
  ) : Mutation.Data

  data class DradeLin(
    val bookShift: BookShift
  )

  /**
   * shift and errors are both nullable, so callers check each one rather than assuming that one
   * excludes the other.
   */
  data class BookShift(
    val shift: Shift?,
    val clientMutationId: String?,
    val errors: List<Error>?
  )

  data class Shift(
    val id: String,
    val status: ShiftStatus
  )

  data class Error(
    val message: String
  )

  companion object {
    /**
     * The ${'$'} escapes keep $input and $currentPosition literal, and $currentPosition is
     * declared as DradeLinCurrentPositionInput without "!", so it may be omitted.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DradeLinBookShift(${'$'}input: DradeLinBookShiftInput!, ${'$'}currentPosition: DradeLinCurrentPositionInput) { dradeLin(currentPosition: ${'$'}currentPosition) { bookShift(input: ${'$'}input) { shift { id status } clientMutationId errors { message } } } }"
  }
}
