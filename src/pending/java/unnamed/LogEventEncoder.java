/*
 * Writes a NamedItems value into a ComponentContainer as two fields: logSource from its name and
 * logEventDropped from its items. The descriptors are built once in the static block and tagged
 * with LogEvent annotations numbered 1 and 2.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements ComponentRegistrar2 {
   public static final LogEventEncoder INSTANCE = new LogEventEncoder();
   public static final FieldDescriptor logSourceField;
   public static final FieldDescriptor logEventDroppedField;

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Any other value or context type fails these casts with ClassCastException.
      NamedItems items = (NamedItems)value;
      ComponentContainer container = (ComponentContainer)context;
      container.add(logSourceField, items.name);
      container.add(logEventDroppedField, items.items);
   }

   static {
      logSourceField = new FieldDescriptor("logSource", DelayHelper.buildFieldProperties(DelayHelper.createAnnotationMap(LogEvent.class, new IntAnnotation(1))));
      logEventDroppedField = new FieldDescriptor("logEventDropped", DelayHelper.buildFieldProperties(DelayHelper.createAnnotationMap(LogEvent.class, new IntAnnotation(2))));
   }
}
