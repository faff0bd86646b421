/*
 * Builds a ProgressiveSource for each media entry. All sources share this factory's data source
 * factory, an IndexedAdapter over the given extractors, and one load policy object. Each source
 * gets DrmManagers.none as its DRM manager.
 */
package unnamed;

public final class ChildSourceFactory implements SourceFactory {
    public final DataSourceFactory dataSourceFactory;
    public final IndexedAdapter extractorAdapter;
    public final DrmProvider drmProvider;
    public final EmptyMarker loadPolicy;

    public ChildSourceFactory(DataSourceFactory dataSourceFactory, ExtractorsProvider extractors) {
        IndexedAdapter adapter = new IndexedAdapter(26, extractors);
        DrmProvider drm = new DrmProvider();
        EmptyMarker policy = new EmptyMarker(27);
        this.dataSourceFactory = dataSourceFactory;
        this.extractorAdapter = adapter;
        this.drmProvider = drm;
        this.loadPolicy = policy;
    }

    @Override
    public final ChildSource createSource(MediaEntry entry) {
        // These calls throw if the entry has no playbackProperties, so such entries fail before
        // any source is built.
        entry.playbackProperties.getClass();
        entry.playbackProperties.getClass();
        entry.playbackProperties.getClass();
        DrmManager drmManager = DrmManagers.none;
        return new ProgressiveSource(entry, this.dataSourceFactory, this.extractorAdapter, drmManager, this.loadPolicy, false);
    }
}
