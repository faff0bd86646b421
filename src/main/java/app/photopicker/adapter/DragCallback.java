/*
 * Connects ItemTouchHelper drag gestures to a DragAdapter. A long press starts a drag in any of
 * the four directions, and each step onto another item is passed on as a move from one adapter
 * position to another. The start and end of the drag are also reported, so the adapter can restyle
 * the lifted item. Swiping is turned off, and only PhotoViewHolder items get the start and end
 * callbacks.
 */
package app.photopicker.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.photopicker.model.PhotoViewHolder;

/**
 * DragCallback class
 */
public final class DragCallback extends ItemTouchHelper.Callback {

    private final DragAdapter adapter;

    /**
     * Implemented by the adapter that owns the list, whose onItemMoved must update its data,
     * because onMove reports every move as done.
     */
    public interface DragAdapter {
        void onItemMoved(int fromPosition, int toPosition);

        void onDragStarted(PhotoViewHolder viewHolder);

        void onDragEnded(PhotoViewHolder viewHolder);
    }

    public DragCallback(DragAdapter adapter) {
        this.adapter = adapter;
    }

    // Any non-idle action state marks the start of a drag
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof PhotoViewHolder) {
            this.adapter.onDragStarted((PhotoViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    // Swipes are ignored
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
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
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the gesture ends or is cancelled; the base class resets the view first, then
        // the adapter restores its look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof PhotoViewHolder) {
            this.adapter.onDragEnded((PhotoViewHolder) viewHolder);
        }
    }

    // Drag in all four directions, no swipe
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    // Moves the dragged item onto the target position
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        this.adapter.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the item has moved, so it keeps tracking the
        // dragged view from its new position.
        return true;
    }

}
