package app.media

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import h.b0
import h.v
import h.w
import java.io.File

object FilePartFactory {

    private fun getMimeType(path: String): String? {
        // Gives "" when there is no dot. For example, "/a/b.jpg" gives "jpg".
        val extension = path.substringAfterLast(".", "")
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Returns null when the uri cannot be resolved to a non-empty path.
     */
    fun createFilePart(con: Context, partName: String, fileUri: Uri): w.b_2? {

        val path = FilePathUtils.getPathFromUri(con, fileUri)
        if (path == null || path.isEmpty())
            return null

        val file = File(path)
        // The MIME type is null when the extension is unknown.
        val uriMediaType = v.d(getMimeType(path))
        val requestFile = b0.create(uriMediaType, file)
        return w.b_2.b(partName, file. name, requestFile)
    }
}
