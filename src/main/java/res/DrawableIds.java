package res;

import com.welmero.instagrids.R;

/** The icons the grid editor's overlay view draws on its cells. */
public final class DrawableIds {
    private DrawableIds() { }

    public static final int deleteIcon = R.drawable.editor_overlay_remove;
    public static final int scaleIcon = R.drawable.editor_overlay_add;
    public static final int rotateIcon = R.drawable.editor_overlay_color;
}
