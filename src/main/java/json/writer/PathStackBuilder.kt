/*
 * Turns the first stackSize entries of a writer's scope stack into a path list of indices and
 * names, skipping entries whose scope code is not listed.
 */
package json.writer

object PathStackBuilder {
    fun buildPath(stackSize: Int, stack: IntArray, pathNames: Array<String?>, pathIndices: IntArray): List<Any> {
        val path = mutableListOf<Any>()

        // Entries past stackSize are ignored even if the arrays are longer.
        for (i in 0 ..< stackSize) {
            when (stack[i]) {
                // array scopes contribute their index
                1, 2 -> {
                    path.add(pathIndices[i])
                }

                // object scopes contribute their current name, if any
                3, 4, 5 -> {
                    val name = pathNames[i]

                    if (name != null) {
                        path.add(name)
                    }
                }
            }
        }

        return path
    }}
