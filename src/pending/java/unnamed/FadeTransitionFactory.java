/*
 * Creates a fade of fixed duration for LoadedResult requests, and no transition for other results
 * or for ones served from the memory cache.
 */
package unnamed;

public final class FadeTransitionFactory implements KeyPartB {

  public final int durationMillis;

  public FadeTransitionFactory(int durationMillis) {
    this.durationMillis = durationMillis;
    // A duration of zero or below, such as 0, is rejected at construction.
    if (durationMillis <= 0) {
      Logger2.invalidArgument("durationMillis must be > 0.");
      throw null;
    }
  }

@java.lang.Override
public final int hashCode() {
    int i = durationMillis * 31;
    // Hash agrees with equals, which compares duration alone: 300 gives 9300 plus
    // Boolean.hashCode(false), 1237, so 10537.
    return Boolean.hashCode(false) + i;
  }

@java.lang.Override
  public final TransitionEffect create(RenderTarget chain, LoadResult request) {
    if (!(request instanceof LoadedResult)) {
      return new NoTransition(chain, request);
    }
    // Results from the memory cache appear at once, without fading.
    if (((LoadedResult) request).source == ResultSource.MEMORY_CACHE) {
      return new NoTransition(chain, request);
    }
    return new FadeTransition(chain, request, durationMillis);
  }

@java.lang.Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) return true;
    if (!(other instanceof FadeTransitionFactory)) return false;
    FadeTransitionFactory transitionFactory = (FadeTransitionFactory) other;
    if (durationMillis != transitionFactory.durationMillis) return false;
    return true;
  }

}
