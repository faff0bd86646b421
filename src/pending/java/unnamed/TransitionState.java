/*
 * State record for a transition. Each instance creates a position reader sized by
 * CoroutineRunner.BUFFER_SIZE and an alpha reader constructed with 4, while fadeSpeed, stepCount,
 * finished and reversed start at zero or false.
 */
package unnamed;

public final class TransitionState extends StateBase {
    public final ByteArrayReader alphaAnimator;
    public int fadeSpeed;
    public boolean finished;
    public final ByteArrayReader positionAnimator;
    public boolean reversed;
    public int stepCount;

    public TransitionState(StateOwner stateOwner) {
        super(stateOwner);
        int bufferSize = CoroutineRunner.BUFFER_SIZE;
        this.positionAnimator = new ByteArrayReader(bufferSize);
        this.alphaAnimator = new ByteArrayReader(4);
    }
}
