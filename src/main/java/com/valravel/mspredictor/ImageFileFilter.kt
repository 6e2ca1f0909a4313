/*
 * A Matisse picker filter that rejects PNG, JPEG, BMP or GIF items larger than a megabyte limit
 * set at construction.
 */
package com.valravel.mspredictor

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

class ImageFileFilter (maxSize: Long) : Filter() {

    // maxSize is given in megabytes
    private val maxSizeBytes = maxSize*1024*1024

    override fun constraintTypes(): Set<MimeType>
        = setOf(MimeType.PNG, MimeType.JPEG, MimeType.BMP, MimeType.GIF)

    override fun filter(context: Context?, file: Item?): IncapableCause? {
        // needFiltering checks the item against constraintTypes; items of other types pass with a
        // null cause.
        val isValidImage = needFiltering(context, file)
        if(!isValidImage)
            return null

        // For example, maxSize 5 gives 5,242,880 bytes; a bigger item gets a cause whose message
        // is formatted with that byte count.
        if (file?.size!! > maxSizeBytes) {
            return IncapableCause(1, context?.getString(R.string.error_too_large_file, maxSizeBytes))
        }

        return null
    }
}
