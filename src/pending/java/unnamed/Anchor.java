/*
 * Immutable path anchor: a packed point, two optional Bezier-style handles and an anchor type.
 * Every change goes through copy(), whose bit mask chooses which fields come from the source
 * anchor and which come from the arguments. withHandleIn and withHandleOut replace one handle and
 * then, unless the type is Corner, rebuild the opposite handle from the new one. The first switch
 * case mirrors the moved handle through the point. Any other type keeps the opposite handle's
 * length but points it directly away from the moved handle. equals, hashCode and toString cover
 * all four fields.
 */
package unnamed;

public final class Anchor {
   public final long point;
   public final Offset handleIn;   // nullable
   public final Offset handleOut;   // nullable
   public final AnchorType type;

   /**
    * When bit 2 of mask is set, handleIn is dropped. handleOut always starts null and the type is
    * always Corner.
    */
   public Anchor(long point, Offset handleIn, int mask) {
      this(
         point,
         ((mask & 2) != 0 ? null : handleIn),
         null,
         AnchorType.Corner
      );
   }

   /**
    * Mask bits say what to take from the source anchor: 1 the point, 2 handleIn, 4 handleOut, 8
    * the type. Cleared bits take the argument. For example, mask 13 (1+4+8) keeps everything
    * except handleIn.
    */
   public static Anchor copy(Anchor anchor, long point, Offset handleIn, Offset handleOut, AnchorType type, int mask) {
      if ((mask & 1) != 0) {
         point = anchor.point;
      }
      if ((mask & 2) != 0) {
         handleIn = anchor.handleIn;
      }
      if ((mask & 4) != 0) {
         handleOut = anchor.handleOut;
      }
      if ((mask & 8) != 0) {
         type = anchor.type;
      }
      // These getClass() calls throw NullPointerException for a null anchor or a null resolved
      // type, so a copy is never built without a type.
      anchor.getClass();
      type.getClass();
      return new Anchor(point, handleIn, handleOut, type);
   }
   public final Anchor withHandleIn(Offset newHandleIn) {
      // Mask 13 keeps the point, handleOut and type, and installs the new handleIn. A null
      // newHandleIn just clears that handle.
      Anchor copied = copy(this, 0L, newHandleIn, null, null, 13);

      if (newHandleIn == null) return copied;

      long hIn  = newHandleIn.packedValue;
      AnchorType t = AnchorType.Corner;
      AnchorType curType = type;
      // Corner handles move independently, so the opposite handle is left as it is.
      if (curType == t) return copied;

      long p = point;

      switch (p9.$SwitchMap$unnamed$u9[curType.ordinal()]) {
         // Mirror example: p=(10,10), hIn=(4,10) gives d=(-6,0) and hOut=(16,10). Mask 11 keeps
         // the point, the new handleIn and the type.
         case 1: {
            // hOut = p + (p - hIn)
            long d = Offset.minus(hIn, p);
            long hOut = Offset.minus(p, d);
            return copy(copied, 0L, null, new Offset(hOut), null, 11);
         }

         default: {
            Offset otherHandle = handleOut;
            // Without an existing opposite handle there is no length to keep, so only handleIn
            // changes.
            if (otherHandle == null) return copied;

            long otherOff = otherHandle.packedValue;

            // Length of the opposite handle from the anchor
            float oppLen = Offset.getDistance(Offset.minus(otherOff, p));

            // Direction from the dragged hIn through p
            long d = Offset.minus(p, hIn);
            float len = Offset.getDistance(d);

            Offset u;
            // A handle that sits almost on the point has no usable direction. Returning early here
            // also avoids dividing by a zero length.
            if (len < 1.0e-6f) {
               u = null;
            } else {
               float nx = Float.intBitsToFloat((int)(d >> 32)) / len;
               float ny = Float.intBitsToFloat((int)(d & 0xFFFFFFFFL)) / len;
               // Repacks the unit vector the same way the Offset values are packed: x in the high
               // 32 bits and y in the low 32 bits.
               long packed = ((long)Float.floatToRawIntBits(nx) << 32)
                  | (Float.floatToRawIntBits(ny) & 0xFFFFFFFFL);
               u = new Offset(packed);
            }

            if (u == null) return copied;

            // Example: p=(0,0), hIn=(-3,-4) gives d=(3,4), len 5 and u=(0.6,0.8). An opposite
            // handle of length 10 then lands at (6,8).
            long newHOut = Offset.plus(p, Offset.times(u.packedValue, oppLen));
            return copy(copied, 0L, null, new Offset(newHOut), null, 11);
         }
      }
   }

