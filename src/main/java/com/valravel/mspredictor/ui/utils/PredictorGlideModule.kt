/*
 * Glide configuration found through the GlideModule annotation. It replaces the default memory and
 * disk cache sizes when Glide builds its singleton.
 */
package com.valravel.mspredictor.ui.utils

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class PredictorGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {

        // Sizes the memory cache to hold about five screens' worth of full-screen images, using
        // Glide's calculation for this device.
        val calculator = MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(5f)
            .build()

        val defaultMemoryCacheSize = calculator.memoryCacheSize.toLong()
        builder.setMemoryCache(LruResourceCache(defaultMemoryCacheSize))

        // 1024 * 1024 * 40 = 41,943,040 bytes, kept in the app's internal cache directory.
        val defaultDiskCacheSizeBytes = 1024 * 1024 * 40 // 40 MB
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, defaultDiskCacheSizeBytes.toLong()))
    }
}
