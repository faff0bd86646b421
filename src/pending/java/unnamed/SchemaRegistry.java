/*
 * Maps each message class to a codec, building it once and sharing it through a concurrent cache.
 * getSchema checks that the class extends one of the two message bases and fetches descriptor info
 * from the factory. It then chooses a message-set codec or a reflective codec, with lite or full
 * handlers.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
  public static final SchemaRegistry INSTANCE = new SchemaRegistry();
  public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
  public final Counter schemaFactory = new Counter(2);

  /**
   * Returns the schema for the given message type, creating and caching it on first use.
   */
  public final MessageCodec getSchema(Class messageType) {
    // Null types are rejected by Checks.notNull before the cache is read.
    Checks.notNull(messageType, "messageType");
    ConcurrentHashMap concurrentHashMap = this.schemaCache;
    MessageCodec cached = (MessageCodec) concurrentHashMap.get(messageType);
    if (cached == null) {
      // The generated-class check runs only when that class is known; when it is null, any
      // non-lite type passes.
      if (!LiteMessage.class.isAssignableFrom(messageType)) {
        Class generatedClass = CodecUtil.generatedMessageClass;
        if (generatedClass != null && !generatedClass.isAssignableFrom(messageType)) {
          Logger2.argumentError("Message classes must extend GeneratedMessage or GeneratedMessageLite");
          return null;
        }
      }
      MessageDescriptorInfo info = ((DescriptorInfoFactory) this.schemaFactory.factory).infoFor(messageType);
      MessageCodec codec;
      // Bit 2 of flags selects the message-set codec, built from the default instance with the
      // matching unknown-field and extension handlers; the full variant needs the full extension
      // handler to be present.
      if ((info.flags & 2) == 2) {
        if (LiteMessage.class.isAssignableFrom(messageType)) {
          UnknownFieldHandler unknownFields = CodecUtil.liteUnknownFields;
          ExtensionHandler extensions = ExtensionHandlers.lite;
          MessageBase defaultInstance = info.defaultInstance;
          codec = new MessageSetCodec(unknownFields, extensions, defaultInstance);
        } else {
          UnknownFieldHandler unknownFields = CodecUtil.fullUnknownFields;
          ExtensionHandler extensions = ExtensionHandlers.full;
          if (extensions == null) {
            Logger2.stateError("Protobuf runtime is not correctly loaded.");
            return null;
          }
          MessageBase defaultInstance = info.defaultInstance;
          codec = new MessageSetCodec(unknownFields, extensions, defaultInstance);
        }
      } else if (LiteMessage.class.isAssignableFrom(messageType)) {
        // Extension handlers are passed only when the syntax index is not 1; for full types a
        // missing full handler then ends in a state error, while lite types have no such check.
        codec = ReflectiveMessageCodec.create(info, InstanceFactories.lite, ListFieldHandlers.lite, CodecUtil.liteUnknownFields,
            SyntaxKinds.indexOf(info.syntax()) != 1 ? ExtensionHandlers.lite : null, MapFieldHandlers.lite);
      } else {
        InstanceFactory a1 = InstanceFactories.full;
        ListFieldHandler a2 = ListFieldHandlers.full;
        UnknownFieldHandler b1 = CodecUtil.fullUnknownFields;
        ExtensionHandler b2;
        if (SyntaxKinds.indexOf(info.syntax()) != 1) {
          b2 = ExtensionHandlers.full;
          if (b2 == null) {
            Logger2.stateError("Protobuf runtime is not correctly loaded.");
            return null;
          }
        } else {
          b2 = null;
        }
        codec = ReflectiveMessageCodec.create(info, a1, a2, b1, b2, MapFieldHandlers.full);
      }

      // Two threads may build codecs at once; putIfAbsent keeps the first one stored and both
      // callers return it, so each class ends up with a single codec.
      MessageCodec existing = (MessageCodec) concurrentHashMap.putIfAbsent(messageType, codec);
      if (existing != null) {
        return existing;
      }
      return codec;
    }

    return cached;
  }
}
