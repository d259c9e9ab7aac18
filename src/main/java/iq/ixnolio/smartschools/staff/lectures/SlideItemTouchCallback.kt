/*
 * Drives drag-to-reorder for the slide list through ItemTouchHelper. onMove passes each accepted
 * move to the adapter's moveItem. The drag and drop checks keep rows at or past count plus
 * headerCount out of reordering. The row being dragged is dimmed to half opacity and restored once
 * the helper clears it.
 */
package iq.ixnolio.smartschools.staff.lectures

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class SlideItemTouchCallback(
    private val fragment: AddSlideFragment,
    dragDirs: Int
) : ItemTouchHelper.SimpleCallback(dragDirs, 0) {

    // Only positions inside the header and data range take part in dragging
    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // With headerCount 1 and count 3, rows at positions 0 to 3 may take part, while a row at
        // position 4 or later may not.
        if (current.adapterPosition >= fragment.adapter.count + fragment.adapter.headerCount) {
            return false
        }
        return target.adapterPosition < fragment.adapter.count + fragment.adapter.headerCount
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as AddSlideFragment.Adapter
        val from = viewHolder.adapterPosition
        if (from >= adapter.count + adapter.headerCount) {
            return false
        }
        val to = target.adapterPosition
        if (to >= adapter.count + adapter.headerCount) {
            return false
        }
        adapter.moveItem(from, to)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // A cleared selection passes a null holder, which becomes -1 and passes this check; the
        // dimming below applies only in the drag state.
        val position = viewHolder?.adapterPosition ?: -1
        if (position >= fragment.adapter.count + fragment.adapter.headerCount) {
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Runs after a drop or a cancelled drag, which undoes the dimming set in
        // onSelectedChanged.
        viewHolder.itemView?.alpha = 1.0f
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
