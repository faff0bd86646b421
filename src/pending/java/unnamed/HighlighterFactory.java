/*
 * Lazily builds a highlighter. Variant 0 wraps a variant-1 factory in a ra0 holder, and variant 1
 * asks the native stock brushes for a highlighter from the config handle.
 */
package unnamed;

import androidx.ink.brush.StockBrushesNative;

public final class HighlighterFactory implements Function0 {
   public final int variant;
   public final HighlighterConfig config;

   public HighlighterFactory(HighlighterConfig config, int variant) {
      this.variant = variant;
      this.config = config;
   }

   public final Object invoke() {
      switch (this.variant) {
         case 0:
            FamilyFactory factory = ra0.g;
            HighlighterFactory nativeFactory = new HighlighterFactory(this.config, 1);
            factory.getClass();
            return new ra0(nativeFactory, null, null);
         default:
            return StockBrushesNative.a.createHighlighter(this.config.handle, 1);
      }
   }
}
