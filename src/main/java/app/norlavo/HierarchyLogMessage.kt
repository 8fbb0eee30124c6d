package app.norlavo

/**
 * @constructor
 * @param hierarchyStr hierarchy string of view node
 * @suppress
 */
internal class HierarchyLogMessage(private val hierarchyStr: String) : Message {
    /**
     * @suppress
     */
    override fun invoke(): Any {
        // The hierarchy is printed on the lines after the heading.
        return "RRMobileViewNode Hierarchy:\n$hierarchyStr"
    }
}
