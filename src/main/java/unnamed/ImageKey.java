package unnamed;

/** The common type of the image sources a loader keys on: ImageSource (a Uri) and DrawableResource (a resource id). */
public interface ImageKey {
}
