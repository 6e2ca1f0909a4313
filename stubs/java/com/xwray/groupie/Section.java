// Stand-in for Groupie's Section (com.xwray.groupie): header, body groups and footer; reports each change as a diff
package com.xwray.groupie;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the real Section, there is no placeholder shown while the body is empty, so header and
 * footer are the only extra groups.
 */
public class Section implements Group {
    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();
    private final GroupDataObserver childObserver = child -> new Offset(offsetOf(child));
    private Group header;
    private Group footer;
    private boolean hideWhenEmpty;

    public void add(Group group) {
        change(() -> children.add(watch(group)), true);
    }

    public void addAll(Collection<? extends Group> groups) {
        change(() -> groups.forEach(group -> children.add(watch(group))), true);
    }

    public void clear() {
        update(new ArrayList<>(), true);
    }

    public void update(Collection<? extends Group> groups) {
        update(groups, true);
    }

    public void update(Collection<? extends Group> groups, boolean detectMoves) {
        change(() -> {
            children.forEach(group -> group.unregisterGroupDataObserver(childObserver));
            children.clear();
            groups.forEach(group -> children.add(watch(group)));
        }, detectMoves);
    }

    public void setHeader(Group group) {
        change(() -> header = swap(header, group), true);
    }

    public void removeHeader() {
        setHeader(null);
    }

    public void setFooter(Group group) {
        change(() -> footer = swap(footer, group), true);
    }

    public void removeFooter() {
        setFooter(null);
    }

    public void setHideWhenEmpty(boolean hide) {
        change(() -> hideWhenEmpty = hide, true);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : visible()) count += group.getItemCount();
        return count;
    }

    @Override
    public Item getItem(int position) {
        for (Group group : visible()) {
            if (position < group.getItemCount()) return group.getItem(position);
            position -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }

    private List<Group> visible() {
        List<Group> groups = new ArrayList<>();
        boolean shown = !hideWhenEmpty || children.stream().anyMatch(group -> group.getItemCount() > 0);
        if (header != null && shown) groups.add(header);
        groups.addAll(children);
        if (footer != null && shown) groups.add(footer);
        return groups;
    }

    private int offsetOf(Group child) {
        int offset = 0;
        for (Group group : visible()) {
            if (group == child) break;
            offset += group.getItemCount();
        }
        return offset;
    }

    private Group watch(Group group) {
        group.registerGroupDataObserver(childObserver);
        return group;
    }

    private Group swap(Group old, Group group) {
        if (old != null) old.unregisterGroupDataObserver(childObserver);
        return group == null ? null : watch(group);
    }

    private List<Item> items() {
        List<Item> items = new ArrayList<>();
        for (int i = 0, count = getItemCount(); i < count; i++) items.add(getItem(i));
        return items;
    }

    /**
     * Every mutation, even a plain add, reaches observers as a DiffUtil diff of the whole item
     * list before and after, whereas the real Section reports the exact inserted or removed range.
     */
    private void change(Runnable mutation, boolean detectMoves) {
        List<Item> before = items();
        mutation.run();
        List<Item> after = items();
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return before.size();
            }

            @Override
            public int getNewListSize() {
                return after.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return after.get(newPosition).isSameAs(before.get(oldPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return after.get(newPosition).hasSameContentAs(before.get(oldPosition));
            }
        }, detectMoves).dispatchUpdatesTo(new Offset(0));
    }

    /** Passes a change at a position in this section on to the observers, shifted by where it starts. */
    private class Offset implements ListUpdateCallback {
        private final int offset;

        Offset(int offset) {
            this.offset = offset;
        }

        @Override
        public void onInserted(int position, int count) {
            observers.forEach(o -> o.updatesFrom(Section.this).onInserted(offset + position, count));
        }

        @Override
        public void onRemoved(int position, int count) {
            observers.forEach(o -> o.updatesFrom(Section.this).onRemoved(offset + position, count));
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            observers.forEach(o -> o.updatesFrom(Section.this).onMoved(offset + fromPosition, offset + toPosition));
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            observers.forEach(o -> o.updatesFrom(Section.this).onChanged(offset + position, count, payload));
        }
    }
}
