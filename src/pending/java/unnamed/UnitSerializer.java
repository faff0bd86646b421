/*
 * Serializes Unit as an empty structure. serialize opens and closes the descriptor without writing
 * elements. deserialize accepts only a structure whose first decodeElementIndex result is -1, then
 * returns the Unit instance. The descriptor is built lazily on first access.
 */
package unnamed;

public final class UnitSerializer implements AdapterDescriptor {

  public final LazyHolder descriptor = ComposeUtils.lazy(LazyMode.PUBLICATION, new DependencyProvider(this));

  @Override
  public final SerialDescriptorBase getDescriptor() {
    return (SerialDescriptorBase) this.descriptor.getValue();
  }


  @Override
  public final void serialize(EncoderOutput encoder, Object value) {
    // getClass forces a NullPointerException for a null value before anything is written.
    value.getClass();
    SerialDescriptorBase descriptor = this.getDescriptor();
    WriteStream it = encoder.beginStructure(descriptor);
    SerialDescriptorBase descriptor2 = this.getDescriptor();
    it.endStructure(descriptor2);
  }


  @Override
  public final Object deserialize(DecoderInput decoder) {
    SerialDescriptorBase descriptor = this.getDescriptor();
    ReadStream it = decoder.beginStructure(descriptor);
    int index = it.decodeElementIndex(this.getDescriptor());
    if (index != -1) {
      throw new SerializationError(MessageFormatter.concat(index, "Unexpected index "));
    }
    it.endStructure(descriptor);
    return Unit.INSTANCE;
  }
}
