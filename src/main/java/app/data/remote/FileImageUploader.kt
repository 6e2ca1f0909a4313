/*
 * Copies the file behind a content URI into the app's cache directory, uploads it with
 * api.mediaUpload as a multipart part, and returns the server's image as a domain Image. getImage
 * chains the steps in one Single: parse the URI, copy it with copyToCache (which names the copy
 * through queryDisplayName and resolveCacheFile), build the part, upload, then delete the copy and
 * map the response. Failures to open, name or wrap the file end in throwFileCantLoad's
 * IllegalArgumentException, which the Single delivers as its error.
 */
package app.data.remote

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.api.ImageApi
import app.data.mapper.ImageMapper
import app.media.FilePartFactory
import com.valravel.data.api.response.ImageResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.service.ApiService
import com.valravel.domain.model.Image
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import okhttp3.MultipartBody
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class FileImageUploader(
    private val api: ApiService,
    private val context: Context
) : ImageApi {
    /**
     * The copy is made on the subscribing thread when the Single is subscribed, and an exception
     * thrown in any step is delivered as the Single's error.
     */
    override fun getImage(fileUri: String): Single<Image> {
        return Single.just(Uri.parse(fileUri))
            .map(object : Function<Uri, File> {
                override fun apply(uri: Uri): File {
                    return copyToCache(uri)
                }
            })
            .flatMap(object : Function<File, SingleSource<out Image>> {
                override fun apply(file: File): SingleSource<out Image> {
                    // The multipart field name is "file". A null part from the factory stops the
                    // chain here, before any upload is attempted.
                    val part: MultipartBody.Part = FilePartFactory.createFilePart(context, "file", Uri.fromFile(file))
                        ?: throwFileCantLoad()
                    return api.mediaUpload(part)
                        .map(object : Function<ServerResponse<ImageResponse>, Image> {
                            override fun apply(it: ServerResponse<ImageResponse>): Image {
                                // the cached copy is no longer needed once uploaded
                                file.delete()
                                return ImageMapper.INSTANCE.map(it.data)
                            }
                        })
                }
            })
    }

    private fun copyToCache(
        fileUri: Uri
    ): File {
        val pfd: ParcelFileDescriptor? = context.contentResolver.openFileDescriptor(fileUri, "r", null)
        if (pfd == null) { throwFileCantLoad() }

        // The auto-close stream closes the descriptor when use closes the stream, which also
        // happens on the early return below.
        val fis = ParcelFileDescriptor.AutoCloseInputStream(pfd)

        fis.use { input: FileInputStream ->
            val outFile = resolveCacheFile(context.contentResolver.queryDisplayName(fileUri))
            val fos = FileOutputStream(outFile)
            fos.use { output: FileOutputStream ->
                input.copyTo(output)
                output.flush()
            }
            return outFile
        }
    }

    private fun resolveCacheFile(displayName: String): File {
        val cacheDir = context.cacheDir
        // Only the last name segment is kept, so "a/b/photo.jpg" becomes "photo.jpg". The
        // canonical-path check still rejects a name such as "..", which would resolve outside
        // cacheDir.
        val outFile = File(cacheDir, File(displayName).name)
        if (!outFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
            throwFileCantLoad()
        }
        return outFile
    }

    private fun ContentResolver.queryDisplayName(uri: Uri): String {
        val cursor: Cursor? = this.query(uri, null, null, null, null)
        val name = cursor?.use {
            val nameIndex = it.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            val displayName: String = it.getString(nameIndex)
            it.close()
            displayName
        } ?: ""

        return name
    }

    /**
     * Returns Nothing, so after the null check on pfd the compiler treats pfd as non-null.
     */
    private fun throwFileCantLoad(): Nothing {
        throw IllegalArgumentException("File path null! Can't load this file!")
    }

}
