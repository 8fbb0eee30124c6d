package app.graphql

import app.graphql.adapters.PayloadInputAdapter
import app.graphql.adapters.ValidateCorporateSubscriptionEmailAdapter
import ha.a0_2
import ha.b_2
import ha.d
import ha.q_2
import app.graphql.input.ValidateEmailInput
import la.g_2

/**
 * Mutation that checks an email for a corporate subscription; the whole input object is its only
 * variable.
 */
class ValidateCorporateSubscriptionEmailMutation(
  val input: ValidateEmailInput,
) : a0_2<ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailData> {
  // Writes the mutation variables.
  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
  ): Unit = PayloadInputAdapter.toJson(writer, customScalarAdapters, this)

  // Adapter that reads the response data.
  override fun b(): b_2<ValidateCorporateSubscriptionEmailData> =
      ValidateCorporateSubscriptionEmailAdapter.d()

  // Mutation document sent to the server.
  override fun c(): String = ValidateCorporateSubscriptionEmailDocument.getDocument()

  /**
   * Equality and hashCode both delegate to input, so they hold only as far as ValidateEmailInput's
   * own equals and hashCode agree.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is ValidateCorporateSubscriptionEmailMutation) {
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
  override fun id(): String = "adf54a0b935ebc8c103bf1634e66f82d61d35ab523ef437efacce2609d916f09"

  override fun name(): String = "ValidateCorporateSubscriptionEmail"

  override fun toString(): String = "ValidateCorporateSubscriptionEmailMutation(input=$input)"

  companion object ValidateCorporateSubscriptionEmailDocument {
    /**
     * ${"$"} emits a literal dollar sign for the GraphQL variable instead of Kotlin interpolation.
     */
    fun getDocument(): String =
      "mutation ValidateCorporateSubscriptionEmail(${"$"}input: ValidateEmailInput!) { validateCorporateSubscriptionEmail(input: ${"$"}input) { errors { message } } }"
  }

  /**
   * The validateCorporateSubscriptionEmail payload is non-null; outcome is read from its errors
   * list.
   */
  class ValidateCorporateSubscriptionEmailData(
    val validateCorporateSubscriptionEmail: ValidateCorporateSubscriptionEmailPayload,
  ) : a0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is ValidateCorporateSubscriptionEmailData) {
        return false
      }

      if (validateCorporateSubscriptionEmail != other.validateCorporateSubscriptionEmail) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = validateCorporateSubscriptionEmail.hashCode()

    override fun toString(): String =
        "Data(validateCorporateSubscriptionEmail=$validateCorporateSubscriptionEmail)"
  }

  class ValidateCorporateSubscriptionEmailError(
    val message: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is ValidateCorporateSubscriptionEmailError) {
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

  /**
   * errors may be null or empty; both cases carry no error message, and callers have to treat them
   * alike if both mean success.
   */
  class ValidateCorporateSubscriptionEmailPayload(
    val errors: List<ValidateCorporateSubscriptionEmailError>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is ValidateCorporateSubscriptionEmailPayload) {
        return false
      }

      if (errors != other.errors) {
        return false
      }

      return true
    }

    /**
     * A null errors list hashes to 0.
     */
    override fun hashCode(): Int = errors.hashCode()

    override fun toString(): String = "ValidateCorporateSubscriptionEmail(errors=$errors)"
  }
}
