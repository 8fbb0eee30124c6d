/*
 * Turns a tree of ViewNode into an ElementNode tree whose attributes are HTML-style, chiefly one
 * inline CSS style string. buildNode walks the tree depth first and calls buildAttributes for each
 * node. Both share one imageContent list, which gathers each node's encoded image with its
 * generated class name. buildImageCss separately builds a CSS class rule that paints a base64 WebP
 * image as a background. The object holds no mutable state; only the caller's imageContent list is
 * changed.
 */
package app.norlavo

internal object MobileNodeRenderer {
    /**
     * These are appended last to the style of nodes whose isVisible is true. Later CSS
     * declarations win, so these override earlier ones with the same property, such as
     * background-color.
     */
    private val defaultStyles = mapOf(
        "background-color" to "#DEDFE2",
        "background-image" to
            "url(https://static.amplitude.com/onenav/static/img/image-not-supported.svg)",
        "background-size" to "clamp(64px, 20%, 80%)",
        "background-repeat" to "no-repeat",
        "background-position" to "center",
        "border" to "dotted",
        "border-width" to "2px",
        "border-color" to "red"
    )
    /**
     * Recurses once per descendant, so stack depth grows with tree depth. Children keep their
     * source order, and every call appends images to the same imageContent list.
     */
    fun buildNode(mobileNode: ViewNode, imageContent: ArrayList<ImageContent>): ElementNode {
        val childNodes = mutableListOf<ElementNode>().apply {
            if (mobileNode.childNodes.isNotEmpty()) {
                mobileNode.childNodes.forEach { childNode ->
                    add(buildNode(childNode, imageContent))
                }
            }
        }
        return ElementNode(
            id = mobileNode.id,
            tagName = mobileNode.tagName,
            attributes = buildAttributes(mobileNode, imageContent),
            childNodes = childNodes
        )
    }
    private fun buildAttributes(
        mobileNode: ViewNode,
        imageContent: ArrayList<ImageContent>
    ): Map<String, Any?> {
        val classListKey = ArrayList<String>()
        var needsTransform = false
        // joinStyles later drops null entries. The color keeps only the low 24 bits, so 0xFF336699
        // becomes "#336699".
        val style = mutableMapOf<String, Any?>(
            "background-color" to mobileNode.zIndex?.let { colorInt ->
                String.format("#%06X", (0xFFFFFF and colorInt))
            },
            "opacity" to mobileNode.scaleX
        )

        // View content capturing and clipping
        if (mobileNode.offsetX != 0 || mobileNode.offsetY != 0) {
            needsTransform = true
            // The offset is undone with negative margins: offsetX 12 gives margin-left "-12px".
            style["margin-top"] = "${-mobileNode.offsetY}px"
            style["margin-left"] = "${-mobileNode.offsetX}px"
        }
        // Written only when opacityOverride is non-null, using its string form.
        mobileNode.opacityOverride?.let { style["zoom"] = "$it" }
        // clipping
        if (mobileNode.isClipped) {
            // With an offset, clipping uses an xywh rectangle that starts at the offset instead of
            // overflow clip. Offset (12, 8) with size 100x50 gives xywh(12px 8px 100px 50px).
            if (needsTransform) {
                style["clip-path"] =
                    "xywh(${mobileNode.offsetX}px ${mobileNode.offsetY}px" +
                    " ${mobileNode.width}px ${mobileNode.height}px)"
            } else {
                style["overflow"] = "clip"
            }
        }
        val borderRadius = mutableMapOf<String, Any?>(
            "border-top-left-radius" to null,
            "border-top-right-radius" to null,
            "border-bottom-right-radius" to null,
            "border-bottom-left-radius" to null
        )
        // This base box places the node absolutely at x,y with layoutWidth and rawHeight. It leads
        // the final style string.
        val newStyle = inlineStyle(
            "position" to "absolute",
            "left" to "${mobileNode.x}px",
            "top" to "${mobileNode.y}px",
            "width" to "${mobileNode.layoutWidth}px",
            "height" to "${mobileNode.rawHeight}px"
        )
        // The float is truncated, so 3.7f gives z-index 3. A zero value writes no z-index.
        if (mobileNode.opacity != 0f) {
            style["z-index"] = mobileNode.opacity.toInt()
        }
        val layerStyle = mutableMapOf<String, Any>()
        val transform = mobileNode.transform
        // A null or identity transform adds nothing. Entries 0, 3, 1, 4, 2 and 5 of the nine
        // values go in that order into CSS matrix(a, b, c, d, e, f). The origin 0 0 replaces the
        // CSS default, which is the element's center.
        if (transform != null && !transform.isIdentity) {
            val values = FloatArray(9)
            transform.getValues(values)
            layerStyle["transform"] = "matrix(${values[0]}, ${values[3]}, ${values[1]}, ${values[4]}, ${values[2]}, ${values[5]})"
            layerStyle["transform-origin"] = "0 0"
        }

        // A non-null transientText becomes an image. Its hash names a bg- class that is added to
        // this node's class list and to imageContent, and the background is stretched to fill the
        // box.
        val encodedImage = mobileNode.transientText?.let { WebpImageData(it) }
        if (encodedImage != null) {
            val bgClass = "bg-${encodedImage.hash}"
            classListKey.add(bgClass)
            imageContent.add(
                ImageContent(encodedImage, bgClass)
            )
            layerStyle["background-repeat"] = "no-repeat"
            layerStyle["background-position"] = "center"
            layerStyle["background-size"] = "100% 100%"
        }

        // Concatenation order matters because later CSS declarations win. The defaults override
        // style, which overrides layer and base entries that have the same property.
        val finalStyle = newStyle +
            joinStyles(layerStyle, separator = "") +
            joinStyles(borderRadius, separator = "px") +
            joinStyles(style, separator = "") +
            if (mobileNode.isVisible) {
                joinStyles(defaultStyles)
            } else {
                ""
            }

        // Both id and mobile-id carry nodeKey. In the resource name, every dot, colon and slash
        // match is replaced with the same separator.
        val staticAttributes = mapOf(
            "id" to mobileNode.nodeKey,
            "style" to finalStyle,
            "data-view-class" to mobileNode.viewClassName,
            "mobile-id" to mobileNode.nodeKey,
            "data-resource-name" to mobileNode.label?.replace(RegexPatterns.dotPattern, RegexPatterns.SEPARATOR)?.replace(RegexPatterns.colonPattern, RegexPatterns.SEPARATOR)?.replace(RegexPatterns.slashPattern, RegexPatterns.SEPARATOR),
        )

        // Optional entries are added only when they apply: iframe sandbox settings, a space-joined
        // class list, and data-handler from contentDescription.
        return staticAttributes
            .plus(
                if (mobileNode.tagName == "iframe") {
                    mapOf("sandbox" to "allow-same-origin", "scrolling" to "no")
                } else {
                    emptyMap()
                }
            )
            .plus(
                if (classListKey.isEmpty()) {
                    emptyMap()
                } else {
                    mapOf("class" to classListKey.joinToString(" "))
                }
            )
            .plus(
                if (mobileNode.contentDescription != null) {
                    mapOf("data-handler" to mobileNode.contentDescription)
                } else {
                    emptyMap()
                }
            )
    }

