package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.AcceptBundledAssignmentAdapter
import app.graphql.adapters.BundledAssignmentAdapter
import app.graphql2.AcceptBundledAssignmentsAPIModel
import java.io.IOException

/**
 * Apollo mutation that accepts one bundled assignment by id; the id is the only variable and the
 * only field in equality, hashing and toString.
 */
class BundledAssignmentsAcceptAssignmentMutation(
  val bundledAssignmentId: String
) : Mutation<BundledAssignmentsAcceptAssignmentMutation.Data2> {

   /**
    * Result payload: the typename plus the fields read through the
    * AcceptBundledAssignmentsAPIModel fragment, which carry the courier's active delivery count
    * and any user errors.
    */
   class AcceptBundledAssignment(
    val typename: String,
      // GraphQL Type:
      //   AcceptBundledAssignmentPayload
    val acceptBundledAssignmentsAPIModel: AcceptBundledAssignmentsAPIModel
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AcceptBundledAssignment) return false
            if (typename != other.typename) return false
            if (acceptBundledAssignmentsAPIModel != other.acceptBundledAssignmentsAPIModel) return false
           return true
        }

        override fun hashCode(): Int {
           var res = 0
            res = 31 * res + (typename.hashCode())
            res = 31 * res + (acceptBundledAssignmentsAPIModel.hashCode())
            return res
        }

        override fun toString(): String {
            return """AcceptBundledAssignment(__typename=$typename, acceptBundledAssignmentsAPIModel=$acceptBundledAssignmentsAPIModel)"""
        }
    }

    /**
     * Response parsing goes through AcceptBundledAssignmentAdapter; its field reads must match the
     * selection set in the document below.
     */
    override fun adapter(): Adapter<Data2> = AcceptBundledAssignmentAdapter.obj()

   override fun document(): String = QueryDocument.getDocument()

    class Data2(
    val acceptBundledAssignment: AcceptBundledAssignment
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (acceptBundledAssignment != other.acceptBundledAssignment) return false
           return true
        }

        override fun hashCode(): Int {
           var res = 0
            res = 31 * res + (acceptBundledAssignment.hashCode())
            return res
        }

        override fun toString(): String = """Data(acceptBundledAssignment=$acceptBundledAssignment)"""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BundledAssignmentsAcceptAssignmentMutation) return false
        if (bundledAssignmentId != other.bundledAssignmentId) return false
      return true
    }

    override fun hashCode(): Int {
      var res = 0
            res = 31 * res + (bundledAssignmentId.hashCode())
        return res
    }

    /**
     * Operation id sent with the request; it has to change whenever the document text changes, or
     * the server may run a different operation.
     */
    override fun id(): String = "e8041b88ada59977fbcd8355b65c8cfaf8a667a367292b16c9c4404c34a31f3a"

    override fun name(): String = "BundledAssignmentsAcceptAssignment"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    companion object QueryDocument {
      fun getDocument(): String {
        // The single id variable is wrapped into an input object inside the document, so callers
        // pass a bare id; the fragments are appended after the operation.
        return "mutation BundledAssignmentsAcceptAssignment(\$bundledAssignmentId: ID!) { acceptBundledAssignment(input: { bundledAssignmentId: \$bundledAssignmentId } ) { __typename ...AcceptBundledAssignmentsAPIModel } }  fragment ErrorModel on UserError { message }  fragment AcceptBundledAssignmentsAPIModel on AcceptBundledAssignmentPayload { bundledAssignment { courier { activeDeliveryCount } } errors { __typename ...ErrorModel } }"
        }
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes bundledAssignmentId as the variables object; the adapter reads this instance, so
        // renaming the property must be matched there.
        BundledAssignmentAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun toString(): String = """BundledAssignmentsAcceptAssignmentMutation(bundledAssignmentId=$bundledAssignmentId)"""
}
