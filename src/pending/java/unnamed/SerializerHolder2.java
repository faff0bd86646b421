/*
 * Returns the shared SerializerImpl instance from serializer().
 */
package unnamed;

public final class SerializerHolder2 {

  public final AdapterDescriptor serializer() {
    return SerializerImpl.INSTANCE;
  }

}
