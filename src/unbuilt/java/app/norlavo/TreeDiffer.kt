/*
 * Diffs two lists of view nodes by id: a longest-common-subsequence table over the ids at each
 * level decides which nodes match, matched pairs are compared by properties and then diffed
 * recursively on their children, and unmatched nodes are reported as added or removed together
 * with their whole subtree.
 */
package app.norlavo

internal object TreeDiffer {

    /**
     * Finds added, removed and changed nodes between old and new view tree snapshots.
     */
    fun diffTrees(
        oldItems: List<ViewNode>,
        newItems: List<ViewNode>
    ): Triple<ArrayList<ViewNode>, ArrayList<ViewNode>, ArrayList<Pair<ViewNode, ViewNode>>> {
        val added = ArrayList<ViewNode>()
        val removed = ArrayList<ViewNode>()
        val updated = ArrayList<Pair<ViewNode, ViewNode>>()

        val oldIds = oldItems.mapTo(ArrayList()) { it.id }
        val newIds = newItems.mapTo(ArrayList()) { it.id }

        val m = oldIds.size
        val n = newIds.size
        // dp[a][b] holds the LCS length of the first a old ids and the first b new ids; e.g. old
        // [1,2,3] and new [1,3] give dp[3][2] = 2.
        val dp = Array(m + 1) { IntArray(n + 1) }

        // Compute LCS for top-level nodes
        for (topIdx in 0 until m) {
            for (stackIndex in 0 until n) {
                if (oldIds[topIdx] == newIds[stackIndex]) {
                    dp[topIdx + 1][stackIndex + 1] = dp[topIdx][stackIndex] + 1
                } else {
                    dp[topIdx + 1][stackIndex + 1] = maxOf(dp[topIdx][stackIndex + 1], dp[topIdx + 1][stackIndex])
                }
            }
        }

        // Backtracks from the last items, so each result list is filled from the end of the lists
        // toward the start.
        var i = m - 1
        var j = n - 1
        while (i >= 0 || j >= 0) {
            when {
                i >= 0 && j >= 0 && oldIds[i] == newIds[j] -> {
                    // Node is present in both trees: compare properties
                    val oldNode = oldItems[i]
                    val newNode = newItems[j]
                    if (oldNode.properties != newNode.properties) {
                        updated.add(Pair(oldItems[i], newItems[j]))
                    }
                    // Recurse into children of matching nodes
                    val (a, r, u) = diffTrees(oldItems[i].childNodes, newItems[j].childNodes)
                    added.addAll(a); removed.addAll(r); updated.addAll(u)
                    i--; j--
                }
                // On a tie the new node is taken as added first; e.g. old [A] and new [B] give
                // dp[1][0] = dp[0][1] = 0, so B is added, then A is removed.
                j >= 0 && (i < 0 || dp[i + 1][j] >= dp[i][j + 1]) -> {
                    added.addAll(flatten(newItems[j]))
                    j--
                }
                else -> {
                    removed.addAll(flatten(oldItems[i]))
                    i--
                }
            }
        }
        return Triple(added, removed, updated)
    }

    /**
     * Collects a subtree breadth-first, root first.
     */
    private fun flatten(root: ViewNode): List<ViewNode> {
        val out = mutableListOf<ViewNode>()
        val q = ArrayDeque<ViewNode>().also { it.addLast(root) }
        while (q.isNotEmpty()) {
            val node = q.removeFirst()
            out += node
            node.childNodes.forEach { q += it }
        }
        return out
    }
}
