/*
 * Holder for a reader, a sink and a scheduler, plus one logger tagged "ExtractionWorker".
 */
package unnamed;

public final class ExtractionDependencies {
    /**
     * Static, so every instance shares this single logger.
     */
    public static final TaggedLogger LOGGER = new TaggedLogger("ExtractionWorker");
    public final ExtractionReader reader;
    public final ExtractionSink sink;
    public final ExtractionScheduler scheduler;

    public ExtractionDependencies(ExtractionReader extractionReader, ExtractionSink extractionSink, ExtractionScheduler extractionScheduler) {
        this.reader = extractionReader;
        this.sink = extractionSink;
        this.scheduler = extractionScheduler;
    }
}
