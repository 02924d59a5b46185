// Part of the StickyHeaders stand-in (see SectioningAdapter.java): a vertical list layout.
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A plain vertical list here; the library's manager pins each section header at the top.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {
    public StickyHeaderLayoutManager() { super(null); }
}
