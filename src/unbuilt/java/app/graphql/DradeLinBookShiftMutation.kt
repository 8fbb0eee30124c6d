package app.graphql

import adapters.ShiftManagementBookShiftDataAdapter
import adapters.ShiftManagementBookShiftVariablesAdapter
import ha.a0_2
import ha.b_2
import ha.d
import ha.f0_2
import ha.q_2
import app.graphql.input.CurrentPositionInput
import app.graphql.input.DradeLinBookShiftInput
import app.graphql.input.ShiftStatus
import java.io.IOException
import la.g_2

/**
 * Operation for booking a shift; currentPosition is wrapped in f0_2 so the variable can be left
 * unset rather than sent as null.
 */
data class DradeLinBookShiftMutation(
  val input: DradeLinBookShiftInput,
  val currentPosition: f0_2<CurrentPositionInput?>
) : a0_2<DradeLinBookShiftMutation.Data> {
  override fun name(): String = "DradeLinBookShift"

  /**
   * Fixed hash identifying this operation; it has to change together with OPERATION_DOCUMENT.
   */
  override fun id(): String = "166e7379440779b8c5a633c1b87107c61313d8f2caa2e80f6b59600b5b9c0500"

  // GraphQL document of the operation
  override fun c(): String = OPERATION_DOCUMENT

  // Writes the operation variables
  @Throws(IOException::class)
  override fun a(writer: g_2, customScalarAdapters: q_2) {
    ShiftManagementBookShiftVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter that reads the response data
  override fun b(): b_2<Data> =
      ShiftManagementBookShiftDataAdapter.d()

  data class Data(
    val dradeLin: DradeLin?
  ) : a0_2.a_2

  data class DradeLin(
    val bookShift: BookShift
  )

  /**
   * A failed booking can still return a payload, with shift null and the reasons listed in errors.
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
     * The variable types must match the schema: input is required (!), currentPosition is
     * optional.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DradeLinBookShift(${'$'}input: DradeLinBookShiftInput!, ${'$'}currentPosition: DradeLinCurrentPositionInput) { dradeLin(currentPosition: ${'$'}currentPosition) { bookShift(input: ${'$'}input) { shift { id status } clientMutationId errors { message } } } }"
  }
}
