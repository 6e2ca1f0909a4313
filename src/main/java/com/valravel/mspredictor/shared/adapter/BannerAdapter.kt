/*
 * Supplies the pages of a ViewPager, one image for each drawable resource id in
 * drawableCollection, loaded through Glide. Each page view also serves as the key object returned
 * from instantiateItem. That is why isViewFromObject compares by identity and destroyItem casts
 * the key back to a View to remove it.
 */
package com.valravel.mspredictor.shared.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.valravel.mspredictor.R

class BannerAdapter(private val drawableCollection: Array<Int>) : PagerAdapter() {

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    override fun getCount(): Int = drawableCollection.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching and then added explicitly, since instantiateItem itself must
        // add the page to the container.
        val v = inflater.inflate(R.layout.layout_image, container, false)

        Glide
            .with(container.context)
            .load(drawableCollection[position])
            .into(v.findViewById<ImageView>(R.id.ivBackground))

        container.addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }
}
