/*
 * Resolves an Android Uri to a filesystem path string by dispatching on its kind. Document Uris
 * from the external storage, downloads and media providers are each decoded from their document
 * id. Plain content Uris are either read from the Google Photos authority's last path segment or
 * queried for the DATA column. File Uris give their own path. Every branch that cannot resolve
 * returns null.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object FilePathUtils {

    /**
     * Queries the DATA column and returns the first row's value. It returns null for a null uri, a
     * null cursor or an empty result, except for the own-provider shortcut below.
     */
    private fun queryDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?) : String? {
        if (uri == null)
            return null

        // Content served by this app's own provider is mapped to the public Pictures directory
        if (uri.authority?.contains(context.packageName) == true && uri.scheme == "content") {
            return "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}/${uri.toString().substringAfterLast("/")}"
        }

        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = context.contentResolver.query(uri, projection, selection, selectionArgs, null);
        cursor?.use {
            // `use` closes the cursor on both return paths.
            return if (!cursor.moveToFirst()) {
                null
            } else {
                val columnIndex = cursor.getColumnIndexOrThrow(projection[0])
                cursor.getString(columnIndex)
            }
        }

        // Reached only when the query returned a null cursor.
        return null
    }

    private fun isDownloadsDocument(uri: Uri) = "com.android.providers.downloads.documents" == uri.authority
    private fun isExternalStorageDocument(uri: Uri) = "com.android.externalstorage.documents" == uri.authority
    private fun isGooglePhotosUri(uri: Uri) = "com.google.android.apps.photos.content" == uri.authority
    private fun isMediaDocument(uri: Uri) = "com.android.providers.media.documents" == uri.authority

    /**
     * A document Uri whose authority matches none of the three document providers falls through to
     * the final return null. So does a primary-less external storage id; it does not reach the
     * content-scheme branch.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
            DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // "primary:DCIM/a.jpg" splits into ["primary", "DCIM/a.jpg"], giving "<external
                // storage>/DCIM/a.jpg". Any other volume name falls through to null.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if ("primary".equals(split[0], true)) {
                    return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                }
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // A non-numeric id gives null.
                val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null)
                return queryDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A media document id such as "image:17" yields the type "image" and the row id
                // "17".
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // An unknown type gives a null Uri, which makes queryDataColumn return null.
                val contentUri = when (split[0]) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }
                // The id is bound to the "_id=?" placeholder, so only that row of the chosen media
                // table is read.
                return queryDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            }
        } else if ("content".equals(uri.scheme, true)) {

            if (isGooglePhotosUri(uri)) {
                // The last path segment is returned as the path without any query.
                return uri.lastPathSegment
            }

            return queryDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, true)) {
            // File Uris already carry the path, so no query is needed.
            return uri.path
        }

        return null
    }
}
