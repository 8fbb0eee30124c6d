package app.norlavo

import android.webkit.JavascriptInterface
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import webview.RawEvent
import java.util.LinkedHashMap

/**
 * A WebView event recorder
 */
internal class WebViewRecorder(
    /**
     * state of the recorded web view
     */
    private val webViewData: SessionState,
    private val storeEvent: StoreEventReference,
    private val logger: Logger,
) {
    /**
     * using gson to deserialize json
     */
    private val gson = GsonBuilder().h().create()

    /**
     * @hidden
     */
    @JavascriptInterface
    fun record(event: String) {
        // Gson's JsonSyntaxException extends JsonParseException, so syntax errors must be caught
        // first to get a warning instead of a logged exception. Either way the event is dropped
        // and nothing is stored.
        try {
            // convert the raw string into a rrweb event
            val rawEvent = gson.fromJson(event, RawEvent::class.java)
            applyEvent(rawEvent)
        } catch (error: JsonSyntaxException) {
            logger.warn {
                JsonSyntaxErrorMessage(errorMessage = error.message)
            }
        } catch (error: JsonParseException) {
            logger.logException(error) {
                JsonParseErrorMessage(errorMessage = error.message)
            }
        }
    }

    /**
     * Performs id remapping. The incoming events might have numeric ids colliding
     * with the ones sent from the native side. To avoid any collisions, the incoming
     * events have the ids remapped using our own id generator.
     */
    private fun remapNodeIds(node: JsonObject) {
        // transform the id
        remapFields(node, listOf("id", "rootId"))

        // traverse the children and remap their ids
        if (node.has("childNodes")) {
            // Each child must be a JSON object, because asJsonObject throws on any other element.
            val children = node.getAsJsonArray("childNodes")
            for (i in 0 until children.size()) {
                val child: JsonObject = children[i].asJsonObject
                remapNodeIds(child)
            }
        }
    }

    /**
     * Every node-id field shares webViewData.nodeMap. The same incoming id therefore maps to the
     * same local id across events until the next full snapshot clears the map.
     */
    private fun remapFields(node: JsonObject, fields: List<String>) {
        remapIds(node, fields, webViewData.nodeMap)
    }

    /**
     * Remaps the ids of an incoming event and forwards it
     */
    private fun applyEvent(event: RawEvent) {
        // Only a full snapshot, or an incremental snapshot after one, yields a record. Every other
        // path yields null and nothing is stored.
        var record = when (event.type) {
            // if full snapshot, flush all the data
            EventType.FullSnapshot.value -> {
                // clean the data
                webViewData.nodeMap.clear()
                // The maps are cleared before remapping, so ids reused by the new page get fresh
                // local ids.
                webViewData.listeners.clear()
                webViewData.lastSnapshotId = -1

                // all the data is wrapped into a "mutations" pattern
                val jsonNode = event.data.getAsJsonObject("node")
                // The tree is remapped before "id" is read, so rootId below is the local id.
                remapNodeIds(jsonNode)

                // root changed
                val rootId = jsonNode["id"].asInt
                // Nodes added by later mutations take this value as their rootId.
                webViewData.lastSnapshotId = rootId

                // Assign rootId to all nodes
                assignRootId(jsonNode, rootId)

                // wrap the snapshot into a mutation that adds the node
                val adds = JsonObject()
                // The tree is attached under webViewData.sessionId, with the snapshot wrapped as a
                // single mutation add.
                adds.addProperty("parentId", webViewData.sessionId)
                adds.add("node", jsonNode)
                val data = JsonObject()
                data.addProperty("source", IncrementalSource.Mutation.value)
                val addsArray = JsonArray()
                addsArray.add(adds)
                data.add("adds", addsArray)
                data.add("removes", JsonArray())
                data.add("texts", JsonArray())
                data.add("attributes", JsonArray())

                data.addProperty("isAttachIframe", true)
                val record = RecordedEvent(
                    EventType.IncrementalSnapshot.value,
                    event.timestamp,
                    data,
                    -1L
                )

                // Incremental snapshots are accepted only after this point.
                webViewData.state = RecordingState.PROCESSING
                record
            }

            // all the remaining nodes are to be processed
            EventType.IncrementalSnapshot.value -> {
                // Incremental events received before the first full snapshot are dropped.
                if (webViewData.state == RecordingState.PROCESSING) {
                    val source = event.data["source"].asInt
                    // An unknown source maps to null and reaches the else branch below.
                    val incrementalSource = IncrementalSource.valueMap()[source]
                    when (incrementalSource) {
                        IncrementalSource.Mutation -> {
                            val adds = event.data.getAsJsonArray("adds")
                            val removes = event.data.getAsJsonArray("removes")
                            val attributes = event.data.getAsJsonArray("attributes")
                            val texts = event.data.getAsJsonArray("texts")

                            // update the ids
                            adds.forEach { n ->
                                // remap the parent id and node id for adds
                                remapFields(
                                    n.asJsonObject, listOf(
                                        "parentId",
                                        "nextId",
                                        "previousId"
                                    )
                                )
                                // Every add must carry an object "node".
                                val node = n.asJsonObject.get("node").asJsonObject
                                remapNodeIds(node)
                                // assignRootId keeps any rootId already present, and remapNodeIds
                                // has already remapped it.
                                assignRootId(node, webViewData.lastSnapshotId)
                            }
                            removes.forEach { n ->
                                remapFields(n.asJsonObject, listOf("parentId", "id"))
                            }
                            attributes.forEach { n ->
                                remapFields(n.asJsonObject, listOf("id"))
                            }
                            texts.forEach { n ->
                                remapFields(n.asJsonObject, listOf("id"))
                            }
                            RecordedEvent(
                                EventType.IncrementalSnapshot.value,
                                event.timestamp,
                                event.data,
                                -1L
                            )
                        }

                        // Only each position's "id" is remapped. Other fields pass through
                        // unchanged.
                        IncrementalSource.MouseMove, IncrementalSource.TouchMove, IncrementalSource.Drag -> {
                            val positions = event.data.getAsJsonArray("positions")
                            positions.forEach { n ->
                                remapFields(n.asJsonObject, listOf("id"))
                            }
                            RecordedEvent(
                                EventType.IncrementalSnapshot.value,
                                event.timestamp,
                                event.data,
                                -1L
                            )
                        }

                        // canvas mutations are dropped
                        IncrementalSource.CanvasMutation -> null

                        // These sources carry a single top-level "id".
                        IncrementalSource.Scroll, IncrementalSource.ViewportResize, IncrementalSource.Input, IncrementalSource.MediaInteraction, IncrementalSource.Font -> {
                            remapFields(event.data, listOf("id"))
                            RecordedEvent(
                                EventType.IncrementalSnapshot.value,
                                event.timestamp,
                                event.data,
                                -1L
                            )
                        }

                        IncrementalSource.StyleSheetRule, IncrementalSource.StyleDeclaration -> {
                            remapFields(event.data, listOf("id"))
                            // Style ids use their own map, so style id 5 and node id 5 get
                            // independent local ids.
                            remapIds(event.data, listOf("styleId"), webViewData.listeners)
                            RecordedEvent(
                                EventType.IncrementalSnapshot.value,
                                event.timestamp,
                                event.data,
                                -1L
                            )
                        }

                        // Each range's start and end node ids are remapped.
                        IncrementalSource.Selection -> {
                            event.data.getAsJsonArray("ranges")?.forEach { n ->
                                remapFields(n.asJsonObject, listOf("start", "end"))
                            }
                            RecordedEvent(
                                EventType.IncrementalSnapshot.value,
                                event.timestamp,
                                event.data,
                                -1L
                            )
                        }

                        IncrementalSource.AdoptedStyleSheet -> {
                            remapFields(event.data, listOf("id"))
                            // remap the adopted style ids with the style id map
                            event.data.getAsJsonArray("styleIds")?.let { styleIds ->
                                for (i in 0 until styleIds.size()) {
                                    styleIds.set(i, JsonPrimitive(remapId(styleIds[i].asInt, webViewData.listeners)))
                                }
                            }
                            event.data.getAsJsonArray("styles")?.forEach { n ->
                                remapIds(n.asJsonObject, listOf("styleId"), webViewData.listeners)
                            }
                            RecordedEvent(
                                EventType.IncrementalSnapshot.value,
                                event.timestamp,
                                event.data,
                                -1L
                            )
                        }

                        // other sources are passed through unchanged
                        else -> {
                            RecordedEvent(
                                event.type,
                                event.timestamp,
                                event.data,
                                -1L
                            )
                        }
                    }
                } else {
                    null
                }
            }

            // ignore other event types
            else -> {
                // Every other event type is dropped.
                null
            }
        }

        // for incoming event, send it along
        if (record != null) {
            storeEvent(record)
        }
    }

    /**
     * Stateless helpers. All state arrives through parameters.
     */
    companion object {

        /**
         * Assigns the rootId to a node and all its descendants.
         * Document nodes and nodes that already have a rootId are left unchanged; children are always visited.
         *
         * @param node The node to assign the rootId to.
         * @param rootId The id to set as rootId.
         */
        private fun assignRootId(node: JsonObject, rootId: Int) {
            // skip document nodes and nodes that already have a rootId
            if (node.has("type") && node["type"].asInt != NodeType.Document.value && !node.has(
                    "rootId"
                )
            ) {
                // Only typed, non-Document nodes without a rootId are changed. Children are
                // visited either way.
                node.addProperty("rootId", rootId)
            }

            // recurse into the children
            if (node.has("childNodes") && node["childNodes"] is JsonArray) {
                // A non-array "childNodes" is skipped here rather than failing.
                val children = node.getAsJsonArray("childNodes")
                for (i in 0 until children.size()) {
                    val child = children[i].asJsonObject
                    assignRootId(child, rootId)
                }
            }
        }

        /**
         * Maps a single incoming id to a local one, creating it if needed.
         */
        private fun remapId(id: Int, map: LinkedHashMap<Int, Int>): Int =
            map[id] ?: IdGenerator.nextId().also { map[id] = it }

        /**
         * util to remap numeric ids. Create a new local one if one
         * hasn't been created yet
         */
        private fun remapIds(node: JsonObject, fields: List<String>, map: LinkedHashMap<Int, Int>) {
            // update the fields of the node
            fields.forEach { f ->
                if (!node.has(f)) return@forEach
                // A missing or JSON-null field is left as it is.
                if (node.get(f).isJsonNull) return@forEach

                val id = node.get(f).asNumber.toInt()

                // map the incoming id to a locally generated one
                val localId = (
                        map[id] ?: run {
                            // if not there, create an id and set a mapping for that id
                            val newId = IdGenerator.nextId()
                            // The first time an id is seen, a mapping is created. For example,
                            // incoming 7 might get 1042, and every later 7 is then written as
                            // 1042.
                            map[id] = newId
                            newId
                        }
                        )
                // The JsonObject is changed in place, so the caller's event.data carries the local
                // ids.
                node.addProperty(f, localId)
            }
        }
    }
}
