/*
 * Decodes protocol-buffer wire-format values from a slice of a byte array: varints, little-endian
 * fixed-width integers, zigzag integers and length-prefixed strings and bytes. Every read advances
 * bufferPos and stops at bufferEnd, the exclusive end of the readable bytes. pushLimit narrows
 * bufferEnd to a nested length and returns the previous limit, which setLimit later restores;
 * recomputeBufferSizeAfterLimit keeps bufferEnd and bufferSizeAfterLimit consistent with
 * currentLimit after each change. Checked decoding errors are thrown through rethrow so most read
 * methods declare no checked exceptions.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayCodedInput extends CodedInputBase {
  /**
   * Bytes are read in place from this array; readBytes hands the array itself to ByteStrings.wrap
   * when bufferIsImmutable is set.
   */
  public final byte[] buffer;
  /**
   * Count of data bytes beyond currentLimit that are kept out of bufferEnd; it is 0 when the limit
   * lies at or past the end of the data.
   */
  public int bufferSizeAfterLimit;
  public int bufferPos;
  /**
   * Absolute limit counted from bufferStart, on the same scale as getTotalBytesRead;
   * Integer.MAX_VALUE means no nested limit is active.
   */
  public int currentLimit = Integer.MAX_VALUE;
  /**
   * Offset of the first byte of the slice; positions are turned into byte counts relative to it.
   */
  public final int bufferStart;

  /**
   * Exclusive end index for reads: off + len minus bufferSizeAfterLimit, so reads and isAtEnd also
   * stop at a pushed limit.
   */
  public int bufferEnd;
  /**
   * Holds the value of the latest readTag call, 0 at end of input, for checkLastTagWas to compare
   * against.
   */
  public int lastTag;
  /**
   * When true, readBytes may share the buffer; when false it copies, so later writes to the
   * caller's array cannot change returned values.
   */
  private final boolean bufferIsImmutable;

  /**
   * off and len pick the slice; with off = 4 and len = 10, reading starts at index 4, bufferEnd is
   * 14 and getTotalBytesRead starts at 0.
   */
  public ArrayCodedInput(byte[] buffer, int off, int len, boolean bufferIsImmutable) {
    this.buffer = buffer;
    this.bufferEnd = off + len;
    this.bufferPos = off;
    this.bufferStart = off;
    this.bufferIsImmutable = bufferIsImmutable;
  }

  /**
   * Returns 0 when the readable region is used up, whether at the end of the data or at a pushed
   * limit; otherwise reads a varint tag whose value shifted right by 3 must be nonzero, so tags 0
   * through 7 are rejected. For example, tag 8 passes the check (8 >>> 3 is 1).
   */
  @Override
  public final int readTag() {
    try {
      if (isAtEnd()) {
        lastTag = 0;
        return 0;
      }

      lastTag = readRawVarint32();
      if ((lastTag >>> 3) == 0) {
        // A tag with field number zero is not valid.
        throw InvalidProtocolBufferException.invalidTag();
      }
      return lastTag;
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  @Override
  public final void checkLastTagWas(int value) {
    try {
      if (lastTag != value) {
        throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Compares against the clipped bufferEnd, so this is also true at the end of a pushed limit
   * while more data follows.
   */
  @Override
  public final boolean isAtEnd() {
    return bufferPos == bufferEnd;
  }

  /**
   * Performs no checks; the limit is stored as given and bufferEnd recomputed from it.
   */
  @Override
  public final void setLimit(int limit) {
    this.currentLimit = limit;
    recomputeBufferSizeAfterLimit();
  }

  /**
   * byteLimit is a length relative to the current position; it becomes absolute by adding the
   * bytes read so far. With 5 bytes read, pushLimit(3) sets the limit to 8 and returns the old
   * limit for setLimit to restore.
   */
  @Override
  public final int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
    if (byteLimit < 0) {
      throw InvalidProtocolBufferException.negativeSize();
    }
    byteLimit += getTotalBytesRead();
    // A negative sum here means the int addition overflowed.
    if (byteLimit < 0) {
      throw InvalidProtocolBufferException.sizeOverflow();
    }
    final int oldLimit = currentLimit;
    // A nested limit may not reach past the enclosing one, so such input is reported as truncated.
    if (byteLimit > oldLimit) {
      throw InvalidProtocolBufferException.truncated();
    }
    currentLimit = byteLimit;
    recomputeBufferSizeAfterLimit();
    return oldLimit;
  }

  /**
   * Reads the full 64-bit varint, so every byte of the encoding is consumed, and any nonzero value
   * counts as true.
   */
  @Override
  public final boolean readBool() {
    return readRawVarint64() != 0;
  }

  @Override
  public final int readInt32() {
    return readRawVarint32();
  }

  @Override
  public final int readUInt32() {
    return readRawVarint32();
  }

  @Override
  public final int readEnum() {
    return readRawVarint32();
  }

  @Override
  public final int readSFixed32() {
    return readRawFixed32();
  }

  @Override
  public final long readSFixed64() {
    return readRawFixed64();
  }

  /**
   * Decodes a varint in place when at least ten bytes remain (the first byte plus nine). After
   * each group is XORed into x, the sign of x shows whether that byte ended the varint, and XORing
   * the matching constant removes the continuation bits folded in. For bytes 0xAC 0x02: x = -84
   * (0xFFFFFFAC), XOR 2 << 7 gives 0xFFFFFEAC, which is negative, so XOR ~0 << 7 leaves 0x12C =
   * 300.
   */
  public final int readRawVarint32() {
    int tempPos = bufferPos;

    if (bufferEnd != tempPos) {
      final byte[] buffer = this.buffer;
      int x;
      if ((x = buffer[tempPos++]) >= 0) {
        bufferPos = tempPos;
        return x;
      } else if (bufferEnd - tempPos >= 9) {
        if ((x ^= (buffer[tempPos++] << 7)) < 0) {
          x ^= (~0 << 7);
        } else if ((x ^= (buffer[tempPos++] << 14)) >= 0) {
          x ^= (~0 << 7) ^ (~0 << 14);
        } else if ((x ^= (buffer[tempPos++] << 21)) < 0) {
          x ^= ~0 << 7 ^ ~0 << 14 ^ ~0 << 21;
        } else {
          int y = buffer[tempPos++];
          x ^= y << 28;
          x ^= ~0 << 7 ^ ~0 << 14 ^ ~0 << 21 ^ ~0 << 28;
          // Only five groups fit in 32 bits, so bytes six through ten are consumed just for their
          // top bits and dropped, keeping the low 32 bits of longer encodings. If all of them
          // continue, the slow path decodes again from the unchanged bufferPos.
          if (y < 0
              && buffer[tempPos++] < 0
              && buffer[tempPos++] < 0
              && buffer[tempPos++] < 0
              && buffer[tempPos++] < 0
              && buffer[tempPos++] < 0) {
            return (int) readRawVarint64SlowPath();
          }
        }
        bufferPos = tempPos;
        return x;
      }
    }

    // Reached at end of data or when fewer than ten bytes remain; the slow path checks bounds byte
    // by byte, and the cast keeps the low 32 bits.
    return (int) readRawVarint32SlowFallback();
  }

  private long readRawVarint32SlowFallback() {
    return readRawVarint64SlowPath();
  }

  /**
   * Uses the same sign-alternation scheme as readRawVarint32: the first four groups build up in
   * the int y, and then the value widens to long for groups five to nine. bufferPos moves only on
   * success, so the slow path can re-decode from the start.
   */
  public final long readRawVarint64() {
    int tempPos = bufferPos;

    if (bufferEnd != tempPos) {
      final byte[] buffer = this.buffer;
      long x;
      int y;
      if ((y = buffer[tempPos++]) >= 0) {
        bufferPos = tempPos;
        return y;
      } else if (bufferEnd - tempPos >= 9) {
        if ((y ^= (buffer[tempPos++] << 7)) < 0) {
          x = y ^ (~0 << 7);
        } else if ((y ^= (buffer[tempPos++] << 14)) >= 0) {
          x = y ^ ((~0 << 7) ^ (~0 << 14));
        } else if ((y ^= (buffer[tempPos++] << 21)) < 0) {
          x = y ^ ((~0 << 7) ^ (~0 << 14) ^ (~0 << 21));
        } else if ((x = y ^ ((long) buffer[tempPos++] << 28)) >= 0L) {
          x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28);
        } else if ((x ^= ((long) buffer[tempPos++] << 35)) < 0L) {
          x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35);
        } else if ((x ^= ((long) buffer[tempPos++] << 42)) >= 0L) {
          x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42);
        } else if ((x ^= ((long) buffer[tempPos++] << 49)) < 0L) {
          x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42)
              ^ (~0L << 49);
        } else {
          x ^= ((long) buffer[tempPos++] << 56);
          x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42)
              ^ (~0L << 49) ^ (~0L << 56);
          // When x is still negative a tenth byte is consumed; if that byte also has its top bit
          // set, the slow path re-reads from bufferPos and reports the error.
          if (x < 0L) {
            if (buffer[tempPos++] < 0L) {
              return readRawVarint64SlowPath();
            }
          }
        }
        bufferPos = tempPos;
        return x;
      }
    }

    return readRawVarint64SlowPath();
  }

  @Override
  public final long readUInt64() {
    return readRawVarint64();
  }

  @Override
  public final long readInt64() {
    return readRawVarint64();
  }

  /**
   * The length check comes before bufferPos moves, so a truncated read leaves the position
   * unchanged. The bytes are little-endian, and masking with 0xff stops sign extension: bytes 01
   * 00 00 00 give 1, and FF 00 00 00 give 255 rather than -1.
   */
  public final int readRawFixed32() {
    try {
      final int tempPos = bufferPos;

      if (bufferEnd - tempPos < 4) {
        throw InvalidProtocolBufferException.truncated();
      }

      bufferPos = tempPos + 4;
      final byte[] buffer = this.buffer;
      return ((buffer[tempPos] & 0xff))
          | ((buffer[tempPos + 1] & 0xff) << 8)
          | ((buffer[tempPos + 2] & 0xff) << 16)
          | ((buffer[tempPos + 3] & 0xff) << 24);
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Masks with 0xffL so each byte is already a long before shifts of 32 and more; an int shift
   * would wrap modulo 32.
   */
  public final long readRawFixed64() {
    try {
      final int tempPos = bufferPos;

      if (bufferEnd - tempPos < 8) {
        throw InvalidProtocolBufferException.truncated();
      }

      bufferPos = tempPos + 8;
      final byte[] buffer = this.buffer;
      return ((buffer[tempPos] & 0xffL))
          | ((buffer[tempPos + 1] & 0xffL) << 8)
          | ((buffer[tempPos + 2] & 0xffL) << 16)
          | ((buffer[tempPos + 3] & 0xffL) << 24)
          | ((buffer[tempPos + 4] & 0xffL) << 32)
          | ((buffer[tempPos + 5] & 0xffL) << 40)
          | ((buffer[tempPos + 6] & 0xffL) << 48)
          | ((buffer[tempPos + 7] & 0xffL) << 56);
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Adds seven bits per byte, lowest group first, for at most ten bytes (shift 0 to 63); for bytes
   * 0xAC 0x02 it computes 0x2C | (2 << 7) = 300. Running out of data throws truncated, and a tenth
   * byte that still continues makes the loop exit and throw malformedVarint.
   */
  public final long readRawVarint64SlowPath() {
    try {
      long result = 0;
      for (int shift = 0; shift < 64; shift += 7) {
        final int pos = bufferPos;
        if (pos == bufferEnd) {
          throw InvalidProtocolBufferException.truncated();
        }
        bufferPos = pos + 1;
        final byte b = buffer[pos];
        result |= (long) (b & 0x7F) << shift;
        if ((b & 0x80) == 0) {
          return result;
        }
      }
      throw InvalidProtocolBufferException.malformedVarint();
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Reads a varint length, then decodes that many bytes as UTF-8 through the String constructor.
   * The range check uses the clipped bufferEnd, so a string cannot extend past a pushed limit. A
   * zero length returns an empty string without touching the buffer, and the position stays after
   * the length prefix when an error is thrown.
   */
  @Override
  public final String readString() {
    try {
      final int size = readRawVarint32();
      if (size > 0 && size <= bufferEnd - bufferPos) {
        final String result = new String(buffer, bufferPos, size, Internal.UTF_8);
        bufferPos += size;
        return result;
      }

      if (size == 0) {
        return "";
      }
      if (size < 0) {
        throw InvalidProtocolBufferException.negativeSize();
      }
      throw InvalidProtocolBufferException.truncated();
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Like readString, but decoding is delegated to Utf8Decoder.INSTANCE; a negative length fails
   * the first test by way of size > 0 and is reported as negativeSize.
   */
  @Override
  public final String readStringRequireUtf8() {
    try {
      final int size = readRawVarint32();
      final int oldPos = bufferPos;
      final String result;
      if (size <= bufferEnd - oldPos && size > 0) {
        // Fast path:  We already have the bytes in a contiguous buffer, so
        //   just copy directly from it.
        result = Utf8Decoder.INSTANCE.decodeUtf8(bufferPos, size, this.buffer);
        bufferPos = oldPos + size;
      } else {
        if (size == 0) {
          return "";
        }
        if (size <= 0) {
          throw InvalidProtocolBufferException.negativeSize();
        }
        throw InvalidProtocolBufferException.truncated();
      }
      return result;
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Positive lengths that fit in the readable bytes are wrapped or copied depending on
   * bufferIsImmutable; zero returns ByteStrings.EMPTY.
   */
  @Override
  public final ByteString readBytes() {
    try {
      final int size = readRawVarint32();
      if (size <= (bufferEnd - bufferPos) && size > 0) {
        // Fast path:  We already have the bytes in a contiguous buffer, so
        //   just copy directly from it.
        final ByteString result = bufferIsImmutable
            ? ByteStrings.wrap(bufferPos, size, buffer)
            : new ByteString(Arrays.copyOfRange(buffer, bufferPos, bufferPos + size));
        bufferPos += size;
        return result;
      }

      if (size == 0) {
        return ByteStrings.EMPTY;
      }

      // At this point size is nonzero and either negative or larger than the readable bytes.
      final byte[] bytes;

      if (size > 0 && size <= (bufferEnd - bufferPos)) {
        // We have all the bytes we need already.
        bytes = Arrays.copyOfRange(buffer, bufferPos, bufferPos + size);
        bufferPos += size;
      } else if (size > 0) {
        throw InvalidProtocolBufferException.truncated();
      } else if (size == 0) {
        bytes = Internal.EMPTY_BYTES;
      } else {
        throw InvalidProtocolBufferException.negativeSize();
      }

      return new ByteString(bytes);
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * T is inferred as RuntimeException at each call site, so checked exceptions pass through
   * undeclared; declaring a return type lets callers write throw rethrow(e), which the compiler
   * treats as ending the method.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }

  /**
   * First adds the previously hidden bytes back so bufferEnd is the true end of data, then clips
   * it again to currentLimit. With bufferStart 0, 20 data bytes and a limit of 8,
   * bufferSizeAfterLimit becomes 12 and bufferEnd 8; restoring Integer.MAX_VALUE gives back
   * bufferEnd 20 and 0.
   */
  public final void recomputeBufferSizeAfterLimit() {
    bufferEnd += bufferSizeAfterLimit;
    final int bufferEndAfterLimit = bufferEnd - bufferStart;
    final int currentLimit = this.currentLimit;
    if (bufferEndAfterLimit > currentLimit) {
      bufferSizeAfterLimit = bufferEndAfterLimit - currentLimit;
      bufferEnd -= bufferSizeAfterLimit;
    } else {
      bufferSizeAfterLimit = 0;
    }
  }

  /**
   * Counts from bufferStart rather than index 0 of the array, matching the scale of currentLimit.
   */
  @Override
  public final int getTotalBytesRead() {
    return bufferPos - bufferStart;
  }

  @Override
  public final double readDouble() {
    return Double.longBitsToDouble(readRawFixed64());
  }

  @Override
  public final float readFloat() {
    return Float.intBitsToFloat(readRawFixed32());
  }

  @Override
  public final int readFixed32() {
    return readRawFixed32();
  }

  @Override
  public final long readFixed64() {
    return readRawFixed64();
  }

  /**
   * The raw varint goes through decodeZigZag32 before it is returned; readSInt64 does the same
   * with the 64-bit read.
   */
  @Override
  public final int readSInt32() {
    return decodeZigZag32(readRawVarint32());
  }

  @Override
  public final long readSInt64() {
    return decodeZigZag64(readRawVarint64());
  }
}
