package unnamed;

import java.util.List;

/** What the Application hands to the editor and its services: ads, eraser model source, fonts, event tracker. */
public final class CarouselEditorConfig {
    public final AdConfig adMob;
    public final ModelSource modelSource;
    public final List<FontEntry> fonts;
    public final EventTracker eventTracker;

    public CarouselEditorConfig(AdConfig adMob, ModelSource modelSource, List<FontEntry> fonts, EventTracker eventTracker) {
        this.adMob = adMob;
        this.modelSource = modelSource;
        this.fonts = fonts;
        this.eventTracker = eventTracker;
    }
}
