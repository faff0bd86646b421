package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A canvas object copied to the app's clipboard folder (clipboard.json), written from its caller
 * clipboard/ClipboardViewModel: one layer, whose file names point into that folder.
 */
@Serializable
class CanvasObject(var layer: CanvasLayer)

/** The layer kinds a copied canvas object can hold; each keeps its settings in [data]. */
@Serializable
sealed class CanvasLayer

@Serializable
@SerialName("text")
class TextLayer(val data: TextLayerData) : CanvasLayer()

@Serializable
@SerialName("image")
class ImageLayer(val data: MediaLayerData) : CanvasLayer()

@Serializable
@SerialName("sticker")
class StickerLayer(val data: MediaLayerData) : CanvasLayer()

@Serializable
@SerialName("brush")
class BrushLayer(val data: BrushLayerData) : CanvasLayer()

@Serializable
@SerialName("effect")
class EffectLayer(val data: EffectLayerData) : CanvasLayer()

/** The font of a text layer: the folder path (ending in '/') and the file name in it. */
@Serializable
class TextLayerData(var fontPath: String, var fontName: String)

@Serializable
class MediaLayerData(var fileName: String)

@Serializable
class BrushLayerData(var fileName: String? = null)

@Serializable
class EffectLayerData(var maskFileName: String? = null, var overlayFileName: String? = null)

/** The design a paste goes into; ClipboardViewModel only needs to know one is given. */
class CanvasInfo
