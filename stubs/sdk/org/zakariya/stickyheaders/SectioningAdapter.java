// Stand-in for the StickyHeaders library (org.zakariya.stickyheaders, MIT; jcenter only, not on
// Maven Central): an adapter of sections, each an optional header over its items, laid out as one
// plain list (the header does not stick).
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        int section;
        public ViewHolder(View itemView) { super(itemView); }
        public int getSection() { return section; }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) { super(itemView); }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) { super(itemView); }
    }

    public int getNumberOfSections() { return 0; }

    public int getNumberOfItemsInSection(int sectionIndex) { return 0; }

    public boolean doesSectionHaveHeader(int sectionIndex) { return false; }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        throw new UnsupportedOperationException("onCreateHeaderViewHolder not implemented");
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        throw new UnsupportedOperationException("onCreateItemViewHolder not implemented");
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {}

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {}

    /** The sections may all have changed: the list is built again from them. */
    public void notifyAllSectionsDataSetChanged() { notifyDataSetChanged(); }

    /** {section, index in the section or -1 for its header} of an adapter position. */
    private int[] locate(int position) {
        for (int s = 0, n = getNumberOfSections(); s < n; s++) {
            if (doesSectionHaveHeader(s)) {
                if (position == 0) return new int[] {s, -1};
                position--;
            }
            int items = getNumberOfItemsInSection(s);
            if (position < items) return new int[] {s, position};
            position -= items;
        }
        throw new IndexOutOfBoundsException("no position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0, n = getNumberOfSections(); s < n; s++) {
            count += getNumberOfItemsInSection(s) + (doesSectionHaveHeader(s) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) { return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM; }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The user type passed is always 0 and no other header or item type can be had here,
        // whereas the library asks the subclass for each section's user types.
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] at = locate(position);
        holder.section = at[0];
        if (at[1] < 0) onBindHeaderViewHolder((HeaderViewHolder) holder, at[0], 0);
        else onBindItemViewHolder((ItemViewHolder) holder, at[0], at[1], 0);
    }
}
