package unnamed;

/** Where the eraser (object remover) gets its ONNX model from: a Play AI pack, the model server, or one after the other. */
public interface ModelSource {
}
