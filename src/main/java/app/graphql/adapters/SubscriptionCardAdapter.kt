/*
 * Converts the subscription plans object, which has a required button, an optional logo, a
 * required list of packages and a required isAutoRenew flag. Each key is parsed by its own adapter
 * into a local, and the result is built once the object ends. toJson writes the four keys back in
 * the order of RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.SubscriptionPlansQuery.Package
import app.graphql.SubscriptionPlansQuery

object SubscriptionCardAdapter : Adapter<SubscriptionPlansQuery.SubscriptionPlans> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.SubscriptionPlans {
    var _button: SubscriptionPlansQuery.Button? = null
    var _logo: SubscriptionPlansQuery.Logo? = null
    var _packages: kotlin.collections.List<Package>? = null
    var _isAutoRenew: kotlin.Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _button = LabelStyleAdapter3.obj().fromJson(reader, customScalarAdapters)
        1 -> _logo = IdUrlAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        // packages has list() but no nullable(), so the array itself must be present and not null.
        // An empty array gives an empty list.
        2 -> _packages = PlanDetailsAdapter.obj().list().fromJson(reader, customScalarAdapters)
        3 -> _isAutoRenew = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only logo may be left null; a missing button, packages or isAutoRenew throws at its !!.
    // Because false is a real value, "isAutoRenew": false passes the check.
    return SubscriptionPlansQuery.SubscriptionPlans(
    button = _button!!,
                        logo = _logo,
                        packages = _packages!!,
                        isAutoRenew = _isAutoRenew!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.SubscriptionPlans) {
    writer.name("button")
    LabelStyleAdapter3.obj().toJson(writer, customScalarAdapters, value.button)
    writer.name("logo")
    IdUrlAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    writer.name("packages")
    PlanDetailsAdapter.obj().list().toJson(writer, customScalarAdapters, value.packages)
    writer.name("isAutoRenew")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isAutoRenew)
  }

  private val RESPONSE_NAMES: List<String> = listOf("button", "logo", "packages", "isAutoRenew")
}
