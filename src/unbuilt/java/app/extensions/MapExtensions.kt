package app.extensions

/** Removes the entry that was inserted first (the eldest) from an insertion-ordered map; no-op when empty. */
fun <K, V> removeEldest(map: LinkedHashMap<K, V>) {
    val iterator = map.entries.iterator()
    if (iterator.hasNext()) {
        iterator.next()
        iterator.remove()
    }
}
