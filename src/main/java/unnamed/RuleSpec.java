/*
 * Holds a rule's name, priority, pattern and tag set in final fields, storing the passed set
 * reference directly.
 */
package unnamed;

import java.util.Set;

public final class RuleSpec {
   public final int priority;
   public final String name;
   public final String pattern;
   public final Set tags;

   public RuleSpec(String name, int priority, String pattern, Set tags) {
      this.priority = priority;
      this.name = name;
      this.pattern = pattern;
      this.tags = tags;
   }
}
