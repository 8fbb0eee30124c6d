/*
 * Defines the ValidateCorporateSubscriptionEmail mutation, whose only state is one
 * ValidateEmailInput. serializeVariables passes the mutation to PayloadInputAdapter, document()
 * supplies the text, and the adapter from adapter() builds ValidateCorporateSubscriptionEmailData
 * from the reply. The selection returns only error messages, so the data holds a non-null payload
 * whose optional errors list carries ValidateCorporateSubscriptionEmailError entries. Every class
 * here compares, hashes and prints a single field.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.PayloadInputAdapter
import app.graphql.adapters.ValidateCorporateSubscriptionEmailAdapter
import app.graphql.input.ValidateEmailInput

/**
 * Equal inputs give equal mutations and equal hashes, because no other field is read.
 */
class ValidateCorporateSubscriptionEmailMutation(
  val input: ValidateEmailInput,
) : Mutation<ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailData> {
  // Writes the mutation variables.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ): Unit = PayloadInputAdapter.toJson(writer, customScalarAdapters, this)

  // Adapter that reads the response data.
  override fun adapter(): Adapter<ValidateCorporateSubscriptionEmailData> =
      ValidateCorporateSubscriptionEmailAdapter.obj()

  // Mutation document sent to the server.
  override fun document(): String = ValidateCorporateSubscriptionEmailDocument.getDocument()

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
   * Fixed for every instance; building the mutation with a different input leaves it unchanged.
   */
  override fun id(): String = "adf54a0b935ebc8c103bf1634e66f82d61d35ab523ef437efacce2609d916f09"

  override fun name(): String = "ValidateCorporateSubscriptionEmail"

  /**
   * Describes the response root as a field named data whose type is the Mutation object.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun toString(): String = "ValidateCorporateSubscriptionEmailMutation(input=$input)"

  companion object ValidateCorporateSubscriptionEmailDocument {
    /**
     * Declares $input as ValidateEmailInput!, so the input property is non-null; each ${"$"} keeps
     * the dollar sign literal instead of starting a Kotlin template.
     */
    fun getDocument(): String =
      "mutation ValidateCorporateSubscriptionEmail(${"$"}input: ValidateEmailInput!) { validateCorporateSubscriptionEmail(input: ${"$"}input) { errors { message } } }"
  }

  /**
   * The payload field is non-null, so a constructed data object carries one payload even when it
   * reports no errors.
   */
  class ValidateCorporateSubscriptionEmailData(
    val validateCorporateSubscriptionEmail: ValidateCorporateSubscriptionEmailPayload,
  ) : Mutation.Data {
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

  /**
   * message is non-null and is the only field compared, hashed and printed.
   */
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
   * Null errors and an empty list are different values, and equals treats them as unequal.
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
     * Null errors hash to 0 through Kotlin's nullable hashCode extension, which matches the
     * equality of two null lists.
     */
    override fun hashCode(): Int = errors.hashCode()

    override fun toString(): String = "ValidateCorporateSubscriptionEmail(errors=$errors)"
  }
}
