/*
 * Turns a content or file Uri into an OkHttp multipart form part. createFilePart first resolves
 * the Uri to a filesystem path through FilePathUtils and returns null if no path comes back. It
 * then guesses the media type from the path's extension and wraps the File in a request body named
 * after the file.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import java.io.File

object FilePartFactory {

    private fun getMimeType(path: String): String? {
        // For "/sdcard/a.photo.jpg" this gives "jpg"; a path with no dot gives an empty extension.
        val extension = path.substringAfterLast(".", "")
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    fun createFilePart(con: Context, partName: String, fileUri: Uri): MultipartBody.Part? {

        val path = FilePathUtils.getPathFromUri(con, fileUri)
        if (path == null || path.isEmpty())
            return null

        val file = File(path)
        // When no MIME type is found, the media type stays null and the body is still built.
        val uriMediaType = getMimeType(path)?.toMediaTypeOrNull()
        val requestFile = RequestBody.create(uriMediaType, file)
        return MultipartBody.Part.createFormData(partName, file. name, requestFile)
    }
}
