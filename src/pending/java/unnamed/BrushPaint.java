/*
 * Holds a brush's paint settings (texture layers, color functions and self-overlap mode) backed by
 * a native object whose pointer comes from the constructor's function and is released through
 * BrushPaintNative's free. When texture layers or color functions are passed as null, the
 * constructor rebuilds them from the native object's counts and per-index types; either way they
 * are stored as unmodifiable lists. Self-overlap is always read back from the native object.
 * Method a pushes a color value through the color functions in list order. Equality, hashing and
 * toString use the three settings only, not the native pointer.
 */
package unnamed;

import androidx.ink.brush.BrushPaintNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BrushPaint {

  public static final Property[] $$delegatedProperties = {new NativePointerProperty(BrushPaint.class, "nativePointer", "getNativePointer()J", 0)};
  public static final EmptyMarker e = new EmptyMarker(18);
  public final OverlapMode selfOverlap;
  public final List textureLayers;
  public final NativeHolder nativePointer$delegate;
  public final List colorFunctions;

  public BrushPaint(NoArgFunction nativePointer, List textureLayers, List colorFunctions) {
    // Assigned first because every later native query calls getNativePointer, which reads this
    // holder; any query placed before this line would read a null field.
    this.nativePointer$delegate = new NativeHolder(nativePointer, new UnaryFunctionReference(1, BrushPaintNative.a, BrushPaintNative.class, "free", "free(J)V", 0, 12));
    // without explicit layers, read them back from the native object
    if (textureLayers == null) {
      IndexRange range = MathUtils.range(0, BrushPaintNative.a.getTextureLayerCount(getNativePointer()));
      ArrayList arrayList = new ArrayList(ListUtils2.sizeOrDefault(range, 10));
      Iterator it = range.iterator();
      while (((IntRangeIterator) it).hasNext) {
        int nextInt = ((IndexIterator) it).nextInt();
        int mappingType = BrushPaintNative.a.getTextureLayerMappingInt(getNativePointer(), nextInt);
        IndexedNativeAccess access = new IndexedNativeAccess(this, nextInt, 0);
        LayerTexture layer;
        // Mode 0 gives the default mapping and LayerTexture.ALT_MAPPING the alternate one; any
        // other code aborts construction with an invalid-argument error.
        if (mappingType == 0) {
          layer = new DefaultMappingLayer(access);
        } else {
          if (mappingType != LayerTexture.ALT_MAPPING) {
            Logger2.invalidArgument("Invalid texture mapping mode");
            throw null;
          }
          layer = new AltMappingLayer(access);
        }
        arrayList.add(layer);
      }
      textureLayers = arrayList;
    }
    // Wrapped as unmodifiable so the stored list can't be changed through this field.
    List result = Collections.unmodifiableList(CollectionUtils.copyOf(textureLayers));
    this.textureLayers = result;
    if (colorFunctions == null) {
      IndexRange range = MathUtils.range(0, BrushPaintNative.a.getColorFunctionCount(getNativePointer()));
      ArrayList arrayList2 = new ArrayList(ListUtils2.sizeOrDefault(range, 10));
      colorFunctions = arrayList2;
      Iterator it2 = range.iterator();
      while (((IntRangeIterator) it2).hasNext) {
        int nextInt2 = ((IndexIterator) it2).nextInt();
        // Types 0 to 4 each select one transform class; any other type aborts construction before
        // the field is assigned, so a partly read list is never stored.
        int type = BrushPaintNative.a.getColorFunctionParametersTypeInt(getNativePointer(), nextInt2);
        IndexedNativeAccess access2 = new IndexedNativeAccess(this, nextInt2, 1);
        ColorTransform transform;
        if (type == 0) {
          transform = new TypeZeroColorTransform(access2);
        } else if (type == 1) {
          transform = new TypeOneColorTransform(access2);
        } else if (type == 2) {
          transform = new TypeTwoColorTransform(access2);
        } else if (type == 3) {
          transform = new TypeThreeColorTransform(access2);
        } else if (type == 4) {
          transform = new TypeFourColorTransform(access2);
        } else {
          Logger2.invalidArgument("Invalid color function type");
          throw null;
        }
        arrayList2.add(transform);
      }
    }
    List result2 = Collections.unmodifiableList(CollectionUtils.copyOf(colorFunctions));
    this.colorFunctions = result2;
    int selfOverlapInt = BrushPaintNative.a.getSelfOverlapInt(getNativePointer());
    // An unknown code maps to null in byValue and fails construction with a message naming that
    // code.
    Object selfOverlap = OverlapMode.byValue.get(selfOverlapInt);
    if (selfOverlap != null) {
      this.selfOverlap = (OverlapMode) selfOverlap;
    } else {
      Failures.illegalArgument(Concat.withPrefix(selfOverlapInt, "Invalid SelfOverlap value: "));
      throw null;
    }
  }

  /**
   * Each function takes the previous one's output: with functions f then g the result is g(f(x)),
   * and with an empty list the input comes back unchanged.
   */
  public final long a(long colorValue) {
    for (ColorTransform fn : (List<ColorTransform>) colorFunctions) {
      colorValue = fn.apply(colorValue);
    }
    return colorValue;
  }

  public final long getNativePointer() {
    return nativePointer$delegate.value;
  }

  @Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) return true;
    if (!(other instanceof BrushPaint)) return false;
    BrushPaint brushPaint = (BrushPaint) other;
    // Two paints with distinct native objects but equal settings compare equal.
    return Equality.same(textureLayers, brushPaint.textureLayers) && Equality.same(colorFunctions, brushPaint.colorFunctions) && Equality.same(selfOverlap, brushPaint.selfOverlap);
  }

  @Override
  public final int hashCode() {
    // Hashes the same three fields that equals compares.
    return selfOverlap.hashCode() + CoreUtils.mixHash(textureLayers.hashCode() * 31, 31, colorFunctions);
  }

  @Override
  public final String toString() {
    return "BrushPaint(textureLayers=" + textureLayers + ", colorFunctions=" + colorFunctions + ", selfOverlap=" + selfOverlap + ")";
  }

  // bit 2 of mask: use no color functions
  public BrushPaint(int mask, List colorFunctions) {
    // Passes no texture layers and the default overlap mode; for example mask 3 has that bit set
    // and drops the given functions, while mask 1 keeps them.
    this(EmptyItems.INSTANCE, (2 & mask) != 0 ? EmptyItems.INSTANCE : colorFunctions, OverlapMode.DEFAULT);
  }

  public BrushPaint(List textureLayers, List colorFunctions, OverlapMode selfOverlap) {
    // The three arguments are captured in a lambda that supplies the native pointer, and the lists
    // are passed on so the constructor uses them instead of reading them back.
    this(new CapturedArgsLambda(3, textureLayers, colorFunctions, selfOverlap), textureLayers, colorFunctions);
  }

}
