/*
 * Defines the Apollo query that loads, in one request, subscription cancel reasons, the current
 * plan name, and the labels and button colours for a cancellation screen. The optional screenName
 * is written as a variable through ScreenNameInputAdapter, and the request text comes from
 * queryDocument. SubscriptionSettingsAdapter parses the response into Data and its nested classes.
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
import app.graphql.adapters.ScreenNameInputAdapter
import app.graphql.adapters.SubscriptionSettingsAdapter
import java.io.IOException

data class GetCancelLabelsAndReasonsQuery(
    val screenName: Optional<String?> = Optional.Absent,
) : Query<GetCancelLabelsAndReasonsQuery.Data> {
    override fun document(): String {
        return queryDocument
    }
    override fun id(): String {
        return "1f4c611b8e72bea6490b04c453dc1b226ab761746b4c7a89257f586768a6d5e5"
    }
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * Matches the operation name in queryDocument, including its lower-case first letter.
     */
    override fun name(): String {
        return "getCancelLabelsAndReasons"
    }
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ScreenNameInputAdapter.toJson(writer, customScalarAdapters, this)
    }
    override fun adapter(): Adapter<Data> {
        return SubscriptionSettingsAdapter.obj()
    }

    /**
     * All three root fields are declared non-null here, so the response adapter has to supply each
     * of them.
     */
    data class Data(
        val subscriptionCancelReasons: SubscriptionCancelReasons,
        val subscriptionInfo: SubscriptionInfo,
        val subscriptionCancelationLabels: SubscriptionCancelationLabels) : Query.Data {
    }

    /**
     * reasons and reasonsEn are separate lists, and nothing here ties their lengths or order
     * together.
     */
    data class SubscriptionCancelReasons(
        val reasons: List<String>,
        val reasonsEn: List<String>) {
    }

    data class SubscriptionInfo(
        val subscriptionDetail: SubscriptionDetail) {
    }

    data class SubscriptionDetail(
        val planName: String,
        val planNameEn: String) {
    }

    data class SubscriptionCancelationLabels(
        val title: String,
        val label: String,
        val labelTitle: String,
        val icon: String,
        val questionaryTitle: String,
        val questionaryLabel: String,
        val cancelButton: CancelButton,
        val keepSubscriptionButton: KeepSubscriptionButton) {
    }

    /**
     * Has the same shape as KeepSubscriptionButton but is a distinct type, one for each button
     * selected in the document.
     */
    data class CancelButton(
        val label: String,
        val color: String,
        val bgColor: String) {
    }

    data class KeepSubscriptionButton(
        val label: String,
        val color: String,
        val bgColor: String) {
    }

    companion object {
        val queryDocument: String
            get() = "query getCancelLabelsAndReasons(\$screenName: String) { subscriptionCancelReasons { reasons reasonsEn } subscriptionInfo { subscriptionDetail { planName planNameEn } } subscriptionCancelationLabels(screenName: \$screenName) { title label labelTitle icon questionaryTitle questionaryLabel cancelButton { label color bgColor } keepSubscriptionButton { label color bgColor } } }"
    }
}
