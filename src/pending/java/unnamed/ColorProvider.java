package unnamed;

/**
 * Adds an int alpha, a long color and withAlpha(long) returning long.
 */
public interface ColorProvider extends BaseProvider {
   int getAlpha();

   long getColor();

   long withAlpha(long value);
}
