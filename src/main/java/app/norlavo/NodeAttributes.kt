/*
 * Gson-serialized pair of a node id and its attribute map.
 */
package app.norlavo

import com.google.gson.annotations.SerializedName

internal class NodeAttributes(@SerializedName("id") private val nodeId: Int, @SerializedName("attributes") private val attributes: Map<String, Any?>) {
}
