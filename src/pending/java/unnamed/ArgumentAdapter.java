/*
 * Adapts a single argument before handing it to the wrapped next function, and the case is chosen
 * by kind. Most cases cast the argument, reshape it and forward it, then return Unit. Kinds 6, 7
 * and the default instead return a value built from what next returns. Kind 4 uses next only as a
 * per-item callback for the list items it adds.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class ArgumentAdapter implements Function1 {
    public final int kind;
    public final Function1 next;

    public ArgumentAdapter(Function1 next, int kind) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Function1 next = this.next;

        switch (kind) {
            case 0:
                File file = (File) obj;
                // getClass() here and in the cases below throws NullPointerException on a null
                // argument before next runs.
                file.getClass();
                next.invoke(file);
                return Unit.INSTANCE;
            case 1:
                FloatPairHolder sizeHolder = (FloatPairHolder) obj;
                sizeHolder.getClass();
                // The high 32 bits and the low 32 bits each hold float bits. For the floats (3.7,
                // 2.2) the ints 3 and 2 come out, packed as (3L << 32) | 2.
                long j = sizeHolder.value.packedValue();
                // Both packed float components are truncated to ints and packed again.
                long packed = (long) (int) Float.intBitsToFloat((int) (j >> 32)) << 32
                        | 0xffffffffL & (int) Float.intBitsToFloat((int) (j & 0xffffffffL));
                // The 0xffffffffL mask keeps a negative low int from sign-extending over the high
                // half. Without it, a low value of -1 would turn every bit of the long to 1.
                next.invoke(new FloatPair(packed));
                return Unit.INSTANCE;
            case 2:
                float fraction = (Float) obj;
                // Maps a fraction in [0, 1] onto [0.1, 1]: 0 gives 0.1, 0.5 gives 0.55 and 1 gives
                // 1.0.
                next.invoke(Float.valueOf((fraction * 0.9f) + 0.1f));
                return Unit.INSTANCE;
            case 3:
                ProjectSummary projectSummary = (ProjectSummary) obj;
                projectSummary.getClass();
                Dispatchers2 dispatchers = Dispatchers2.INSTANCE;
                // Clears the shared Dispatchers2 state before the summary is forwarded, so next
                // sees it already reset.
                Dispatchers2.state.setValue(null);
                next.invoke(projectSummary);
                return Unit.INSTANCE;
            case 4:
                ComposerScope composerScope = (ComposerScope) obj;
                composerScope.getClass();
                // For each index from the progression, adds one header item, then the items of
                // that index's FontFamilyState; next is passed to each item's lambda.
                Iterator it = new IntProgression(2, 9, 1).iterator();
                while (((IntRangeIterator) it).hasMore) {
                    int i = ((IntIterator) it).nextInt();
                    DispatchFunction dispatchFunction = new DispatchFunction(4);
                    IndexLambda indexLambda = new IndexLambda(i, 2);
                    ComposerScope.item(composerScope, null, dispatchFunction, new ComposableLambda2(indexLambda, true, -1652490092), 5);
                    FontFamilyState fontFamilyState = FontLoader.forIndex(i);
                    int count = fontFamilyState.itemCount();
                    RangeLambda rangeLambda = new RangeLambda(fontFamilyState, 0);
                    ItemLambda itemLambda = new ItemLambda(fontFamilyState, next, 3);
                    ComposableLambda2 composableLambda2 = new ComposableLambda2(itemLambda, true, -1117249557);
                    ((CoroutineHelper) composerScope).items(count, null, rangeLambda, composableLambda2);
                }
                return Unit.INSTANCE;
            case 5:
                int indexStrictlyNonEqualContent = ((Integer) obj).intValue();
                next.invoke(new IntLambda(indexStrictlyNonEqualContent, 7));
                return Unit.INSTANCE;
            case 6:
                ButtonState buttonState = (ButtonState) obj;
                buttonState.getClass();
                ComposeColor provider = buttonState.color;
                Function1 function1 = next;
                // Returns a copy in which only the color is replaced, by whatever next makes from
                // the current color.
                return ButtonState.copy(buttonState, null, null, null, 0.0f, null, null, (ColorProvider2) function1.invoke(provider), 0.0f, 191);
            case 7:
                ResultState resultState = (ResultState) next.invoke((RequestKey) obj);
                // Adds the result's keys to the shared Snapshot.current while holding
                // Snapshot.lock, so concurrent updates do not lose keys.
                synchronized (Snapshot.lock) {
                    Snapshot.current = Snapshot.current.plus(resultState.keys());
                }
                return resultState;
            default:
                Long l = (Long) obj;
                l.getClass();
                return next.invoke(l);
        }
    }
}
