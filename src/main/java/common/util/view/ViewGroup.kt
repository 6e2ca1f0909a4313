/*
 * Iterates a ViewGroup's children by index, either as a Sequence or through a removable iterator.
 */
package common.util.view

import android.view.View
import android.view.ViewGroup

val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator() = this@children.iterator()
    }

fun ViewGroup.iterator() = object : MutableIterator<View> {

    private var index = 0

    override fun hasNext() = index < childCount

    override fun next(): View {
        return getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // The index steps back first, so after a removal next returns the child that shifted into
        // the freed slot.
        removeViewAt(--index)
    }
}
