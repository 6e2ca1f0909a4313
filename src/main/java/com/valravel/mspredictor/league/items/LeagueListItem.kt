/*
 * Shows a list of leagues as a horizontally scrolling grid, two rows high, nested inside one row
 * of an outer list. Each instance owns its inner GroupAdapter. bind() refills that adapter with
 * one LeagueItem per league, sets the row background and attaches a layout manager and the adapter
 * to the inner RecyclerView. A tap on any LeagueItem is passed to action with that league's id.
 */
package com.valravel.mspredictor.league.items

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravel.domain.model.leagues.League
import com.valravel.mspredictor.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class LeagueListItem(
    private val items: List<League>,
    private val backgroundColor: Int? = null,
    val action: (Int) -> Unit
) : Item() {

    /**
     * Kept per item so repeated binds reuse the same inner adapter; clearing it first in bind()
     * stops leagues being added twice.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun getLayout(): Int = R.layout.item_leagues_horizontal

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {

        // Same content only when both the league list and the background colour match.
        return if(other is LeagueListItem) {
            if(other.items == items) {
                other.backgroundColor == backgroundColor
            } else false
        } else false
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Identity is the whole league list, so any change to the list makes the outer list treat
        // this as a different row rather than an updated one.
        return if(other is LeagueListItem) {
            other.items == items
        } else false
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView

        adapter.clear()
        val leagueItems: MutableList<LeagueItem> = mutableListOf()
        items.forEach { league ->
            leagueItems.add(LeagueItem(league))
        }
        adapter.addAll(leagueItems)

        // backgroundColor is a colour resource id resolved through ContextCompat; null gives a
        // transparent background, which also clears a colour left by an earlier bind.
        if(backgroundColor != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, backgroundColor))
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }

        // Two rows laid out horizontally: five leagues fill columns top to bottom, giving three
        // columns of 2, 2 and 1.
        view.findViewById<RecyclerView>(R.id.rvLeagues).layoutManager = GridLayoutManager(
            view.context,
            2,
            RecyclerView.HORIZONTAL,
            false
        )
        view.findViewById<RecyclerView>(R.id.rvLeagues).adapter = adapter
        adapter.setOnItemClickListener { item, _ ->
            when(item) {
                is LeagueItem -> action(item.league.id)
            }
        }

    }
}
