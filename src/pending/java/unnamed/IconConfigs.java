/*
 * Builds four shared icon configurations once, during static initialisation, from the app's
 * drawable resources. Each configuration takes its own wrapper type, so a drawable used in more
 * than one set, such as close or back_arrow, is wrapped again for each. The trailing integer of
 * each constructor call is passed through unchanged.
 */
package unnamed;

import com.welmero.instagrids.R;

import ist.composable.fontstore.ui.FontStoreIconConfig;
import ist.composable.fontstore.ui.IconSource;

public abstract class IconConfigs {
    public static final FontStoreIconConfig fontStoreIcons;
    public static final DatabaseHolder toolbarIcons;
    public static final Bundled editIcons;
    public static final MediaIcons topIcons;

    static {
        IconSource.Drawable add = new IconSource.Drawable(R.drawable.add);
        IconSource.Drawable close = new IconSource.Drawable(R.drawable.close);
        IconSource.Drawable backArrow = new IconSource.Drawable(R.drawable.back_arrow);
        IconSource.Drawable delete = new IconSource.Drawable(R.drawable.delete);
        IconSource.Drawable font = new IconSource.Drawable(R.drawable.font);
        IconSource.Drawable downArrow = new IconSource.Drawable(R.drawable.down_arrow);
        // The null positions are left unset in the font store config; only add, close, back arrow,
        // delete, font and down arrow are supplied.
        fontStoreIcons = new FontStoreIconConfig(null, null, add, close, backArrow, null, delete, font, null, null, null, downArrow, null, null, null, null, 63267, null);

        DrawableResource drawableResourceA = new DrawableResource(R.drawable.back_arrow);
        DrawableResource drawableResource = new DrawableResource(R.drawable.close);
        DrawableResource drawableResourceB = new DrawableResource(R.drawable.delete);
        DrawableResource drawableResourceC = new DrawableResource(R.drawable.color);
        DrawableResource drawableResourceD = new DrawableResource(R.drawable.add);
        // Toolbar icons are passed in this order: back arrow, close, delete, color, add.
        toolbarIcons = new DatabaseHolder(drawableResourceA, drawableResource, drawableResourceB, drawableResourceC, drawableResourceD, 8088);
        // The edit icons reuse back arrow, close and delete and add frame.
        editIcons = new Bundled(new DrawableIcon(R.drawable.back_arrow), new DrawableIcon(R.drawable.close), new DrawableIcon(R.drawable.delete), new DrawableIcon(R.drawable.frame), 56);

        DrawableRef close2 = new DrawableRef(R.drawable.close);
        DrawableRef image = new DrawableRef(R.drawable.image);
        DrawableRef gifFile = new DrawableRef(R.drawable.gif_file);
        DrawableRef sticker = new DrawableRef(R.drawable.sticker);
        DrawableRef video = new DrawableRef(R.drawable.video);
        DrawableRef backArrow2 = new DrawableRef(R.drawable.back_arrow);
        DrawableRef delete2 = new DrawableRef(R.drawable.delete);
        DrawableRef restorePurchases = new DrawableRef(R.drawable.restore_purchases);
        DrawableRef projects = new DrawableRef(R.drawable.projects);
        // The arguments do not follow the order the locals are declared in: projects and
        // restorePurchases go third and fourth, ahead of gifFile, so keep this order when editing.
        topIcons = new MediaIcons(close2, image, projects, restorePurchases, gifFile, sticker, video, backArrow2, delete2, 64640);
    }
}
