/*
 * Appends the string's UTF-8 bytes to the file and closes the stream afterwards.
 */
package app.norlavo

import java.io.File
import java.io.FileOutputStream

fun File.appendText(content: String) {
    FileOutputStream(this, true).use {
        it.write(content.toByteArray())
        it.flush()
    }
}
