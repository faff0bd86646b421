package app.photopicker.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

import app.photopicker.model.PhotoViewHolder;

/**
 * Passes item-touch events on to the adapter. Only PhotoViewHolder instances are reported.
 */
public final class SwipeDragCallback extends i_2.f {
    private final AdapterListener adapter;

    /**
     * onItemSelected and onItemClear come as a pair around each gesture, and onItemMove comes
     * between them.
     */
    public interface AdapterListener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemSelected(PhotoViewHolder viewHolder);

        void onItemClear(PhotoViewHolder viewHolder);
    }

    public SwipeDragCallback(AdapterListener mAdapter) {
        adapter = mAdapter;
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public boolean r() {
        return true;
    }

    @Override
    public void A(RecyclerView.c0 viewHolder, int actionState) {
        // 0 is the idle action state
        if (actionState != 0 && viewHolder instanceof PhotoViewHolder)
            adapter.onItemSelected((PhotoViewHolder) viewHolder);

        super.A(viewHolder, actionState);
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.c0 viewHolder) {
        // super runs first, so the adapter restores the item's look last.
        super.c(recyclerView, viewHolder);
        if (viewHolder instanceof PhotoViewHolder) {
            adapter.onItemClear((PhotoViewHolder) viewHolder);
        }

    }

    @Override
    public int k(RecyclerView recyclerView, RecyclerView.c0 viewHolder) {
        // Drag left and right, no swipe
        return i_2.f.t(12, 0);
    }


    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.c0 viewHolder, RecyclerView.c0 target) {
        // Always returns true, so every move reported here counts as accepted.
        adapter.onItemMove(viewHolder.j(), target.j());

        return true;
    }

    @Override
    public void B(RecyclerView.c0 viewHolder, int i) {
    }
}
