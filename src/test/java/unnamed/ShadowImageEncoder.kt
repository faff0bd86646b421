package unnamed

import android.graphics.ImageFormat
import android.media.Image
import android.media.MediaCodec
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec

/**
 * Test-only stand-in for a device's video encoder: Robolectric's MediaCodec has buffers but no
 * input Image, so this hands out each input buffer as a planar YUV 4:2:0 Image of the configured
 * size (Y plane, then U, then V, pixel stride 1).
 */
@Implements(MediaCodec::class)
class ShadowImageEncoder : ShadowMediaCodec() {
    @Implementation
    protected fun getInputImage(index: Int): Image {
        val format = getInputFormat()
        val w = format.getInteger("width")
        val h = format.getInteger("height")
        val buffer = getBuffer(true, index)
        fun plane(offset: Int, size: Int, stride: Int) = object : Image.Plane() {
            val slice: ByteBuffer = buffer.duplicate().apply { position(offset); limit(offset + size) }.slice()
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer() = slice
        }
        val chroma = (w / 2) * (h / 2)
        val planes = arrayOf(plane(0, w * h, w), plane(w * h, chroma, w / 2), plane(w * h + chroma, chroma, w / 2))
        return object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = w
            override fun getHeight() = h
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = planes
            override fun close() {}
        }
    }
}
