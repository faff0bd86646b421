package unnamed;

/**
 * Reports whether a result exists and returns that result as a NodeList.
 */
public interface ResultSource {
   NodeList getResult();

   boolean hasResult();
}
