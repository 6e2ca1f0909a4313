/*
 * Wraps an item view for Groupie items and adds no behaviour.
 */
package app.ui.holders

import android.view.View
import com.xwray.groupie.GroupieViewHolder

class ContainerViewHolder(
    containerView: View
) : GroupieViewHolder(containerView)
