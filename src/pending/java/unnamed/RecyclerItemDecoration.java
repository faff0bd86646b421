/*
 * Base for item decorations whose state-aware callbacks forward to deprecated shorter forms, so a
 * subclass may override either form. By default nothing is drawn and every item gets zero offsets.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemDecoration {
    @Deprecated
    public void onDraw(Canvas c, RecyclerView parent) {
    }

    public void onDraw(Canvas c, RecyclerView parent, RecyclerViewState state) {
        onDraw(c, parent);
    }

    @Deprecated
    public void onDrawOver(Canvas c, RecyclerView parent) {
    }

    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerViewState state) {
        onDrawOver(c, parent);
    }

    @Deprecated
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(0, 0, 0, 0);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        // Gets the item position from the view holder in the view's layout params; a view whose
        // params are not RecyclerLayoutParams fails with ClassCastException.
        getItemOffsets(outRect, ((RecyclerLayoutParams) view.getLayoutParams()).viewHolder.getLayoutPosition(), parent);
    }
}
