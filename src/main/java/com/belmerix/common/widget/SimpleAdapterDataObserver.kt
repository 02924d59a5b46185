/*
 * Collapses every fine-grained adapter change into one onChanged call, so a subclass reacts to all
 * list edits in one place.
 */
package com.belmerix.common.widget

import androidx.recyclerview.widget.RecyclerView

/** An adapter observer that hears every change of the list as [onChanged]. */
open class SimpleAdapterDataObserver : RecyclerView.AdapterDataObserver() {
    /**
     * Positions and counts are dropped; payload changes also arrive here through the base class.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
}
