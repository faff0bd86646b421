/*
 * Turns an already-loaded in-memory value into a decode result, choosing the conversion by the
 * kind fixed at construction: 0 a bitmap, 1 a byte array, 2 a byte buffer, 3 a drawable, and any
 * other value a media data source. Bitmaps and drawables become drawable fetch results directly.
 * Byte arrays, buffers and media sources are wrapped in a SourceHandle inside a DecodeOutput with
 * no mime type. The options supply the context's resources, the content source and the bitmap
 * sizing.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class DecodeResultFactory implements SourceDecoder {
   public final int kind;
   public final Object data;
   public final LoadOptions options;

   public DecodeResultFactory(Object data, LoadOptions options, int kind) {
      this.kind = kind;
      this.data = data;
      this.options = options;
   }

   @Override
   public final Object decode(Continuation2 continuation) {
      // Every branch reports MEMORY as the origin except the media-source branch, which reports
      // DISK.
      DataOrigin origin = DataOrigin.MEMORY;
      LoadOptions options = this.options;
      Object data = this.data;
      switch(this.kind) {
      case 0: {
         Bitmap bitmap = (Bitmap)data;
         // Building the BitmapDrawable with the context's resources lets it take their display
         // density.
         Resources resources = options.context.getResources();
         ErrorInfo image = ComposeHelpers.toDrawableImage(new BitmapDrawable(resources, bitmap));
         return new DrawableFetchResult(image, false, origin);
      }
      case 1: {
         // The whole array, from offset 0 for bytes.length, is written into a new ByteStore that
         // then backs the source handle.
         ByteStore store = new ByteStore();
         byte[] bytes = (byte[])data;
         store.write(bytes, 0, bytes.length);
         SourceHandle handle = CoroutineLauncher.createSource(store, options.contentSource);
         return new DecodeOutput(handle, null, origin);
      }
      case 2: {
         ByteBuffer buffer = (ByteBuffer)data;
         ByteBufferSource byteSource = new ByteBufferSource(buffer);
         BufferingSource buffered = new BufferingSource(byteSource);
         ContentSource contentSource = options.contentSource;
         // The rewinder is built over the same buffer as the reader and becomes the handle's third
         // part.
         ByteBufferRewinder rewinder = new ByteBufferRewinder(buffer);
         SourceHandle handle = new SourceHandle(buffered, contentSource, rewinder);
         return new DecodeOutput(handle, null, origin);
      }
      case 3: {
         Drawable drawable = (Drawable)data;
         Bitmap.Config[] configs = BitmapConfigs.SUPPORTED;
         // Only vector drawables are rasterized into a bitmap; the same flag goes into the result,
         // so it is true only for that case.
         boolean converted = drawable instanceof VectorDrawable;
         if(converted) {
            // The bitmap uses the config, size and scale from the options, and the last argument
            // is true only when precision is INEXACT.
            Bitmap bitmap = ComposeUtils.toBitmap(drawable, Long2.bitmapConfigOf(options), options.size, options.scale, options.precision == PrecisionMode.INEXACT);
            Resources resources = options.context.getResources();
            drawable = new BitmapDrawable(resources, bitmap);
         }

         ErrorInfo image = ComposeHelpers.toDrawableImage(drawable);
         return new DrawableFetchResult(image, converted, origin);
      }
      default: {
         MediaDataSource source = (MediaDataSource)data;
         MediaSourceWrapper wrapper = new MediaSourceWrapper(source);
         BufferingSource buffered = new BufferingSource(wrapper);
         ContentSource contentSource = options.contentSource;
         // The size holder over the same media source fills the third handle slot, where the
         // byte-buffer branch puts its rewinder.
         MediaSourceSizeHolder sizeHolder = new MediaSourceSizeHolder(source);
         SourceHandle handle = new SourceHandle(buffered, contentSource, sizeHolder);
         return new DecodeOutput(handle, null, DataOrigin.DISK);
      }
      }
   }
}