    /**
     * Skips null values and places the separator right after each value. For example,
     * border-top-left-radius with 4 and "px" gives "border-top-left-radius:4px;". An empty map
     * gives an empty string.
     */
    private fun joinStyles(
        styles: Map<String, Any?>,
        separator: String = ""
    ): String {
        val builder = StringBuilder()
        for ((key, value) in styles) {
            if (value == null) continue
            builder.append("$key:${value}$separator;")
        }
        return builder.toString()
    }

    /**
     * The pairs go through toMap, so a repeated key keeps only its last value.
     */
    private fun inlineStyle(vararg styles: Pair<String, String>): String {
        return if (styles.isEmpty()) "" else joinStyles(styles.toMap(), "")
    }

    /**
     * Returns a class rule ".identifier { ... }" whose background is encodedImage.data embedded as
     * a base64 WebP data URL, followed by flex layout declarations.
     */
    fun buildImageCss(encodedImage: WebpImageData, identifier: String): String {
        val style = inlineStyle(
            "display" to "flex",
            "align-items" to "stretch",
            "justify-content" to "center",
            "background-size" to "contain",
            "background-repeat" to "none"
        )
        val classList = mutableListOf<String>()
        // Only for this one exact data value, a light background declaration is added after the
        // flex declarations.
        if (encodedImage.data == "https://static.amplitude.com/onenav/static/img/image-icon.svg") {
            classList.add(inlineStyle("background" to "#ebf5ff"))
        }
        val classStyle = classList.joinToString("\n")
        return ".$identifier { " +
            "background-image: " +
            "url(data:image/webp;base64,${encodedImage.data}); " +
            "${style} ${classStyle}" +
            "}"
    }
}
