package app.graphql

import app.graphql.adapters.ChangeCourierAdapter
import app.graphql.adapters.SubmitInputAdapter
import ha.a0_2
import ha.b_2
import ha.d
import ha.q_2
import app.graphql.input.ChangeCourierInput
import la.g_2

/**
 * Mutation that changes the courier; equality and hashing follow the single input variable.
 */
class ChangeCourierMutation(
  val input: ChangeCourierInput,
) : a0_2<ChangeCourierMutation.ChangeCourierData> {
  // Writes the mutation variables.
  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
  ): Unit = SubmitInputAdapter.toJson(writer, customScalarAdapters, this)

  // Adapter that reads the response data.
  override fun b(): b_2<ChangeCourierData> = ChangeCourierAdapter.d()

  // Mutation document sent to the server.
  override fun c(): String = ChangeCourierDocument.getDocument()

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
   * Fixed identifier for this mutation's document; it must change along with the getDocument text.
   */
  override fun id(): String = "1330f0d1e35783189e4f8d1a331d942e7992172b1ba68c03aebe66f57cc4c96a"

  override fun name(): String = "ChangeCourier"

  override fun toString(): String = "ChangeCourierMutation(input=$input)"

  /**
   * errors may be null or empty, and either case carries no message for the caller.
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

    override fun hashCode(): Int = errors.hashCode()

    override fun toString(): String = "ChangeCourier(errors=$errors)"
  }

  companion object ChangeCourierDocument {
    /**
     * ${"$"} yields a literal dollar sign so $input reaches the server as a GraphQL variable.
     */
    fun getDocument(): String =
      "mutation ChangeCourier(${"$"}input: ChangeCourierInput!) { changeCourier(input: ${"$"}input) { errors { message } } }"
  }

  /**
   * The changeCourier payload is non-null, so a decoded response always carries it.
   */
  class ChangeCourierData(
    val changeCourier: ChangeCourierPayload,
  ) : a0_2.a_2 {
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