   public final Anchor withHandleOut(Offset newHandleOut) {
      // Mask 11 (1+2+8) keeps the point, handleIn and type, and installs the new handleOut.
      Anchor copied = copy(this, 0L, null, newHandleOut, null, 11);

      if (newHandleOut == null) return copied;

      long hOut = newHandleOut.packedValue;
      AnchorType t = AnchorType.Corner;
      AnchorType curType = type;
      if (curType == t) return copied;

      long p = point;

      switch (p9.$SwitchMap$unnamed$u9[curType.ordinal()]) {
         case 1: {
            // hIn = p + (p - hOut)
            long d = Offset.minus(hOut, p);
            long hIn = Offset.minus(p, d);
            // Mirror example: p=(10,10), hOut=(16,10) gives hIn=(4,10). Mask 13 writes only
            // handleIn.
            return copy(copied, 0L, new Offset(hIn), null, null, 13);
         }

         default: {
            Offset otherHandle = handleIn;
            if (otherHandle == null) return copied;

            long otherOff = otherHandle.packedValue;

            // Length of the opposite handle from the anchor
            float oppLen = Offset.getDistance(Offset.minus(p, otherOff));

            // Direction from the dragged hOut through p
            long d = Offset.minus(p, hOut);
            float len = Offset.getDistance(d);

            Offset u;
            if (len < 1.0e-6f) {
               u = null;
            } else {
               float nx = Float.intBitsToFloat((int)(d >> 32)) / len;
               float ny = Float.intBitsToFloat((int)(d & 0xFFFFFFFFL)) / len;

               long packed = ((long)Float.floatToRawIntBits(nx) << 32) | (Float.floatToRawIntBits(ny) & 0xFFFFFFFFL);
               u = new Offset(packed);
            }

            if (u == null) return copied;

            // hIn = p + u * oppLen
            long newHIn = Offset.plus(p, Offset.times(u.packedValue, oppLen));
            return copy(copied, 0L, new Offset(newHIn), null, null, 13);
         }
      }
   }


   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Anchor) {
            Anchor anchor = (Anchor)other;
            // The point is compared through Offset.equals on the packed long. The handles use
            // null-aware equality, and the type is compared by identity.
            if (Offset.equals(this.point, anchor.point) && Intrinsics.areEqual(this.handleIn, anchor.handleIn) && Intrinsics.areEqual(this.handleOut, anchor.handleOut) && this.type == anchor.type) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // Uses the usual 31-multiplier combination, and a null handle contributes 0.
      int result = Long.hashCode(this.point) * 31;
      Offset handle = this.handleIn;
      int outHash = 0;
      int inHash;
      if (handle == null) {
         inHash = 0;
      } else {
         inHash = Long.hashCode(handle.packedValue);
      }

      result = (result + inHash) * 31;
      handle = this.handleOut;
      if (handle != null) {
         outHash = Long.hashCode(handle.packedValue);
      }

      return this.type.hashCode() + (result + outHash) * 31;
   }

   public final String toString() {
      StringBuilder sb = new StringBuilder("Anchor(point=");
      sb.append(Offset.toString(this.point));
      sb.append(", handleIn=");
      sb.append(this.handleIn);
      sb.append(", handleOut=");
      sb.append(this.handleOut);
      sb.append(", type=");
      sb.append(this.type);
      sb.append(")");
      return sb.toString();
   }

   /**
    * Primary constructor: it stores its arguments without checks. Null checks happen only in
    * copy().
    */
   public Anchor(long point, Offset handleIn, Offset handleOut, AnchorType type) {
      this.point = point;
      this.handleIn = handleIn;
      this.handleOut = handleOut;
      this.type = type;
   }
}
