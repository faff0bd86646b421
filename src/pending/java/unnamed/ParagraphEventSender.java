/*
 * Emits one ResumableLambda to the sink on each call, with the TextRole chosen by kind: 0 gives
 * Headline, 1 gives Subheading and any other value gives Paragraph. The other constructor
 * arguments, null and 12, are the same for every role.
 */
package unnamed;

public final class ParagraphEventSender implements Function0 {
    public final int kind;
    public final EventSink sink;

    public ParagraphEventSender(EventSink obj, int i) {
        this.kind = i;
        this.sink = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.sink.emit(new ResumableLambda(TextRole.Headline, null, 12));
                return Unit.INSTANCE;
            case 1:
                this.sink.emit(new ResumableLambda(TextRole.Subheading, null, 12));
                return Unit.INSTANCE;
            default:
                this.sink.emit(new ResumableLambda(TextRole.Paragraph, null, 12));
                return Unit.INSTANCE;
        }
    }
}
