package unnamed;

/** The editor's analytics event tracker, created by the Application and handed on in CarouselEditorConfig. */
public final class EventTracker {
}
