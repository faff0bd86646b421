/*
 * An ItemTouchHelper callback that allows only left and right drag reordering, never swipes. It
 * passes each step to an AdapterListener in order: onItemSelected when a drag starts, onItemMove
 * for each neighbour passed, and onItemClear when the gesture ends.
 */
package app.photopicker.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.photopicker.model.PhotoViewHolder;

public final class SwipeDragCallback extends ItemTouchHelper.Callback {
    private final AdapterListener adapter;

    public interface AdapterListener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemSelected(PhotoViewHolder viewHolder);

        void onItemClear(PhotoViewHolder viewHolder);
    }

    public SwipeDragCallback(AdapterListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When the gesture ends the state is idle and the holder may be null, so the instanceof
        // check also filters out null.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof PhotoViewHolder)
            adapter.onItemSelected((PhotoViewHolder) viewHolder);

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof PhotoViewHolder) {
            adapter.onItemClear((PhotoViewHolder) viewHolder);
        }

    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag left and right, no swipe
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the adapter has already moved the item, so it can
        // go on tracking the drag.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }

    /**
     * Nothing to do here, because swipe is disabled and the swipe flags are 0.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
