/*
 * Contract for anything that can report an integer count.
 */
package sizing

interface Countable {
    fun getCount(): Int
}
