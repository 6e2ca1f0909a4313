package app.ui.holders

import android.view.View
import c.h.a.g_2

/**
 * Adds no state of its own and only wraps the given view.
 */
class ContainerViewHolder(
    containerView: View
) : g_2(containerView)
