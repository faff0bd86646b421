/*
 * Suspend lambda over one file whose variant picks the job. Variants 0 and 1 create the directory
 * tree, variant 2 extracts a small color palette from an image, and the rest load a session
 * through ObjectRemover. invoke builds a fresh instance with create and runs its invokeSuspend,
 * and each branch there first rethrows a failed resume result. The palette path decodes a
 * downsampled bitmap and quantizes it, then walks the swatches in a sorted order. Pale and
 * near-duplicate colors are filtered out, and up to six six-digit hex strings are returned.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PaletteExtractor extends SuspendLambdaBase implements Function2 {
   public final int variant;
   public final File file;

   public PaletteExtractor(File file, Continuation2 continuation, int variant) {
      super(2, continuation);
      this.variant = variant;
      this.file = file;
   }

   /**
    * Keeps the file and variant for the new instance; the value argument is not captured.
    */
   public final Continuation2 create(Object value, Continuation2 continuation) {
      switch (this.variant) {
         case 0:
            return new PaletteExtractor(this.file, continuation, 0);
         case 1:
            return new PaletteExtractor(this.file, continuation, 1);
         case 2:
            return new PaletteExtractor(this.file, continuation, 2);
         default:
            return new PaletteExtractor(this.file, continuation, 3);
      }
   }

   public final Object invoke(Object scope, Object continuation) {
      switch (this.variant) {
         case 0:
            return ((PaletteExtractor)this.create((CoroutineScope2)scope, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((PaletteExtractor)this.create((CoroutineScope2)scope, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((PaletteExtractor)this.create((CoroutineScope2)scope, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((PaletteExtractor)this.create((CoroutineScope2)scope, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   public final Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0:
            ResultUtils.throwOnFailure(result);
            // Returns the boxed result of mkdirs, which is false when the directory already exists
            // or cannot be created.
            return this.file.mkdirs();
         case 1:
            ResultUtils.throwOnFailure(result);
            return this.file.mkdirs();
         case 2:
            ResultUtils.throwOnFailure(result);
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            // The first pass reads only the dimensions. A file that cannot be decoded leaves them
            // non-positive, and the branch then returns EmptyItems.
            boundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.file.getPath(), boundsOptions);
            Bitmap bitmap;
            if (boundsOptions.outWidth > 0 && boundsOptions.outHeight > 0) {
               // Downsample until both sides fit within 1024 pixels
               int sampleSize;
               for(sampleSize = 1; boundsOptions.outWidth / sampleSize > 1024 || boundsOptions.outHeight / sampleSize > 1024; sampleSize *= 2) {
               }

               // A 3000 by 2000 image stops at sample size 4, so it decodes near 750 by 500.
               String path = this.file.getPath();
               BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
               decodeOptions.inSampleSize = sampleSize;
               bitmap = BitmapFactory.decodeFile(path, decodeOptions);
            } else {
               bitmap = null;
            }

            if (bitmap != null) {
               ServiceGraph quantized;
               try {
                  quantized = (new ColorQuantizer(bitmap)).quantize();
               } finally {
                  // Recycled in finally so the pixels are released even if quantization throws.
                  bitmap.recycle();
               }

               ArrayList colors = new ArrayList();
               List swatches = Collections.unmodifiableList((List)quantized.store);
               swatches.getClass();
               Iterable swatchIterable = (Iterable)swatches;
               // Swatches are visited in the order Comparator2(20) defines, so an earlier swatch
               // wins over a later, similar one.
               Comparator2 sortOrder = new Comparator2(20);
               Iterator swatchIterator = CollectionUtils.sortedWith(swatchIterable, sortOrder).iterator();
               label104:
               while(swatchIterator.hasNext()) {
                  int color = ((ColorEntry)swatchIterator.next()).color;
                  // Skip near-white and weakly saturated colors
                  if (!(Color.red(color) > 225 && Color.green(color) > 225 && Color.blue(color) > 225)) {
                     float[] hsv = new float[3];
                     Color.colorToHSV(color, hsv);
                     if (!(hsv[1] < 0.12F)) {
                        // Skip colors too close to one already picked
                        if (!colors.isEmpty()) {
                           Iterator pickedIterator = colors.iterator();

                           while(pickedIterator.hasNext()) {
                              int picked = ((Number)pickedIterator.next()).intValue();
                              int redDiff = Color.red(picked) - Color.red(color);
                              int greenDiff = Color.green(picked) - Color.green(color);
                              int blueDiff = Color.blue(picked) - Color.blue(color);
                              // A Euclidean RGB distance under 40 rejects the candidate. Colors
                              // that differ by 20 in each channel are about 34.6 apart, so they
                              // are skipped.
                              if (Math.sqrt((double)(blueDiff * blueDiff + (greenDiff * greenDiff + redDiff * redDiff))) < (double)40.0F) {
                                 continue label104;
                              }
                           }
                        }

                        colors.add(Integer.valueOf(color));
                        // Stops once six colors are kept.
                        if (colors.size() == 6) {
                           break;
                        }
                     }
                  }
               }

               // The list's initial capacity comes from ListUtils.capped(colors, 10).
               ArrayList hexColors = new ArrayList(ListUtils.capped(colors, 10));
               Iterator colorIterator = colors.iterator();

               while(colorIterator.hasNext()) {
                  int rgb = ((Number)colorIterator.next()).intValue();
                  // Masks off alpha and prints six upper-case hex digits, so opaque red becomes
                  // FF0000.
                  hexColors.add(String.format(Locale.ROOT, "%06X", Arrays.copyOf(new Object[]{Integer.valueOf(rgb & 16777215)}, 1)));
               }

               return hexColors;
            }

            return EmptyItems.INSTANCE;
         default:
            ResultUtils.throwOnFailure(result);
            ObjectRemover remover = ObjectRemover.INSTANCE;
            // Returns ObjectRemover.loadSession for the file.
            return ObjectRemover.loadSession(this.file);
      }
   }
}
