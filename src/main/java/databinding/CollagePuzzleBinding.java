/*
 * Binds the collage layout list, a layout whose root is the RecyclerView itself. The list can come
 * either from inflating the layout or from locating it inside an existing screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welmero.instagrids.R;

/** View binding over R.layout.collage_puzzle (the collage layout list). */
public final class CollagePuzzleBinding {
    private final androidx.recyclerview.widget.RecyclerView rootView;
    public final androidx.recyclerview.widget.RecyclerView rvPuzzleList;

    private CollagePuzzleBinding(androidx.recyclerview.widget.RecyclerView rootView) {
        this.rootView = rootView;
        this.rvPuzzleList = rootView.findViewById(R.id.rvPuzzleList);
    }

    public androidx.recyclerview.widget.RecyclerView getRoot() {
        return rootView;
    }

    public static CollagePuzzleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CollagePuzzleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collage_puzzle, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Binds the views of R.layout.collage_puzzle where it is included in a screen (rvPuzzleList is its root id). */
    public static CollagePuzzleBinding bind(View view) {
        // A view that carries the id is used as is; otherwise its subtree is searched, so passing
        // a whole screen finds the included list.
        View root = view.getId() == R.id.rvPuzzleList ? view : view.findViewById(R.id.rvPuzzleList);
        // When the search finds nothing, the given view is cast instead, which succeeds only if
        // view is itself a RecyclerView.
        return new CollagePuzzleBinding((androidx.recyclerview.widget.RecyclerView) (root != null ? root : view));
    }
}
