/*
 * Defines a GraphQL query with no variables that fetches the support section's help-center
 * collection id and its list of general complaint reasons. Apollo reads the text or the id to send
 * the request, and SupportAdapter2 to parse the reply into Data. In Data the support field is
 * non-null, while the reasons list may be null.
 */
package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.SupportAdapter2

class GetSupportGeneralComplaintsQuery : Query<GetSupportGeneralComplaintsQuery.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // no-op
    }

    override fun adapter(): Adapter<Data> {
        return SupportAdapter2.obj()
    }

    override fun document(): String {
        return operationDocument()
    }

    /**
     * With no fields, any two instances are interchangeable, so equality rests only on the exact
     * runtime class; a subclass instance would not compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == GetSupportGeneralComplaintsQuery::class
    }

    /**
     * Matches equals: every instance shares the class's hash.
     */
    override fun hashCode(): Int {
        return GetSupportGeneralComplaintsQuery::class.hashCode()
    }

    override fun id(): String {
        return ID
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun name(): String {
        return OPERATION_NAME
    }

    data class Data(
        val support: Support
    ) : Query.Data

    data class Support(
        val helpCenterCollectionId: String,
        val generalComplaintReasons: List<GeneralComplaintReason>?
    )

    data class GeneralComplaintReason(
        val id: String,
        val name: String
    )

    companion object {
        val OPERATION_NAME: String = "GetSupportGeneralComplaints"

        fun operationDocument(): String =
            "query GetSupportGeneralComplaints { support { helpCenterCollectionId generalComplaintReasons { id name } } }"

        val ID: String = "a53d543c0861d15f19ee9d52b0c95a601e5e7591e613838b8438e9019f3dcf75"
    }
}
