package unnamed;

/** Kind of media placed in a frame or puzzle piece. */
public enum MediaType2 {
    None, Image, Gif, Video
}
