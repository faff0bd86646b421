/*
 * Static helpers that read and set the ambient and spot shadow colors of an
 * android.view.RenderNode, each passing straight through to the platform method.
 */
package unnamed;

import android.view.RenderNode;

public abstract class gx5 {
   public static int a(RenderNode node) {
      return node.getAmbientShadowColor();
   }

   public static int b(RenderNode node) {
      return node.getSpotShadowColor();
   }

   public static void c(RenderNode node, int color) {
      node.setAmbientShadowColor(color);
   }

   public static void d(RenderNode node, int color) {
      node.setSpotShadowColor(color);
   }
}
