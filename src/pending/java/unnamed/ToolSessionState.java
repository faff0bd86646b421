/*
 * Holds a StripDocument with its ToolDataSource and TransformState, all fixed at construction,
 * plus a title and subtitle that start null and may be set later.
 */
package unnamed;

public final class ToolSessionState {
   public final StripDocument session;
   public final ToolDataSource dataSource;
   public final TransformState resolver;
   public String title = null;
   public String subtitle = null;

   public ToolSessionState(StripDocument session, ToolDataSource dataSource, TransformState resolver) {
      this.session = session;
      this.dataSource = dataSource;
      this.resolver = resolver;
   }
}
