/*
 * Defines a GraphQL mutation that creates a guest user through the support.createGuestUser field,
 * taking a SupportCreateGuestUserInput as its single variable. InputTypeAdapter8 writes that input
 * during serializeVariables, and SupportAdapter4 reads the response into a nested chain Data2 →
 * Support → CreateGuestUser → GuestUser. Support and GuestUser are nullable links in that chain,
 * so callers must check each step before reading the id, authToken and intercomIdentityHash of the
 * new guest. Each nested class compares, hashes and prints its fields in declaration order.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InputTypeAdapter8
import app.graphql.adapters.SupportAdapter4
import app.graphql.input.SupportCreateGuestUserInput
import java.io.IOException

class CreateGuestUserMutation(
  val input: SupportCreateGuestUserInput
) : Mutation<CreateGuestUserMutation.Data2> {

/**
 * Guest account returned by the mutation; all three fields are non-null strings and all take part
 * in equality and hashing.
 */
class GuestUser(
    val id: String,
    val authToken: String,
    val intercomIdentityHash: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GuestUser) return false
            if (id != other.id) return false
            if (authToken != other.authToken) return false
            if (intercomIdentityHash != other.intercomIdentityHash) return false
           return true
        }

        override fun hashCode(): Int {
           var res = 0
            res = 31 * res + (id.hashCode())
            res = 31 * res + (authToken.hashCode())
            res = 31 * res + (intercomIdentityHash.hashCode())
            return res
        }

        override fun toString(): String {
            return """GuestUser(id=$id, authToken=$authToken, intercomIdentityHash=$intercomIdentityHash)"""
        }
    }

/**
 * Holds the guest user, which can be null.
 */
class CreateGuestUser(
    val guestUser: GuestUser?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateGuestUser) return false
            if (guestUser != other.guestUser) return false
           return true
        }

        override fun hashCode(): Int {
           var res = 0
            // A null guestUser contributes 0, so a CreateGuestUser without a guest hashes to 0.
            res = 31 * res + (guestUser?.hashCode() ?: 0)
            return res
        }

        override fun toString(): String = """CreateGuestUser(guestUser=$guestUser)"""
    }

/**
 * Wrapper for the support field; its createGuestUser result is non-null.
 */
class Support(
    val createGuestUser: CreateGuestUser
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Support) return false
            if (createGuestUser != other.createGuestUser) return false
           return true
        }

        override fun hashCode(): Int {
           var res = 0
            res = 31 * res + (createGuestUser.hashCode())
            return res
        }

        override fun toString(): String = """Support(createGuestUser=$createGuestUser)"""
    }

/**
 * Root response data; support is nullable, so a response with a null support field yields
 * Data2(support = null) and no guest user.
 */
class Data2(
    val support: Support?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (support != other.support) return false
           return true
        }

        override fun hashCode(): Int {
           var res = 0
            // A null support hashes to 0, matching how equals treats two null values as equal.
            res = 31 * res + (support?.hashCode() ?: 0)
            return res
        }

        override fun toString(): String = """Data(support=$support)"""
    }

  /**
   * obj() wraps SupportAdapter4 as an object adapter that reads the data object into Data2.
   */
  override fun adapter(): Adapter<Data2> = SupportAdapter4.obj()

   override fun document(): String = QueryDocument.getDocument()

    /**
     * Equality rests only on input, so it depends on SupportCreateGuestUserInput's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateGuestUserMutation) return false
        if (input != other.input) return false
      return true
    }

    override fun hashCode(): Int {
      var res = 0
            res = 31 * res + (input.hashCode())
        return res
    }

    override fun id(): String = "e64a40f0b76165f60f0a737a7120731811f29e6b4b54503f5eda62598a20b136"

    override fun name(): String = "CreateGuestUser"

    /**
     * Root field "data" typed as the Mutation object, where reading of the response begins.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    companion object QueryDocument {
      fun getDocument(): String {
        // The whole input object is passed as the non-null variable $input; the selection returns
        // id, authToken and intercomIdentityHash.
        return "mutation CreateGuestUser(\$input: SupportCreateGuestUserInput!) { support { createGuestUser(input: \$input) { guestUser { id authToken intercomIdentityHash } } } }"
        }
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the input variable through InputTypeAdapter8; writer failures surface as
        // IOException.
        InputTypeAdapter8.toJson(writer, customScalarAdapters, this)
    }

    override fun toString(): String = """CreateGuestUserMutation(input=$input)"""
}
