package files

/**
 * One entry of the recent strip. type 0 is a saved file (path on disk); 1 to 3 are the samples,
 * shown from iconRes. Equality is by value, so a sample is found again by an equal instance.
 */
data class FileItem(
    @JvmField val type: Int,
    @JvmField val iconRes: Int,
    @JvmField var name: String,
    @JvmField var path: String
)
