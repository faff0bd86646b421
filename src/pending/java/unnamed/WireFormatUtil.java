/*
 * Collects static helpers with unrelated jobs. Most of them parse protocol-buffer wire data from a
 * byte array: each reader takes a start offset, returns the offset just past what it consumed, and
 * leaves its decoded value in the shared ParseContext (intValue, longValue or objectValue), so
 * callers must read that field before the next reader call overwrites it. The message, group and
 * unknown-field readers share the context's recursionDepth counter and stop at a nesting depth of
 * 100. The rest covers the Compose settings screen with its dialog and sheet switch, a
 * font-variation builder, intent, span and Uri-set helpers, int-to-enum-code converters, and
 * abstract hooks that subclasses implement.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.google.android.gms.internal.ads.zzhbr;
import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzaef;
import com.google.android.gms.internal.measurement.zzaga;
import com.welmero.instagrids.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WireFormatUtil {
    public static final float DEFAULT_ICON_SIZE = 32f;
    /**
     * Mutable static shared by every caller; nothing in this class assigns it.
     */
    public static ImageVector sharedHelper;

    /**
     * Reads a length-prefixed embedded message starting at offset and merges it into the given
     * message object. The length varint is decoded inline when its first byte is non-negative and
     * by readVarintSlow otherwise. The length must fit between the position after the prefix and
     * limit; otherwise a parse error is raised. On success it returns position + length and leaves
     * the message in context.objectValue.
     */
    public static int readMessage(Object message, MessageSchema messageSchema, byte[] buffer, int offset, int limit, ParseContext context) {
        int position = offset + 1;
        // A non-negative byte is the whole length (0..127); a negative byte means the continuation
        // bit is set and more length bytes follow.
        int length = buffer[offset];
        if (length < 0) {
            position = readVarintSlow(length, buffer, position, context);
            length = context.intValue;
        }
        // Checking against limit rather than buffer.length keeps an embedded message inside its
        // parent's bounds; for example, with limit 20 and position 10, a claimed length of 11
        // fails.
        if (length < 0 || length > limit - position) {
            Preconditions4.raiseParseError("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            return 0;
        }
        int end = position + length;
        // The depth is raised before mergeFrom so that nested readMessage calls see the deeper
        // level, and lowered afterwards so that sibling fields start again at this level.
        context.recursionDepth++;
        if (context.recursionDepth >= 100) {
            Preconditions4.raiseParseError("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            return 0;
        }
        messageSchema.mergeFrom(message, buffer, position, end, context);
        context.recursionDepth--;
        context.objectValue = message;
        return end;
    }

    /**
     * Fast path for a one-byte varint: bytes 0..127 are the value itself. Any byte with its top
     * bit set (a negative Java byte) hands off to readVarintSlow with that first byte.
     */
    public static int readVarint(byte[] buffer, int offset, ParseContext context) {
        int position = offset + 1;
        byte first = buffer[offset];
        if (first >= 0) {
            context.intValue = first;
            return position;
        }
        return readVarintSlow(first, buffer, position, context);
    }

    /**
     * Decodes a 32-bit varint whose first byte (already read by the caller) had the continuation
     * bit set. Each later byte adds 7 bits at shifts 7, 14, 21 and 28, and the first non-negative
     * byte ends the value. For example, the bytes 0xAC 0x02 give (0xAC & 127) = 44, then 44 | (2
     * << 7) = 300, and the method returns the offset after 0x02.
     */
    public static int readVarintSlow(int firstByte, byte[] buffer, int offset, ParseContext context) {
        int value = firstByte & 127;
        int position1 = offset + 1;
        byte byte1 = buffer[offset];
        if (byte1 >= 0) {
            // A terminating byte is non-negative, so it is shifted without masking; its top bit is
            // already zero.
            context.intValue = value | (byte1 << 7);
            return position1;
        }
        int value1 = value | ((byte1 & 127) << 7);
        int position2 = position1 + 1;
        byte byte2 = buffer[position1];
        if (byte2 >= 0) {
            context.intValue = value1 | (byte2 << 14);
            return position2;
        }
        int value2 = value1 | ((byte2 & 127) << 14);
        int position3 = position2 + 1;
        byte byte3 = buffer[position2];
        if (byte3 >= 0) {
            context.intValue = value2 | (byte3 << 21);
            return position3;
        }
        int value3 = value2 | ((byte3 & 127) << 21);
        int position4 = position3 + 1;
        byte byte4 = buffer[position3];
        if (byte4 >= 0) {
            context.intValue = value3 | (byte4 << 28);
            return position4;
        }
        // From the fifth byte on, the shift of 28 pushes the high bits past bit 31. Only the low
        // 32 bits of a longer encoding survive in the int result.
        int value4 = value3 | ((byte4 & 127) << 28);
        // Skip the remaining bytes of an over-long varint.
        while (true) {
            int next = position4 + 1;
            if (buffer[position4] < 0) {
                position4 = next;
            } else {
                context.intValue = value4;
                return next;
            }
        }
    }

    /**
     * Reads a varint length followed by that many bytes of UTF-8 and stores the decoded String in
     * context.objectValue. A length of 0 stores "" without calling the decoder. A negative length
     * raises a parse error. The returned offset is the first byte after the string.
     */
    public static int readString(byte[] buffer, int offset, ParseContext context) {
        int position = readVarint(buffer, offset, context);
        int length = context.intValue;
        if (length >= 0) {
            if (length == 0) {
                context.objectValue = "";
                return position;
            }
            context.objectValue = Utf8Decoder.decode(position, length, buffer);
            return position + length;
        }
        Preconditions4.raiseParseError("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        return 0;
    }

    /**
     * Reads a length-prefixed byte field. The length is checked against the end of the whole
     * buffer, not a message limit. A zero length stores zzacr.b without calling zzacr.q; otherwise
     * zzacr.q receives the start position, the length and the buffer. Negative and overlong
     * lengths each raise their own parse error.
     */
    public static int readBytes(byte[] buffer, int offset, ParseContext context) {
        int position = readVarint(buffer, offset, context);
        int length = context.intValue;
        if (length >= 0) {
            if (length <= buffer.length - position) {
                if (length == 0) {
                    context.objectValue = zzacr.b;
                    return position;
                }
                context.objectValue = zzacr.q(position, length, buffer);
                return position + length;
            }
            Preconditions4.raiseParseError("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            return 0;
        }
        Preconditions4.raiseParseError("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        return 0;
    }

    /**
     * Reads a group-encoded message (one terminated by an end tag rather than a length prefix) by
     * passing endTag and limit to the cast schema's y method. The shared depth counter is raised
     * around that call and limited to 100, as in readMessage. The parsed message is left in
     * context.objectValue.
     */
    public static int readGroup(Object message, MessageSchema messageSchema, byte[] buffer, int offset, int limit, int endTag, ParseContext context) {
        com.google.android.gms.internal.measurement.b schema = (com.google.android.gms.internal.measurement.b) messageSchema;
        if (++context.recursionDepth < 100) {
            int position = schema.y(message, buffer, offset, limit, endTag, context);
            context.recursionDepth--;
            context.objectValue = message;
            return position;
        }
        Preconditions4.raiseParseError("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        return 0;
    }

    /**
     * Reads consecutive non-packed occurrences of one repeated varint field. The caller has
     * already consumed the first tag, so the first value is read at offset. The loop then peeks at
     * the following tag and continues only while it equals tag. For example, with tag 8, the bytes
     * 05 08 07 10 … add 5 and 7, then stop before 10 and return its offset, so the caller reads
     * that tag itself.
     */
    public static int readRepeatedVarint(int tag, byte[] buffer, int offset, int limit, zzaef list, ParseContext context) {
        IntArrayList intArrayList = (IntArrayList) list;
        int position = readVarint(buffer, offset, context);
        intArrayList.addInt(context.intValue);
        while (position < limit) {
            int nextPosition = readVarint(buffer, position, context);
            // On a mismatch, position still points at the foreign tag; nextPosition is discarded
            // so that the tag is not lost.
            if (tag != context.intValue) {
                break;
            }
            position = readVarint(buffer, nextPosition, context);
            intArrayList.addInt(context.intValue);
        }
        return position;
    }

    /**
     * Reads a packed repeated varint field: a byte-length prefix followed by varints that fill
     * exactly that many bytes. For example, the bytes 03 01 96 01 declare 3 bytes and yield the
     * values 1 and 150.
     */
    public static int readPackedVarints(byte[] buffer, int offset, zzaef list, ParseContext context) {
        IntArrayList intArrayList = (IntArrayList) list;
        int position = readVarint(buffer, offset, context);
        int end = context.intValue + position;
        while (position < end) {
            position = readVarint(buffer, position, context);
            intArrayList.addInt(context.intValue);
        }
        // If the last varint ran past the declared length, position overshoots end, and that
        // counts as truncated input.
        if (position == end) {
            return position;
        }
        Preconditions4.raiseParseError("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        return 0;
    }

    /**
     * Reads consecutive occurrences of a repeated message field with the same tag-peeking loop as
     * readRepeatedVarint. Each element is a new instance from the schema, filled by readMessage,
     * passed to makeImmutable and then appended to list. The returned offset points either at
     * limit or at the first tag that belongs to another field.
     */
    public static int readRepeatedMessage(MessageSchema messageSchema, int tag, byte[] buffer, int offset, int limit, zzaef list, ParseContext context) {
        Object message = messageSchema.newInstance();
        int position = readMessage(message, messageSchema, buffer, offset, limit, context);
        messageSchema.makeImmutable(message);
        context.objectValue = message;
        list.add(message);
        while (position < limit) {
            int nextPosition = readVarint(buffer, position, context);
            if (tag != context.intValue) {
                break;
            }
            Object nextMessage = messageSchema.newInstance();
            position = readMessage(nextMessage, messageSchema, buffer, nextPosition, limit, context);
            messageSchema.makeImmutable(nextMessage);
            context.objectValue = nextMessage;
            list.add(nextMessage);
        }
        return position;
    }

    /**
     * Parses one field whose tag is not recognised and hands its value to unknownFields, keyed by
     * the full tag. The low 3 bits of the tag select the wire format: 0 varint (read as 64-bit), 1
     * eight little-endian bytes, 2 length-delimited, 3 start of a group, 5 four little-endian
     * bytes. Field number 0 and any other wire type raise a parse error.
     */
    public static int storeUnknownField(int tag, byte[] buffer, int offset, int limit, zzaga unknownFields, ParseContext context) {
        if (tag >>> 3 != 0) {
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 5) {
                                Preconditions4.raiseParseError("Protocol message contained an invalid tag (zero).");
                                return 0;
                            }
                            unknownFields.d(tag, readLittleEndian32(offset, buffer));
                            return offset + 4;
                        }
                        // The matching end tag keeps the field number and sets wire type 4. For
                        // example, tag 11 (field 1, type 3) expects end tag 12.
                        int endGroupTag = (tag & (-8)) | 4;
                        // Fields inside the group are collected into their own container and
                        // attached to the outer one as a single value, which preserves the
                        // nesting.
                        zzaga group = zzaga.a();
                        int depth = context.recursionDepth + 1;
                        context.recursionDepth = depth;
                        if (depth >= 100) {
                            Preconditions4.raiseParseError("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                            return 0;
                        }
                        int fieldTag = 0;
                        while (true) {
                            if (offset >= limit) {
                                break;
                            }
                            int position = readVarint(buffer, offset, context);
                            fieldTag = context.intValue;
                            if (fieldTag == endGroupTag) {
                                offset = position;
                                break;
                            }
                            // Recursion handles groups nested inside this group; each nested level
                            // counts against the same depth limit.
                            offset = storeUnknownField(fieldTag, buffer, position, limit, group, context);
                        }
                        context.recursionDepth--;
                        // Running out of input before the end tag leaves fieldTag different from
                        // endGroupTag, so an unterminated group fails here.
                        if (offset <= limit && fieldTag == endGroupTag) {
                            unknownFields.d(tag, group);
                            return offset;
                        }
                        Preconditions4.raiseParseError("Failed to parse the message.");
                        return 0;
                    }
                    int position = readVarint(buffer, offset, context);
                    int length = context.intValue;
                    if (length >= 0) {
                        // Unlike readMessage, this bound is the end of the buffer, not limit.
                        if (length <= buffer.length - position) {
                            if (length == 0) {
                                unknownFields.d(tag, zzacr.b);
                            } else {
                                unknownFields.d(tag, zzacr.q(position, length, buffer));
                            }
                            return position + length;
                        }
                        Preconditions4.raiseParseError("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                        return 0;
                    }
                    Preconditions4.raiseParseError("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
                    return 0;
                }
                unknownFields.d(tag, readLittleEndian64(offset, buffer));
                return offset + 8;
            }
            int position = readVarint64(buffer, offset, context);
            unknownFields.d(tag, context.longValue);
            return position;
        }
        Preconditions4.raiseParseError("Protocol message contained an invalid tag (zero).");
        return 0;
    }

    /**
     * Decodes a varint of any length into a long, adding 7 bits per byte until a byte with a clear
     * top bit. For example, the bytes 0x80 0x80 0x04 give 0 | 0 << 7 | 4 << 14 = 65536, and the
     * method returns offset + 3.
     */
    public static int readVarint64(byte[] buffer, int offset, ParseContext context) {
        long first = buffer[offset];
        int position = offset + 1;
        if (first >= 0) {
            context.longValue = first;
            return position;
        }
        // At least two bytes are consumed once the first byte is negative, so next starts two past
        // offset and the loop advances it for each further continuation byte.
        int next = offset + 2;
        byte current = buffer[position];
        long value = (first & 127) | ((long) (current & 127) << 7);
        int shift = 7;
        while (current < 0) {
            current = buffer[next];
            shift += 7;
            value |= (long) (current & 127) << shift;
            next++;
        }
        context.longValue = value;
        return next;
    }

    /**
     * Assembles four bytes with the lowest address as the least significant byte. For example, 01
     * 02 03 04 gives 0x04030201. Masking with 255 stops sign extension of negative bytes.
     */
    public static int readLittleEndian32(int offset, byte[] buffer) {
        return ((buffer[offset + 3] & 255) << 24) | (buffer[offset] & 255) | ((buffer[offset + 1] & 255) << 8) | ((buffer[offset + 2] & 255) << 16);
    }

    /**
     * The 64-bit counterpart of readLittleEndian32. Each byte is widened with 0xFFL before
     * shifting, so shifts of 32 and above keep their bits.
     */
    public static long readLittleEndian64(int offset, byte[] buffer) {
        return (buffer[offset] & 0xFFL) | ((buffer[offset + 1] & 0xFFL) << 8) | ((buffer[offset + 2] & 0xFFL) << 16) | ((buffer[offset + 3] & 0xFFL) << 24) | ((buffer[offset + 4] & 0xFFL) << 32) | ((buffer[offset + 5] & 0xFFL) << 40) | ((buffer[offset + 6] & 0xFFL) << 48) | ((buffer[offset + 7] & 0xFFL) << 56);
    }

    /**
     * Advances past one field without keeping its value, using the same wire-type cases as
     * storeUnknownField. Varints are still decoded (into context) only to find where they end.
     * Length-delimited fields return the position after the prefix plus the length. Groups are
     * walked recursively until their end tag.
     */
    public static int skipField(int tag, byte[] buffer, int offset, int limit, ParseContext context) {
        if (tag >>> 3 != 0) {
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 5) {
                                Preconditions4.raiseParseError("Protocol message contained an invalid tag (zero).");
                                return 0;
                            }
                            return offset + 4;
                        }
                        int endGroupTag = (tag & (-8)) | 4;
                        int fieldTag = 0;
                        while (true) {
                            if (offset >= limit) {
                                break;
                            }
                            int position = readVarint(buffer, offset, context);
                            fieldTag = context.intValue;
                            if (fieldTag == endGroupTag) {
                                offset = position;
                                break;
                            }
                            offset = skipField(fieldTag, buffer, position, limit, context);
                        }
                        if (offset <= limit && fieldTag == endGroupTag) {
                            return offset;
                        }
                        Preconditions4.raiseParseError("Failed to parse the message.");
                        return 0;
                    }
                    // The length varint and the addition both happen in this expression, so
                    // context.intValue already holds the length when it is added to the returned
                    // position.
                    return readVarint(buffer, offset, context) + context.intValue;
                }
                return offset + 8;
            }
            return readVarint64(buffer, offset, context);
        }
        Preconditions4.raiseParseError("Protocol message contained an invalid tag (zero).");
        return 0;
    }

    /**
     * Composable for the settings screen. It remembers its scope, download gate, collected theme
     * and app settings, and sheet state. It draws a scaffold and then, depending on currentSheet,
     * at most one dialog or option sheet. The remember calls read composer slots in a fixed order,
     * so adding, removing or reordering one outside its own start/end group shifts every later
     * slot.
     */
    public static final void SettingsContent(
            ThemeRepository themeRepository,
            boolean isPremium,
            Function0 onShowSubscription,
            Function0 onShowBrandKit,
            Function0 close,
            Function0 onRestorePremium,
            Function0 onShowFontPicker,
            Composer composer,
            int $changed
    ) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1927438846);
        // Only themeRepository, isPremium and onShowBrandKit contribute change bits; the other
        // parameters are not compared before deciding to skip.
        int $dirty = $changed | (composer2.changed(themeRepository) ? 4 : 2) | (composer2.changedValue(isPremium) ? 32 : 16) | (composer2.changed(onShowBrandKit) ? 2048 : 1024);
        // When shouldExecute reports that nothing relevant changed, the else branch calls
        // skipToGroupEnd and the previous output is kept without running the body.
        if (composer2.shouldExecute(1 & $dirty, ($dirty & 0x92493) != 599186)) {
            Context context = (Context) composer2.consume(ResourceKeys.localContext);
            Object rememberedValue = composer2.rememberedValue();
            if (rememberedValue == Composer2.empty) {
                rememberedValue = BlurIconCache.createCoroutineScope(composer2);
                composer2.updateRememberedValue(rememberedValue);
            }
            CoroutineScope2 scope = (CoroutineScope2) rememberedValue;
            Object rememberedValue2 = composer2.rememberedValue();
            if (rememberedValue2 == Composer2.empty) {
                rememberedValue2 = new ConcurrentRequestGate();
                composer2.updateRememberedValue(rememberedValue2);
            }
            ConcurrentRequestGate fontDownloadGate = (ConcurrentRequestGate) rememberedValue2;
            StateFlow themeSettings = themeRepository.themeSettings;
            // collectAsState turns the repository's StateFlow into Compose state, seeded with its
            // current value so the first frame does not show a default.
            MutableState themeSettingsState$delegate = DragFrame.collectAsState(themeSettings, themeSettings.getValue(), composer2, 0, 0);
            Object rememberedValue3 = composer2.rememberedValue();
            if (rememberedValue3 == Composer2.empty) {
                rememberedValue3 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer2.updateRememberedValue(rememberedValue3);
            }
            MutableState isFontDownloading$delegate = (MutableState) rememberedValue3;
            // rememberUpdatedState lets remembered lambdas created once (such as the derived
            // premium check below) read the latest isPremium without being recreated.
            MutableState currentPremium$delegate = MutableStateFactory.rememberUpdatedState(isPremium, composer2);
            // The font-download sheet is composed only while this flag is true. Both branches open
            // a replace group with a different key, so the sheet's remembered values are dropped
            // when it closes.
            if ((Boolean) isFontDownloading$delegate.getValue()) {
                composer2.startReplaceGroup(913734270);
                Object rememberedValue4 = composer2.rememberedValue();
                if (rememberedValue4 == Composer2.empty) {
                    rememberedValue4 = new ActionLambda3(isFontDownloading$delegate, 23);
                    composer2.updateRememberedValue(rememberedValue4);
                }
                Function0 dismissFontSheet = (Function0) rememberedValue4;
                boolean contextChanged = composer2.changedInstance(context);
                Object rememberedFontsDir = composer2.rememberedValue();
                // The fonts directory is recomputed when a different Context instance arrives,
                // because getFilesDir belongs to that context.
                if (contextChanged || rememberedFontsDir == Composer2.empty) {
                    File filesDir = context.getFilesDir();
                    rememberedFontsDir = new File(filesDir, "fonts");
                    composer2.updateRememberedValue(rememberedFontsDir);
                }
                File file = (File) rememberedFontsDir;
                Object rememberedValue5 = composer2.rememberedValue();
                if (rememberedValue5 == Composer2.empty) {
                    rememberedValue5 = DragFrame.derivedStateOf(new ActionLambda3(currentPremium$delegate, 24));
                    composer2.updateRememberedValue(rememberedValue5);
                }
                FlowCollectable hasPremiumAccess = (FlowCollectable) rememberedValue5;
                UiHelpers.FileActionsBar(dismissFontSheet, file, hasPremiumAccess, onShowSubscription, null, null, AdjustmentsParser.fontSheetContent, rememberActivity(composer2), composer2, 12607878);
            } else {
                composer2.startReplaceGroup(908249316);
            }
            composer2.endGroup(false);
            boolean contextChanged = composer2.changedInstance(context);
            Object rememberedRepository = composer2.rememberedValue();
            if (contextChanged || rememberedRepository == Composer2.empty) {
                // The repository is fetched through its provider per Context and kept across
                // recompositions until the context instance changes.
                rememberedRepository = SettingsRepository.provider.get(context);
                composer2.updateRememberedValue(rememberedRepository);
            }
            SettingsRepository settingsRepository = (SettingsRepository) rememberedRepository;
            StateFlow stateFlow = settingsRepository.settings;
            MutableState settingsState$delegate = DragFrame.collectAsState(stateFlow, stateFlow.getValue(), composer2, 0, 0);
            Object rememberedValue6 = composer2.rememberedValue();
            ComposableLambda2 dismissButton = null;
            if (rememberedValue6 == Composer2.empty) {
                rememberedValue6 = MutableStateFactory.mutableStateOf(null);
                composer2.updateRememberedValue(rememberedValue6);
            }
            MutableState currentSheet$delegate = (MutableState) rememberedValue6;
            Object rememberedValue7 = composer2.rememberedValue();
            if (rememberedValue7 == Composer2.empty) {
                rememberedValue7 = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer2.updateRememberedValue(rememberedValue7);
            }
            MutableState clearedCache$delegate = (MutableState) rememberedValue7;
            // The formatted store URL, the link-failure message and the restore texts are resolved
            // here once per composition, and SettingsScreen captures them for its callbacks.
            String playUrl = StringResources.formatString(R.string.settings_play_url, new Object[]{"com.example.app"}, composer2);
            String linkFailed = StringResources.getString(composer2, R.string.settings_link_failed);
            String restoreDone = StringResources.getString(composer2, R.string.settings_restore_done);
            String restoreEmpty = StringResources.getString(composer2, R.string.settings_restore_empty);
            WeakHashMap viewInsets = InsetsRegistry.viewInsets;
            ResultValue systemBarsInsets = InsetsDefaults.current(composer2).systemBars;
            composer2.startReplaceGroup(1447410523);
            ColorPalette colorPalette = (ColorPalette) composer2.consume(LocalContentColor.local);
            // The scaffold background follows the palette's light or dark variant, based on
            // isLight.
            long containerColor = ComposeUtils2.isLight(colorPalette) ? colorPalette.lightBackground : colorPalette.darkBackground;
            composer2.endGroup(false);
            ComposableLambda2 topBar = AdjustmentsParser.topBar;
            ComposableLambda2 snackbarHost = ComposableLambdaFactory.composableLambda(1332540024, new Action(fontDownloadGate, 3), composer2);
            // Bundles every state holder and callback the scaffold body needs; the body content
            // itself lives in SettingsScreen.
            SettingsScreen settingsScreen = new SettingsScreen(isPremium, onShowSubscription, onShowBrandKit, scope, restoreDone, restoreEmpty, currentSheet$delegate, clearedCache$delegate, fontDownloadGate, isFontDownloading$delegate, themeRepository, themeSettingsState$delegate, settingsRepository, settingsState$delegate, context, close, linkFailed, playUrl, onRestorePremium, onShowFontPicker);
            ImageRes.Scaffold(null, topBar, null, snackbarHost, null, 0, containerColor, 0L, systemBarsInsets, ComposableLambdaFactory.composableLambda(669162895, settingsScreen, composer2), composer2, 805309488, 181);
            AppTheme appTheme = (AppTheme) currentSheet$delegate.getValue();
            // A null currentSheet maps to -1, meaning no sheet. Otherwise the theme value's
            // ordinal goes through the switch map to a case number from 1 to 5. Any other number
            // reaches the throw at the end.
            int sheetCase = appTheme == null ? -1 : SettingsLogger.$SwitchMap$unnamed$AppTheme[appTheme.ordinal()];
            if (sheetCase == -1) {
                composer2.startReplaceGroup(1138591906);
                composer2.endGroup(false);
            } else if (sheetCase == 1) {
                composer2.startReplaceGroup(930091451);
                // The two branches open separate replace groups so that the dismiss-button lambda
                // only occupies slots when it exists; premium users get no dismiss button.
                if (isPremium) {
                    composer2.startReplaceGroup(932324287);
                } else {
                    composer2.startReplaceGroup(932337928);
                    dismissButton = ComposableLambdaFactory.composableLambda(568862583, new LambdaHolder(currentSheet$delegate, 29), composer2);
                }
                composer2.endGroup(false);
                Object rememberedDismiss = composer2.rememberedValue();
                if (rememberedDismiss == Composer2.empty) {
                    rememberedDismiss = new ActionLambda3(currentSheet$delegate, 25);
                    composer2.updateRememberedValue(rememberedDismiss);
                }
                ComposeConstantsUtil.AlertDialog((Function0) rememberedDismiss, ComposableLambdaFactory.composableLambda(-960997426, new ContentItem2(isPremium, onShowSubscription, currentSheet$delegate), composer2), null, dismissButton, AdjustmentsParser.premiumIcon, ComposableLambdaFactory.composableLambda(1354067154, new PremiumButton(isPremium, 10, (byte) 0), composer2), ComposableLambdaFactory.composableLambda(1932833299, new PremiumButton(isPremium, 11, (byte) 0), composer2), null, 0L, 0L, 0L, 0L, null, composer2, 1794102, 0, 16260);
                composer2.endGroup(false);
            } else if (sheetCase == 2) {
                composer2.startReplaceGroup(1138459785);
                String themeTitle = StringResources.getString(composer2, R.string.settings_theme);
                composer2.startReplaceGroup(1138463347);
                EnumEntryList entries = ThemeMode.entries;
                // One option row is built per ThemeMode entry, with a label and a detail string
                // resolved from the ordinal: 0 system, 1 light, 2 dark. A fourth entry would reach
                // noWhenBranchMatched and return from the whole composable.
                final ArrayList arrayList = new ArrayList<>(ListUtils.collectionSizeOrDefault(entries, 10));
                EntryIterator iterator = new EntryIterator(0, entries);
                while (iterator.hasNext()) {
                    ThemeMode themeMode = (ThemeMode) iterator.next();
                    int ordinal = themeMode.ordinal();
                    int labelRes;
                    if (ordinal == 0) {
                        labelRes = R.string.settings_theme_system;
                    } else if (ordinal == 1) {
                        labelRes = R.string.settings_theme_light;
                    } else if (ordinal == 2) {
                        labelRes = R.string.settings_theme_dark;
                    } else {
                        Logger5.noWhenBranchMatched();
                        return;
                    }
                    String label = StringResources.getString(composer2, labelRes);
                    int detailOrdinal = themeMode.ordinal();
                    int detailRes;
                    if (detailOrdinal == 0) {
                        detailRes = R.string.settings_theme_system_detail;
                    } else if (detailOrdinal == 1) {
                        detailRes = R.string.settings_theme_light_detail;
                    } else if (detailOrdinal == 2) {
                        detailRes = R.string.settings_theme_dark_detail;
                    } else {
                        Logger5.noWhenBranchMatched();
                        return;
                    }
                    String detail = StringResources.getString(composer2, detailRes);
                    arrayList.add(new Dimension(themeMode, label, detail));
                }
                composer2.endGroup(false);
                ThemeMode selectedKey = ((ThemeSettings) themeSettingsState$delegate.getValue()).themeMode;
                // Reuses the change bit recorded in $dirty when it says the repository changed
                // (value 4). Otherwise it asks the composer directly, so that the selection
                // callback is rebuilt for a new repository.
                boolean repositoryChanged = ($dirty & 0xe) == 4 || composer2.changed(themeRepository);
                Object rememberedValue8 = composer2.rememberedValue();
                if (repositoryChanged || rememberedValue8 == Composer2.empty) {
                    rememberedValue8 = new DispatchLambda2(themeRepository, currentSheet$delegate, 23);
                    composer2.updateRememberedValue(rememberedValue8);
                }
                Function1 onSelectKey = (Function1) rememberedValue8;
                Object rememberedDismiss = composer2.rememberedValue();
                if (rememberedDismiss == Composer2.empty) {
                    rememberedDismiss = new ActionLambda3(currentSheet$delegate, 29);
                    composer2.updateRememberedValue(rememberedDismiss);
                }
                // The sheet highlights selectedKey, taken from the collected theme settings.
                // Picking an option goes to onSelectKey, and the done text and dismiss callback
                // close the sheet through currentSheet.
                ComposeUtils2.OptionSheet(themeTitle, arrayList, selectedKey, onSelectKey, (Function0) rememberedDismiss, StringResources.getString(composer2, R.string.settings_done), composer2, 24576);
                composer2.endGroup(false);
            } else if (sheetCase == 3) {
                composer2.startReplaceGroup(1138475778);
                String qualityTitle = StringResources.getString(composer2, R.string.settings_video_quality);
                composer2.startReplaceGroup(1138479667);
                EnumEntryList entries2 = Event.entries;
                // Same construction as the theme list, over the Event entries with the normal,
                // medium and high quality strings.
                final ArrayList arrayList2 = new ArrayList<>(ListUtils.collectionSizeOrDefault(entries2, 10));
                EntryIterator iterator2 = new EntryIterator(0, entries2);
                while (iterator2.hasNext()) {
                    Event quality = (Event) iterator2.next();
                    int ordinal = quality.ordinal();
                    int labelRes;
                    if (ordinal == 0) {
                        labelRes = R.string.quality_normal;
                    } else if (ordinal == 1) {
                        labelRes = R.string.quality_medium;
                    } else if (ordinal == 2) {
                        labelRes = R.string.quality_high;
                    } else {
                        Logger5.noWhenBranchMatched();
                        return;
                    }
                    String label = StringResources.getString(composer2, labelRes);
                    int detailOrdinal = quality.ordinal();
                    int detailRes;
                    if (detailOrdinal == 0) {
                        detailRes = R.string.quality_normal_detail;
                    } else if (detailOrdinal == 1) {
                        detailRes = R.string.quality_medium_detail;
                    } else if (detailOrdinal == 2) {
                        detailRes = R.string.quality_high_detail;
                    } else {
                        Logger5.noWhenBranchMatched();
                        return;
                    }
                    String detail = StringResources.getString(composer2, detailRes);
                    arrayList2.add(new Dimension(quality, label, detail));
                }
                composer2.endGroup(false);
                // The current quality comes from the collected app settings, not the theme
                // settings, and choosing an option goes through settingsRepository.
                Event selectedKey2 = ((SettingsState) settingsState$delegate.getValue()).videoQuality;
                boolean repositoryChanged = composer2.changed(settingsRepository);
                Object rememberedValue9 = composer2.rememberedValue();
                if (repositoryChanged || rememberedValue9 == Composer2.empty) {
                    rememberedValue9 = new DispatchLambda2(settingsRepository, currentSheet$delegate, 24);
                    composer2.updateRememberedValue(rememberedValue9);
                }
                Function1 onSelectKey2 = (Function1) rememberedValue9;
                Object rememberedDismiss = composer2.rememberedValue();
                if (rememberedDismiss == Composer2.empty) {
                    rememberedDismiss = new ThemeSettingsHandler(currentSheet$delegate, 6);
                    composer2.updateRememberedValue(rememberedDismiss);
                }
                ComposeUtils2.OptionSheet(qualityTitle, arrayList2, selectedKey2, onSelectKey2, (Function0) rememberedDismiss, StringResources.getString(composer2, R.string.settings_done), composer2, 24576);
                composer2.endGroup(false);
            } else if (sheetCase == 4) {
                composer2.startReplaceGroup(933560630);
                String cacheCleared = StringResources.getString(composer2, R.string.settings_cache_cleared);
                Object rememberedValue11 = composer2.rememberedValue();
                if (rememberedValue11 == Composer2.empty) {
                    rememberedValue11 = new ThemeSettingsHandler(currentSheet$delegate, 7);
                    composer2.updateRememberedValue(rememberedValue11);
                }
                // The confirm content captures the scope, repository, context, the cache-cleared
                // message and the gate, so the clearing and its feedback run inside ContentItem,
                // not here.
                ComposeConstantsUtil.AlertDialog((Function0) rememberedValue11, ComposableLambdaFactory.composableLambda(1439052487, new ContentItem(scope, settingsRepository, context, cacheCleared, currentSheet$delegate, fontDownloadGate, 11), composer2), null, ComposableLambdaFactory.composableLambda(1431053513, new ClickHandler(currentSheet$delegate, 0), composer2), null, AdjustmentsParser.cacheDialogTitle, AdjustmentsParser.cacheDialogText, null, 0L, 0L, 0L, 0L, null, composer2, 1772598, 0, 16276);
                composer2.endGroup(false);
            } else if (sheetCase == 5) {
                composer2.startReplaceGroup(935227190);
                Object rememberedInput = composer2.rememberedValue();
                if (rememberedInput == Composer2.empty) {
                    // The typed text is remembered inside this case's replace group, so it starts
                    // empty each time the dialog is shown again.
                    rememberedInput = MutableStateFactory.mutableStateOf("");
                    composer2.updateRememberedValue(rememberedInput);
                }
                MutableState inputText$delegate = (MutableState) rememberedInput;
                Object rememberedDismiss = composer2.rememberedValue();
                if (rememberedDismiss == Composer2.empty) {
                    rememberedDismiss = new ThemeSettingsHandler(currentSheet$delegate, 8);
                    composer2.updateRememberedValue(rememberedDismiss);
                }
                ComposeConstantsUtil.AlertDialog((Function0) rememberedDismiss, ComposableLambdaFactory.composableLambda(-374740216, new ContentItem(context, scope, linkFailed, inputText$delegate, currentSheet$delegate, fontDownloadGate, 12), composer2), null, ComposableLambdaFactory.composableLambda(-382739190, new LambdaHolder(currentSheet$delegate, 27), composer2), null, AdjustmentsParser.inputDialogTitle, ComposableLambdaFactory.composableLambda(1752745997, new LambdaHolder(inputText$delegate, 28), composer2), null, 0L, 0L, 0L, 0L, null, composer2, 1772598, 0, 16276);
                composer2.endGroup(false);
            } else {
                throw CoreUtils.invalidGroup(composer2, 1138384336, false);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this call read state that can trigger
        // recomposition. SettingsBlock then re-invokes the composable with the same arguments and
        // the original $changed.
        RecomposeScope t3 = composer2.endRestartGroup();
        if (t3 != null) {
            t3.updateScope = new SettingsBlock(themeRepository, isPremium, onShowSubscription, onShowBrandKit, close, onRestorePremium, onShowFontPicker, $changed);
        }
    }

    /**
     * Starts the intent as a new task. Only ActivityNotFoundException is caught: in that case a
     * coroutine is launched with ErrorHandler, given the gate and str, instead of letting the
     * launch fail. Other exceptions from startActivity propagate.
     */
    public static void launchIntentSafely(Context context, CoroutineScope2 coroutineScope2, ConcurrentRequestGate gate, String str, Intent intent) {
        try {
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CoroutineLauncher.launch(coroutineScope2, null, new ErrorHandler(gate, str, null, 3), 3);
        }
    }

    /**
     * Packs two floats into one long by their raw IEEE bits, f in the high 32 bits and f2 in the
     * low 32. For example, (1f, 2f) gives 0x3F800000_40000000L. Masking f2's bits with 0xFFFFFFFFL
     * keeps a negative f2 from filling the high half with sign bits.
     */
    public static final long packFloatPair(float f, float f2) {
        return (Float.floatToRawIntBits(f2) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(f) << 32);
    }

    /**
     * Removes spans of the same class whose start, end and flags (33) all match exactly, then sets
     * span over that range with flags 33. This keeps repeated calls from stacking identical spans.
     * Matching spans that differ in range or flags stay.
     */
    public static void replaceSpan(SpannableStringBuilder editable, Object span, int start, int end) {
        Object[] spans = editable.getSpans(start, end, span.getClass());
        for (Object obj : spans) {
            if (editable.getSpanStart(obj) == start && editable.getSpanEnd(obj) == end && editable.getSpanFlags(obj) == 33) {
                editable.removeSpan(obj);
            }
        }
        editable.setSpan(span, start, end, 33);
    }

    /**
     * Reads a Java-serialized stream of an int count followed by that many pairs of a UTF string
     * (parsed as a Uri) and a boolean, and builds UriTrigger entries in read order. An empty array
     * returns an empty set before any stream is opened. An IOException is printed, and the set
     * keeps the entries read before the failure. Other throwables close the streams and are
     * rethrown unchecked through sneakyThrow.
     */
    public static final LinkedHashSet deserializeUriSet(byte[] bytes) {
        try {
            LinkedHashSet linkedHashSet = new LinkedHashSet<>();
            // ObjectInputStream reads a stream header in its constructor and would fail on zero
            // bytes, so the empty case is handled before it.
            if (bytes.length == 0) {
                return linkedHashSet;
            }
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            try {
                try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                    try {
                        int readInt = objectInputStream.readInt();
                        for (int i = 0; i < readInt; i++) {
                            Uri uri = Uri.parse(objectInputStream.readUTF());
                            boolean triggerForDescendants = objectInputStream.readBoolean();
                            // LinkedHashSet keeps insertion order and drops entries that
                            // UriTrigger equality considers duplicates.
                            linkedHashSet.add(new UriTrigger(triggerForDescendants, uri));
                        }
                    } catch (Throwable th) {
                        CloseUtils.closeFinally(objectInputStream, th);
                        throw th;
                    }
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Throwable th) {
                CloseUtils.closeFinally(byteArrayInputStream, th);
                throw th;
            }
            byteArrayInputStream.close();
            return linkedHashSet;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Converts the editor's weight, width and slant adjustments (each expected in -100..100 and
     * clamped to that range) into font variation axis settings. It also returns the leftover
     * horizontal scale, skew and fake-bold amount for the parts the font's axes cannot express.
     * All three at zero returns FontRequest.none.
     */
    public static final FontRequest buildFontVariations(EditorObject editorObject, ObjectAxes axis) {
        float width = editorObject.fontAdjustWidth;
        float slant = editorObject.fontAdjustSlant;
        float weight = editorObject.fontAdjustWeight;
        if (weight == 0.0f && width == 0.0f && slant == 0.0f) {
            return FontRequest.none;
        }
        ArrayList arrayList = new ArrayList<>(3);
        float weightAmount = MathUtils.coerceIn(weight / 100.0f, -1.0f, 1.0f);
        AxisRange axisRange = axis.weightAxis;
        float fakeBold;
        // Positive weight interpolates from the axis default toward its max, and negative weight
        // toward its min. For example, weight 50 on an axis with default 400 and max 900 gives 400
        // + 500 × 0.5 = 650. Weight -50 with min 100 gives 400 - 300 × 0.5 = 250.
        if (weightAmount > 0.0f && axisRange != null && axisRange.max > axisRange.defaultValue) {
            arrayList.add(new Pair("wght", Float.valueOf((float) Preconditions3.roundToInt((axisRange.max - axisRange.defaultValue) * weightAmount + axisRange.defaultValue))));
            fakeBold = 0.0f;
        } else if (weightAmount < 0.0f && axisRange != null && axisRange.min < axisRange.defaultValue) {
            arrayList.add(new Pair("wght", Float.valueOf((float) Preconditions3.roundToInt((axisRange.defaultValue - axisRange.min) * weightAmount + axisRange.defaultValue))));
            fakeBold = 0.0f;
        } else if (weightAmount > 0.0f) {
            fakeBold = weightAmount * 0.08f;
        } else {
            fakeBold = 0.0f;
        }
        // Width maps -100..100 to a scale of 0.5..1.5; for example, width 100 gives 1.5.
        float lerp = (MathUtils.coerceIn(width / 100.0f, -1.0f, 1.0f) * 0.5f) + 1.0f;
        AxisRange axisRange2 = axis.widthAxis;
        if (lerp != 1.0f && axisRange2 != null) {
            float defaultWidth = axisRange2.defaultValue;
            if (defaultWidth > 0.0f) {
                // The target width is clamped to the axis range and rounded to steps of 0.5. For
                // example, default 100, max 125 and lerp 1.5 clamp to 125, which leaves a scale of
                // 1.5 / 1.25 = 1.2. If the axis reaches 150, the scale ends up at 1.0.
                float stepped = Preconditions3.roundToInt(MathUtils.coerceIn(defaultWidth * lerp, axisRange2.min, axisRange2.max) * 2.0f) / 2.0f;
                if (stepped != defaultWidth) {
                    arrayList.add(new Pair("wdth", Float.valueOf(stepped)));
                    // The axis already covers part of the stretch; keep only the remainder as scale.
                    lerp /= stepped / defaultWidth;
                }
            }
        }
        // Slant maps -100..100 to -20..20 degrees. The axis value uses the opposite sign, so slant
        // 50 asks for slnt -10.
        float f5 = MathUtils.coerceIn(slant / 100.0f, -1.0f, 1.0f) * 20.0f;
        AxisRange axisRange3 = axis.slantAxis;
        if (f5 != 0.0f && axisRange3 != null) {
            float stepped2 = Preconditions3.roundToInt(MathUtils.coerceIn(-f5, axisRange3.min, axisRange3.max) * 2.0f) / 2.0f;
            if (stepped2 != axisRange3.defaultValue) {
                arrayList.add(new Pair("slnt", Float.valueOf(stepped2)));
                // Whatever the axis could not cover stays as f5. For example, a request of 10 with
                // the axis clamped at -5 leaves f5 = 5, which becomes a skew of -tan(5°) ≈
                // -0.0875.
                f5 += stepped2;
            }
        }
        float skew = !(Math.abs(f5) < 0.01f) ? -((float) Math.tan(Math.toRadians(f5))) : 0.0f;
        // Scale values within 0.001 of 1 and slant residues under 0.01 degrees are snapped to
        // exactly 1 and 0, so rounding noise does not produce a transform.
        return new FontRequest(arrayList, !(Math.abs(lerp - 1.0f) < 0.001f) ? lerp : 1.0f, skew, fakeBold);
    }

    /**
     * Maps 0 to 1 and 1 to 2. Any other value goes to illegalArgument with a message naming it;
     * the return of 0 is reached only if that call returns.
     */
    public static final int toBackoffPolicy(int policy) {
        if (policy == 0) {
            return 1;
        }
        if (policy == 1) {
            return 2;
        }
        Logger5.illegalArgument(CoreUtils.formatWithInt(policy, "Could not convert ", " to BackoffPolicy"));
        return 0;
    }

    /**
     * Maps the stored values 0..4 to 1..5. Value 5 maps to 6 only on API level 30 or higher; on
     * older levels it takes the same error path as unknown values.
     */
    public static final int toNetworkType(int networkType) {
        switch (networkType) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                if (Build.VERSION.SDK_INT >= 30 && networkType == 5) {
                    return 6;
                }
                Logger5.illegalArgument(CoreUtils.formatWithInt(networkType, "Could not convert ", " to NetworkType"));
                return 0;
        }
    }

    /**
     * Same two-value mapping and error handling as toBackoffPolicy, with its own message.
     */
    public static final int toOutOfQuotaPolicy(int policy) {
        if (policy == 0) {
            return 1;
        }
        if (policy == 1) {
            return 2;
        }
        Logger5.illegalArgument(CoreUtils.formatWithInt(policy, "Could not convert ", " to OutOfQuotaPolicy"));
        return 0;
    }

    /**
     * Maps the stored values 0..5 to 1..6; any other value goes to illegalArgument.
     */
    public static final int toWorkState(int stateInt) {
        switch (stateInt) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                Logger5.illegalArgument(CoreUtils.formatWithInt(stateInt, "Could not convert ", " to State"));
                return 0;
        }
    }

    public static final void putStringList(Bundle bundle, String key, List list) {
        // An ArrayList argument is stored as that same instance, so later changes to the caller's
        // list can show up in the bundle. Any other List is copied first.
        ArrayList arrayList = list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list);
        bundle.putStringArrayList(key, arrayList);
    }

    /**
     * Composable that finds the Activity behind the current Context, keeps an effect keyed on the
     * context and the FontDownload kind running, and returns a remembered ActivityCallback for
     * that activity.
     */
    public static final Function0 rememberActivity(Composer composer) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        Context context = (Context) composer2.consume(ResourceKeys.localContext);
        AtomicBoolean atomicBoolean = MobileAdsInitializer.initialized;
        Context context2 = context;
        Activity activity;
        // Unwrap context wrappers until the hosting activity is found.
        while (true) {
            if (context2 instanceof Activity) {
                activity = (Activity) context2;
                break;
            }
            // A context that is neither an Activity nor a ContextWrapper ends the search with a
            // null activity, and the callback is then built with null.
            if (!(context2 instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            context2 = ((ContextWrapper) context2).getBaseContext();
        }
        boolean contextChanged = composer2.changed(context);
        FontLoadKind fontLoadKind = FontLoadKind.FontDownload;
        boolean effectChanged = contextChanged | composer2.changedInt(fontLoadKind.ordinal());
        Object rememberedValue = composer2.rememberedValue();
        if (effectChanged || rememberedValue == Composer2.empty) {
            rememberedValue = new ContextEffect(context, null, 5);
            composer2.updateRememberedValue(rememberedValue);
        }
        // The effect is remembered per context and kind, so launchedEffect restarts it only when
        // one of those changes.
        BlurIconCache.launchedEffect(composer2, (Function2) rememberedValue, fontLoadKind);
        boolean activityChanged = composer2.changedInstance(activity) | composer2.changedInt(fontLoadKind.ordinal());
        Object rememberedValue2 = composer2.rememberedValue();
        // The callback is rebuilt when the unwrapped activity instance changes, for example after
        // a configuration change recreates the activity.
        if (activityChanged || rememberedValue2 == Composer2.empty) {
            rememberedValue2 = new ActivityCallback(activity);
            composer2.updateRememberedValue(rememberedValue2);
        }
        return (Function0) rememberedValue2;
    }

    /**
     * Code 0 throws a NullPointerException through throw null. Other codes go through
     * EnumOrdinals.ordinalOf, and ordinals 0..5 are returned unchanged. Any other ordinal reaches
     * noWhenBranchMatched.
     */
    public static final int mapEnumCode(int i) {
        if (i == 0) {
            throw null;
        }
        int ordinal = EnumOrdinals.ordinalOf(i);
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        if (ordinal == 4) {
            return 4;
        }
        if (ordinal == 5) {
            return 5;
        }
        Logger5.noWhenBranchMatched();
        return 0;
    }

    /**
     * Builds a view intent for the parsed URL string. Uri.parse does not validate the string, so a
     * malformed URL only shows up when the intent is started.
     */
    public static final Intent createViewIntent(String url) {
        Uri parse = Uri.parse(url);
        return new Intent("android.intent.action.VIEW", parse);
    }

    /**
     * The abstract members below leave field access on CompletionHandler, zzhbr and WaitNode
     * objects to subclasses. WireFormatUtil has no instance state, so everything these calls do
     * depends on the concrete subclass.
     */
    public abstract boolean casValue(CompletionHandler future, Object expected, Object update);

    public abstract boolean casWaiters(CompletionHandler future, WaitNode expected, WaitNode update);

    public abstract boolean casListeners(zzhbr future, ExecutorTask expected, ExecutorTask update);

    public abstract void setWaiterThread(WaitNode waitNode, Thread thread);

    public abstract void setWaiterNext(WaitNode waitNode, WaitNode next);

    public abstract WaitNode getWaiters(zzhbr future);

    public abstract ExecutorTask getListeners(zzhbr future);

    /**
     * Rethrows any throwable unchanged. The cast to the type variable is erased, so checked
     * exceptions escape without a throws clause. The declared RuntimeException return type lets
     * callers write throw sneakyThrow(e), which the compiler accepts as ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
