/*
 * Two callbacks; showFileBottomSheet also gets the card's index.
 */
package files

/** Receives the taps on a recent-strip card: its options button and the card itself. */
interface FileActionListener {
    fun showFileBottomSheet(index: Int, item: FileItem)
    fun onFileSelected(file: FileItem)
}
