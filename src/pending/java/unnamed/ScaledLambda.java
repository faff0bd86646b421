/*
 * Func1 whose action is picked by kind and whose float value is used differently in each. It
 * serves as a scale factor for a gesture, a progress value for semantics, a value stored into an
 * editor state copy, or a divisor for animation play time. The two-argument constructor fixes kind
 * 1.
 */
package unnamed;

public final class ScaledLambda implements Func1 {

  public final int kind;

  public final Object callback;

  public final float value;

  public ScaledLambda(float value, FloatRange range) {
    this(value, 1, range);
  }

  public ScaledLambda(float value, int kind, Object callback) {
    this.kind = kind;
    this.callback = callback;
    this.value = value;
  }

  @Override
  public final Object invoke(Object arg) {
    UnitValue unit = UnitValue.INSTANCE;
    switch (kind) {
      case 0: {
        ScaleTarget target = (ScaleTarget) callback;
        ScaleEvent event = (ScaleEvent) arg;
        event.consume();
        target.applyScale(event.position, value);
        return unit;
      }
      case 1: {
        FloatRange range = (FloatRange) callback;
        // value is passed through RangeUtils.coerceIn with the range before it is reported, and
        // the range itself is reported alongside it.
        SemanticsSetters.setProgressRange((SemanticsTarget) arg, new ProgressRangeInfo(((Number) RangeUtils.coerceIn(value, range)).floatValue(), range, 0));
        return unit;
      }
      case 2: {
        String title = (String) callback;
        EditorState state = (EditorState) arg;
        String custom = state.customTitle;
        // A blank custom title falls back to the default title for the displayed one.
        String displayTitle = TextChecks.isBlank(custom) ? state.defaultTitle : custom;
        return EditorState.copy(state, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, title, title, 0L, 0L, 0.0F, 0.0F, false,
            0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null,
            this.value, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null,
            0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F,
            0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, displayTitle, title,
            null, true, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F,
            null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1073742593, -1, -7077889,
            1048575);
      }
      default: {
        AnimationClock clock = (AnimationClock) callback;
        long frameTime = (Long) arg;
        boolean seeking = clock.isSeeking();
        LongState startTime = clock.startTime;
        // While seeking, frames are ignored and the clock is left as it is.
        if (!seeking) {
          // Long.MIN_VALUE marks a clock that has not started; the first frame becomes the start
          // time and sets the running state to true.
          if (startTime.getLongValue() == Long.MIN_VALUE) {
            startTime.setLongValue(frameTime);
            ((ValueState) clock.runningState.state).setValue(Boolean.TRUE);
          }
          long playTime = frameTime - startTime.getLongValue();
          // A non-zero value scales the elapsed time.
          if (value != 0.0F) {
            // For example, start 1000, frame 3000 and value 2 give 2000 / 2 = 1000. With value 0
            // the raw elapsed time is used, and advance is told so.
            playTime = Rounding.roundToLong((double) playTime / value);
          }
          clock.setPlayTime(playTime);
          clock.advance(playTime, value == 0.0F);
        }
        return unit;
      }
    }
  }
}
