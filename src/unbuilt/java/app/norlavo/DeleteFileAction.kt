/*
 * When executed, deletes one named file through the owner's storage and discards the returned
 * success flag.
 */
package app.norlavo

class DeleteFileAction(
    val owner: ReplayUploader,
    val fileName: String,
) {
    fun execute() {
        owner.storage.deleteFile(fileName)
    }
}
