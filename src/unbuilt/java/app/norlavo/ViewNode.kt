/*
 * Describes one captured view as a tree node with position, size, styling, child nodes and
 * transient rendering state. addChild links a child both to this node and to its previous sibling.
 * resolveTransientText turns an attached renderer's capture into a hash string, and copy produces
 * a duplicate with no children. equals and hashCode are written by hand so that lastChildKey, a
 * body property, counts alongside the constructor fields, with children compared recursively.
 */
package app.norlavo

import android.graphics.Matrix

internal data class ViewNode(
    var nodeKey: Int,
    var viewClassName: String,
    var label: String? = null,
    var contentDescription: String? = null,
    var visible: Boolean = false,
    val tagName: String = "div",
    val x: Int,
    val y: Int,
    val opacity: Float = 0f,
    val width: Int,
    val height: Int,
    var offsetX: Int = 0,
    var offsetY: Int = 0,
    var transform: Matrix? = null,
    var zIndex: Int? = null,
    private var extra: String? = null,
    var styleName: String? = null,
    val role: String? = null,
    var key: Int? = null,
    var childNodes: MutableList<ViewNode> = ArrayList(),
    var clipped: Boolean = false,
    var opacityOverride: Float? = null,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    var transientText: String? = null,
    val transientProps: TransientProps = TransientProps()
) : IdentifiedNode(nodeKey, NodeType.Element.value)
{
    /**
     * addChild sets this on whichever child was last when another is added, to the newer sibling's
     * id. It stays null on the final child.
     */
    var lastChildKey: Int? = null
    fun addChild(node: ViewNode) {
        // Stores this node's id in the child's key.
        node.key = id
        val last = childNodes.lastOrNull()
        if (last != null) {
            last.lastChildKey = node.id
        }
        childNodes.add(node)
    }

    /**
     * These simply return width and height.
     */
    val layoutWidth: Int
        get() = width

    val rawHeight: Int
        get() = height

    /**
     * Consumes the renderer's capture: serialize releases its bitmap, so later calls return only
     * the cached hash or null. With no renderer, the text becomes null.
     */
    fun resolveTransientText(viewCache: ViewSnapshotCache, logger: Logger) {
        transientText = transientProps.bitmapRendering?.serialize(viewCache, logger)
    }

    /**
     * Kotlin's generated copy is shallow, so fresh children and TransientProps keep the duplicate
     * from sharing them. lastChildKey is not a constructor property and resets to null, while
     * transform is still shared.
     */
    fun copy(): ViewNode {
        return copy(childNodes = ArrayList(), transientProps = TransientProps())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false


        other as ViewNode

        // Floats are compared with compareTo, so NaN equals itself, which matches how
        // Float.hashCode treats it.
        val thisList = this.nodeKey == other.nodeKey && this.viewClassName == other.viewClassName &&
            this.label == other.label &&
            this.contentDescription == other.contentDescription &&
            this.visible == other.visible &&
            this.tagName == other.tagName &&
            this.x == other.x &&
            this.y == other.y &&
            this.opacity.compareTo(other.opacity) == 0 &&
            this.width == other.width &&
            this.height == other.height &&
            this.offsetX == other.offsetX &&
            this.offsetY == other.offsetY &&
            this.transform == other.transform &&
            this.zIndex == other.zIndex &&
            this.extra == other.extra &&
            this.styleName == other.styleName &&
            this.role == other.role &&
            this.key == other.key &&
            this.lastChildKey == other.lastChildKey

        return thisList &&
            this.childNodes == other.childNodes &&
            this.clipped == other.clipped &&
            this.opacityOverride == other.opacityOverride &&
            this.scaleX.compareTo(other.scaleX) == 0 &&
            this.scaleY.compareTo(other.scaleY) == 0 &&
            this.transientText == other.transientText &&
            this.transientProps == other.transientProps
    }

    /**
     * Combines the same fields as equals using the usual 31 multiplier. Most fields are var, so
     * mutating a node held in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = nodeKey
        result = 31 * result + viewClassName.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + visible.hashCode()
        result = 31 * result + tagName.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + opacity.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + (transform?.hashCode() ?: 0)
        // two slots that always hash as null
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (zIndex?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (styleName?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (lastChildKey?.hashCode() ?: 0)
        // Recurses into every child, so hashing a root visits its whole subtree.
        result = 31 * result + childNodes.hashCode()
        result = 31 * result + clipped.hashCode()
        result = 31 * result + (opacityOverride?.hashCode() ?: 0)
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + (transientText?.hashCode() ?: 0)
        result = 31 * result + transientProps.hashCode()
        return result
    }

    override fun toString(): String {
        return "[$viewClassName $label] [xy=$x,$y] [wh=${width}x$height]"
    }
}
