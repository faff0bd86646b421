/*
 * Encodes a String as UTF-8 into a byte array and checks whether a byte range is valid UTF-8.
 * encodeUtf8 writes between offset and offset + length and returns the index after the last byte
 * written. It copies leading ASCII first, then writes each char as one to four bytes. A lone
 * surrogate hands the whole string to String.getBytes and copies that result instead. isValidUtf8
 * skips leading ASCII, then checks each lead byte's continuation bytes and rejects overlong forms,
 * surrogates and code points above U+10FFFF.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Utils {
   public static final int FLAGS;

   static {
      FLAGS = 0;
      int status = ByteSupport.status;
   }

   /**
    * The result is an end index, not a byte count: "héllo" written at offset 4 returns 10, for six
    * bytes.
    */
   public static int encodeUtf8(String text, byte[] out, int offset, int length) {
      int textLength = text.length();
      int index = 0;
      int limit;
      // Fast path for leading ASCII characters
      while (true) {
         limit = offset + length;
         if (index >= textLength) {
            break;
         }

         int position = index + offset;
         if (position >= limit) {
            break;
         }

         char current = text.charAt(index);
         if (current >= '\u0080') {
            break;
         }

         out[position] = (byte)current;
         index++;
      }

      // All-ASCII text ends here at one byte per char, so the end is offset plus textLength.
      if (index == textLength) {
         return offset + textLength;
      }

      int position = offset + index;
      for (; index < textLength; index++) {
         char current = text.charAt(index);
         // Below 0x80 takes one byte and below 0x800 two. Other non-surrogates take three, and
         // surrogate pairs four. Each branch first checks that its bytes fit before limit.
         if (current < '\u0080' && position < limit) {
            out[position] = (byte)current;
            position++;
         } else if (current < '\u0800' && position <= limit - 2) {
            // The byte cast turns 0x3c0 into 0xC0, giving a 110xxxxx lead. é (U+00E9) becomes C3
            // A9.
            out[position] = (byte)(current >>> 6 | 0x3c0);
            out[position + 1] = (byte)(current & 0x3f | 0x80);
            position += 2;
         } else {
            // This branch takes every surrogate, and any other char when fewer than three bytes
            // remain.
            if (current >= '\ud800' && current <= '\udfff' || position > limit - 3) {
               int encodedLength;
               // With fewer than four bytes left, a lone surrogate still goes to the getBytes path
               // below. A valid pair, or a non-surrogate without room, throws.
               if (position > limit - 4) {
                  if (current >= '\ud800' && current <= '\udfff') {
                     index++;
                     // An unpaired surrogate is left to the JDK encoder
                     if (index == text.length() || !Character.isSurrogatePair(current, text.charAt(index))) {
                        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                        encodedLength = bytes.length;
                        if (encodedLength - offset > length) {
                           throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                        }

                        System.arraycopy(bytes, 0, out, offset, encodedLength);
                        return offset + encodedLength;
                     }
                  }

                  throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
               }

               // index now points at the expected low surrogate, so continue and the loop
               // increment step past both halves.
               index++;
               if (index != text.length()) {
                  char low = text.charAt(index);
                  if (Character.isSurrogatePair(current, low)) {
                     int fourthPosition = position + 3;
                     int codePoint = Character.toCodePoint(current, low);
                     // U+1F600 is written as F0 9F 98 80.
                     out[position] = (byte)(codePoint >>> 18 | 0xf0);
                     out[position + 1] = (byte)(codePoint >>> 12 & 0x3f | 0x80);
                     out[position + 2] = (byte)(codePoint >>> 6 & 0x3f | 0x80);
                     position += 4;
                     out[fourthPosition] = (byte)(codePoint & 0x3f | 0x80);
                     continue;
                  }
               }

               // A lone surrogate, even with room left, reaches here. getBytes re-encodes the
               // whole string from its start, replacing the unpaired surrogate, and the copy at
               // offset overwrites what this loop wrote.
               byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
               encodedLength = bytes.length;
               if (encodedLength - offset > length) {
                  throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
               }

               System.arraycopy(bytes, 0, out, offset, encodedLength);
               return offset + encodedLength;
            }

            // The byte cast turns 0x1e0 into 0xE0, giving a 1110xxxx lead. U+20AC becomes E2 82
            // AC.
            out[position] = (byte)(current >>> 12 | 0x1e0);
            out[position + 1] = (byte)(current >>> 6 & 0x3f | 0x80);
            out[position + 2] = (byte)(current & 0x3f | 0x80);
            position += 3;
         }
      }

      return position;
   }

   /**
    * Checks bytes from index up to but not including limit; the range comes before the array in
    * the argument list.
    */
   public static boolean isValidUtf8(int index, int limit, byte[] bytes) {
      // Bytes are signed, so any non-negative byte is ASCII and is skipped one at a time.
      while (index < limit && bytes[index] >= 0) {
         ++index;
      }

      if (index >= limit) {
         return true;
      }

      while (index < limit) {
         int next = index + 1;
         byte first = bytes[index];
         if (first < 0) {
            // A lead below -32 (0xE0) starts a two-byte sequence. A lead of at least -62 (0xC2)
            // rules out continuation bytes and the overlong C0 and C1 leads. A next byte of at
            // most -65 (0xBF) is a continuation byte.
            if (first < -32) {
               if (next >= limit) {
                  return false;
               }

               if (first >= -62) {
                  index += 2;
                  if (bytes[next] <= -65) {
                     continue;
                  }
               }

               return false;
            }

            if (first < -16) {
               // Fewer than three bytes remain, so the three-byte sequence is cut off.
               if (next >= limit - 1) {
                  return false;
               }

               int thirdIndex = index + 2;
               byte second = bytes[next];
               if (second <= -65) {
                  // E0 needs a second byte of at least A0 to avoid an overlong form, and ED needs
                  // one below A0 to avoid encoding a surrogate.
                  if (first == -32 && second < -96) {
                     return false;
                  }

                  if (first == -19 && second >= -96) {
                     return false;
                  }

                  index += 3;
                  if (bytes[thirdIndex] <= -65) {
                     continue;
                  }
               }

               return false;
            }

            // Any lead of F0 or above needs four bytes; fewer than four remaining fails.
            if (next >= limit - 2) {
               return false;
            }

            int thirdIndex = index + 2;
            int second = bytes[next];
            if (second <= -65) {
               second += 112;
               // Passes only lead and second-byte pairs from F0 90 to F4 8F, so overlong forms,
               // code points above U+10FFFF and leads F5 or higher fail.
               if (second + (first << 28) >> 30 == 0) {
                  int fourthIndex = index + 3;
                  if (bytes[thirdIndex] <= -65) {
                     index += 4;
                     if (bytes[fourthIndex] <= -65) {
                        continue;
                     }
                  }
               }
            }

            return false;
         }

         // An ASCII byte inside the rest of the range is a single-byte step.
         index = next;
      }

      return true;
   }
}
