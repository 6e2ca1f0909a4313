// Stand-in for Groupie's GroupAdapter (com.xwray.groupie): a RecyclerView adapter over groups, view type = item layout id
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collection;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Groups live in one Section, so add, update and clear all reach RecyclerView as a DiffUtil
     * diff, whereas the real GroupAdapter keeps a plain list and notifies ranges itself.
     */
    private final Section groups = new Section();
    private OnItemClickListener onItemClickListener;
    private Item<VH> lastItemForViewType;

    public GroupAdapter() {
        ListUpdateCallback updates = new AdapterListUpdateCallback(this);
        groups.registerGroupDataObserver(group -> updates);
    }

    public void add(Group group) {
        groups.add(group);
    }

    public void addAll(Collection<? extends Group> groups) {
        this.groups.addAll(groups);
    }

    public void update(Collection<? extends Group> groups) {
        this.groups.update(groups);
    }

    public void clear() {
        groups.clear();
    }

    public Item getItem(int position) {
        return groups.getItem(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return groups.getItemCount();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        lastItemForViewType = getItem(position);
        return lastItemForViewType.getLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item<VH> item = lastItemForViewType;
        for (int i = 0; item == null || item.getLayout() != viewType; i++) item = getItem(i);
        return item.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        Item<VH> item = getItem(position);
        holder.item = item;
        OnItemClickListener listener = onItemClickListener;
        // Every row gets the click listener when one is set, while real Groupie skips items that
        // are not clickable and also wires long clicks.
        if (listener != null) holder.itemView.setOnClickListener(view -> listener.onItemClick(item, view));
        item.bind(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(VH holder) {
        holder.item.unbind(holder);
        if (onItemClickListener != null) holder.itemView.setOnClickListener(null);
        holder.item = null;
    }
}
