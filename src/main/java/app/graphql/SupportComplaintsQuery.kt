/*
 * Defines a GraphQL query that fetches a user's open and closed support complaints as two
 * separately paged lists in one request. CursorPageInputAdapter writes the four optional
 * variables, which give each list its own cursor and page size. SupportAdapter reads the reply
 * into Data and then Support, which holds two flags and the ActiveComplaints and ClosedComplaints
 * pages. Each page pairs a PageInfo wrapper with a nullable list of node wrappers. Every wrapper
 * keeps a __typename next to a fragment model from app.graphql2.
 */
package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CursorPageInputAdapter
import app.graphql.adapters.SupportAdapter
import java.io.IOException

/**
 * openAfterCursor and firstOpen page only the active list, and closedAfterCursor and firstClosed
 * page only the closed list. To load more closed complaints, a caller can pass the endCursor from
 * the previous closed page and leave the open variables Absent.
 */
data class SupportComplaintsQuery(
    val openAfterCursor: Optional<String?> = Optional.Absent,
    val closedAfterCursor: Optional<String?> = Optional.Absent,
    val firstOpen: Optional<Int?> = Optional.Absent,
    val firstClosed: Optional<Int?> = Optional.Absent,
) : Query<SupportComplaintsQuery.Data> {

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CursorPageInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return SupportAdapter.obj()
    }

    override fun document(): String = Companion.document()

    /**
     * This is a fixed operation id and does not depend on the variables, so every instance returns
     * the same value.
     */
    override fun id(): String {
        return "f478c04c0310cfa52dc19b203fc1f503bf0c041384d792c7b8a0928aedf5dec6"
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun name(): String {
        return "GetSupportComplaints"
    }

    companion object {
        fun document(): String {
            // Both lists come from the same complaintsV2 field and are told apart by the aliases
            // activeComplaints and closedComplaints and by the ACTIVE and CLOSED scope filters.
            // SupportComplaintModel selects extra fields depending on whether a node is a
            // SupportComplaint or a SupportOrderComplaint. ComplaintTypeMode does the same for
            // IntercomConversation and ZendeskTicket.
            return "query GetSupportComplaints(${'$'}openAfterCursor: String, ${'$'}closedAfterCursor: String, ${'$'}firstOpen: Int, ${'$'}firstClosed: Int) { support { hasActiveComplaints hasClosedComplaints activeComplaints: complaintsV2(filter: { scope: ACTIVE } , after: ${'$'}openAfterCursor, first: ${'$'}firstOpen) { pageInfo { __typename ...PageInfoModel } nodes { __typename ...SupportComplaintModel } } closedComplaints: complaintsV2(filter: { scope: CLOSED } , after: ${'$'}closedAfterCursor, first: ${'$'}firstClosed) { pageInfo { __typename ...PageInfoModel } nodes { __typename ...SupportComplaintModel } } } }  fragment PageInfoModel on PageInfo { hasPreviousPage hasNextPage endCursor startCursor }  fragment ComplaintTypeMode on ComplaintUnion { __typename ... on IntercomConversation { conversationId intercomStatus } ... on ZendeskTicket { ticketId zendeskStatus } }  fragment SupportComplaintModel on ComplaintInterface { __typename id date canCloseConversation ... on SupportComplaint { complaintReason: complaintReason { name iconUrl title } } ... on SupportOrderComplaint { orderComplaintReason: complaintReason { name } order { id details { shop { name logo } isLaas laasOrderDetail { shopName } } } } complaintType { __typename ...ComplaintTypeMode } }"
        }
    }

    data class Data(
        val support: Support
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (support != other.support) return false

            return true
        }

        override fun hashCode(): Int {
            return support.hashCode()
        }
    }

    /**
     * hasActiveComplaints and hasClosedComplaints are selected as their own fields, apart from the
     * paged lists, so they can be read without walking any nodes.
     */
    data class Support(
        val hasActiveComplaints: Boolean,
        val hasClosedComplaints: Boolean,
        val activeComplaints: ActiveComplaints,
        val closedComplaints: ClosedComplaints
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Support) return false

            if (hasActiveComplaints != other.hasActiveComplaints) return false
            if (hasClosedComplaints != other.hasClosedComplaints) return false
            if (activeComplaints != other.activeComplaints) return false
            if (closedComplaints != other.closedComplaints) return false

            return true
        }

        /**
         * The hash folds the four fields from left to right with a factor of 31. With
         * hasActiveComplaints true (Boolean hash 1231) and hasClosedComplaints false (1237), the
         * first step gives 1231 * 31 + 1237 = 39398. The two page hashes are then folded in the
         * same way, and Int overflow wraps.
         */
        override fun hashCode(): Int {
            var result = hasActiveComplaints.hashCode()
            result = 31 * result + hasClosedComplaints.hashCode()
            result = 31 * result + activeComplaints.hashCode()
            result = 31 * result + closedComplaints.hashCode()
            return result
        }
    }

    /**
     * nodes may be null as a whole and may also contain null entries, so code that reads the
     * active page must check both.
     */
    data class ActiveComplaints(
        val pageInfo: PageInfo,
        val nodes: List<NodeWithTypeName?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActiveComplaints) return false

            if (pageInfo != other.pageInfo) return false
            if (nodes != other.nodes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = pageInfo.hashCode()
            // A null nodes list adds 0 instead of a list hash, so two pages with null nodes and
            // equal pageInfo hash alike and compare equal.
            result = 31 * result + (nodes?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * This has the same shape as ActiveComplaints but uses PageInfo1 and Node1. An active page and
     * a closed page with identical content are therefore never equal, because each equals first
     * checks its own type.
     */
    data class ClosedComplaints(
        val pageInfo: PageInfo1,
        val nodes: List<Node1?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosedComplaints) return false

            if (pageInfo != other.pageInfo) return false
            if (nodes != other.nodes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = pageInfo.hashCode()
            result = 31 * result + (nodes?.hashCode() ?: 0)
            return result
        }
    }

    data class PageInfo(
        val __typename: String,
        val pageInfoModel: app.graphql2.PageInfoModel
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInfo) return false

            if (__typename != other.__typename) return false
            if (pageInfoModel != other.pageInfoModel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + pageInfoModel.hashCode()
            return result
        }
    }

    /**
     * PageInfo1 holds the same fields as PageInfo, one type per list. The is check in equals keeps
     * a PageInfo from ever equalling a PageInfo1.
     */
    data class PageInfo1(
        val __typename: String,
        val pageInfoModel: app.graphql2.PageInfoModel
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInfo1) return false

            if (__typename != other.__typename) return false
            if (pageInfoModel != other.pageInfoModel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + pageInfoModel.hashCode()
            return result
        }
    }

    /**
     * Wraps one active complaint. __typename holds the concrete type the server reported for the
     * node, and supportComplaintModel holds the fields selected by the SupportComplaintModel
     * fragment.
     */
    data class NodeWithTypeName(
        val __typename: String,
        val supportComplaintModel: app.graphql2.SupportComplaintModel
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NodeWithTypeName) return false

            if (__typename != other.__typename) return false
            if (supportComplaintModel != other.supportComplaintModel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + supportComplaintModel.hashCode()
            return result
        }
    }

    /**
     * Node1 is the closed-list counterpart of NodeWithTypeName, with the same two fields compared
     * and hashed in the same order.
     */
    data class Node1(
        val __typename: String,
        val supportComplaintModel: app.graphql2.SupportComplaintModel
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node1) return false

            if (__typename != other.__typename) return false
            if (supportComplaintModel != other.supportComplaintModel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + supportComplaintModel.hashCode()
            return result
        }
    }
}
