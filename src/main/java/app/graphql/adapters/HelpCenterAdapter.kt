/*
 * Maps the support object of GetSupportGeneralComplaintsQuery to and from JSON: a required
 * helpCenterCollectionId string plus an optional list of complaint reasons whose entries are
 * handled by IdNameAdapter3. fromJson reads fields in any order and builds the model once no
 * further branch matches. toJson writes both fields back in list order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetSupportGeneralComplaintsQuery

object HelpCenterAdapter : Adapter<GetSupportGeneralComplaintsQuery.Support> {
    /**
     * Position in this list is the branch index in fromJson: 0 for helpCenterCollectionId and 1
     * for generalComplaintReasons.
     */
    private val RESPONSE_FIELDS: List<String> = listOf(
        "helpCenterCollectionId",
        "generalComplaintReasons",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSupportGeneralComplaintsQuery.Support {
        var helpCenterCollectionId: String? = null
        var generalComplaintReasons: List<GetSupportGeneralComplaintsQuery.GeneralComplaintReason>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> helpCenterCollectionId = StringAdapter.fromJson(reader, customScalarAdapters)
                // The list may be null; each entry is decoded by
                // IdNameAdapter3.
                1 -> generalComplaintReasons = IdNameAdapter3.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // helpCenterCollectionId!! throws if the id never appeared, whereas a missing or null
        // generalComplaintReasons passes through as null.
        return GetSupportGeneralComplaintsQuery.Support(
            helpCenterCollectionId = helpCenterCollectionId!!,
            generalComplaintReasons = generalComplaintReasons,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSupportGeneralComplaintsQuery.Support,
    ) {
        writer.name("helpCenterCollectionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.helpCenterCollectionId)
        writer.name("generalComplaintReasons")
        // The obj().list().nullable() chain mirrors fromJson: a null list writes JSON null,
        // otherwise each reason is written as its own object inside an array.
        IdNameAdapter3.obj().list().nullable().toJson(writer, customScalarAdapters, value.generalComplaintReasons)
    }
}
