/*
 * Runs when a media item is chosen. If the selected tab state's current tab is RECENT, it acts
 * through the navigator; otherwise it only stores the item in selectedMedia. It returns Unit in
 * every case.
 */
package unnamed;

public final class MediaSelectionAction implements Function0 {
    public final boolean recentOnly;
    public final MediaNavigator navigator;
    public final KlipyMediaItem mediaItem;
    public final QuadFunction downloadCallback;
    public final MutableState2 selectedTab;
    public final MutableState2 selectedMedia;

    public MediaSelectionAction(boolean recentOnly, MediaNavigator navigator, KlipyMediaItem mediaItem, QuadFunction downloadCallback, MutableState2 selectedTab, MutableState2 selectedMedia) {
        this.recentOnly = recentOnly;
        this.navigator = navigator;
        this.mediaItem = mediaItem;
        this.downloadCallback = downloadCallback;
        this.selectedTab = selectedTab;
        this.selectedMedia = selectedMedia;
    }

    @Override
    public final Object invoke() {
        TabState tabState = (TabState) this.selectedTab.getValue();
        MediaTab currentTab = tabState.d;
        MediaTab targetTab = MediaTab.RECENT;
        KlipyMediaItem mediaItem = this.mediaItem;

        if (currentTab == targetTab) {
            // With recentOnly set, only navigator.f is called. Otherwise navigator.e runs first,
            // and then the item's type, download URL, width and height go to downloadCallback in
            // that order.
            if (this.recentOnly) {
                this.navigator.f(mediaItem);
            } else {
                this.navigator.e(mediaItem);
                MediaType mediaType = mediaItem.getMediaType();
                String downloadUrl = mediaItem.getDownloadURL();
                Integer width = mediaItem.getWidth();
                Integer height = mediaItem.getHeight();
                this.downloadCallback.invoke(mediaType, downloadUrl, width, height);
            }
        } else {
            this.selectedMedia.setValue(mediaItem);
        }
        return Unit.a;
    }
}
