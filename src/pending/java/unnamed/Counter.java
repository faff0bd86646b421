/*
 * One function object whose behaviour is fixed by the classId given at construction: invoke
 * switches on that id and casts its argument to the type the chosen branch expects, so each id
 * must be paired with the matching input or a ClassCastException follows. Branches cover border
 * and editor-object tests, timestamps, string and file filters, integer arithmetic and copies of
 * editor state. Ids 0 to 28 each have a branch; any other id, 29 included, falls to the default
 * shape test. Most branches call getClass() only to throw on a null argument.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public final class Counter implements ObjectFunction {
    public final int classId;

    @Override
    public final Object invoke(Object obj) {
        ElementType type;
        switch (this.classId) {
            // Yields the native shape of the content's blend mode, or null when the content is not
            // an EditorObject or has no blend mode.
            case 0: {
                BorderSpec borderSpec = (BorderSpec) obj;
                borderSpec.getClass();
                Object content = borderSpec.content;
                EditorObject editorObject = content instanceof EditorObject ? (EditorObject) content : null;
                if (editorObject != null) {
                    BlendMode2 blendMode = editorObject.blendMode;
                    if (blendMode != null) {
                        return AdjustPanelKt.toNativeShape(blendMode);
                    }
                }
                return null;
            }
            case 1:
                return UnitValue.INSTANCE;
            // Cases 2, 3, 4 and 11 are identical: the Frame is only null-checked and the result is
            // a fresh Timestamp of the current time from Clock.timeSource.
            case 2: {
                ((Frame) obj).getClass();
                long now = EditorScreen.now(Clock.timeSource);
                return new Timestamp(now);
            }
            case 3: {
                ((Frame) obj).getClass();
                long now = EditorScreen.now(Clock.timeSource);
                return new Timestamp(now);
            }
            case 4: {
                ((Frame) obj).getClass();
                long now = EditorScreen.now(Clock.timeSource);
                return new Timestamp(now);
            }
            case 5:
                // Formats the byte as two lowercase hex digits, e.g. 10 gives "0a"; a negative
                // byte is shown as its unsigned value, so -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 6: {
                String str = (String) obj;
                str.getClass();
                // Trims before lowercasing, so "  Abc " is handed on as "Abc" with Locale.US.
                return MiscUtils.toLowerCaseWithLocale(Locale.US, StringUtils.trim(str).toString(), Locale.US);
            }
            case 7: {
                File file = (File) obj;
                file.getClass();
                // Accepts every file except the one named exactly "asset_fonts".
                return !RuntimeChecks.areEqual(file.getName(), "asset_fonts");
            }
            case 8: {
                File file = (File) obj;
                file.getClass();
                // Directories and other non-files are rejected before the extension is looked at.
                if (file.isFile()) {
                    Set set = AndroidFontLoader.fontExtensions;
                    String name = file.getName();
                    int dot = name.lastIndexOf('.');
                    // The extension is whatever follows the last dot, so "a.tar.gz" gives "gz",
                    // "Roboto.TTF" becomes "ttf" after lowercasing, and a name with no dot gives
                    // "".
                    String extension = dot < 0 ? "" : name.substring(dot + 1);
                    Locale locale = Locale.US;
                    locale.getClass();
                    String lowerCase = extension.toLowerCase(locale);
                    lowerCase.getClass();
                    if (set.contains(lowerCase)) {
                        return true;
                    }
                }
                return false;
            }
            case 9: {
                Step step = (Step) obj;
                step.getClass();
                Holder holder = step.holder;
                Dispatcher callback = holder.primary.getCallback();
                // The rect is dispatched to the callback before step.run() and flushed after it,
                // so the step's own drawing lands between the two calls.
                CropRect rect = RectFactory.create(0L, holder.getSize());
                DrawPaint paint = AdjustmentsParser.create();
                paint.setMode(12);
                callback.dispatch(rect, paint);
                step.run();
                holder.primary.getCallback().flush();
                return UnitValue.INSTANCE;
            }
            case 10: {
                EditorObject editorObject = (EditorObject) obj;
                editorObject.getClass();
                return EditorObject.copyWith$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -1, 983039);
            }
            case 11: {
                ((Frame) obj).getClass();
                long now = EditorScreen.now(Clock.timeSource);
                return new Timestamp(now);
            }
            case 12:
                return ResultFactory.wrap(((Wrapper) obj).value());
            case 13:
                return EditorDocument.copy$default((EditorDocument) obj, 0, 0, 0, null, null, 0, 0, "", null, 575);
            case 14: {
                BorderSpec borderSpec = (BorderSpec) obj;
                borderSpec.getClass();
                // Passes the negation of the current hidden flag, toggling it on the copy while
                // the original object stays unchanged.
                return BorderSpec.copy$default(borderSpec, null, null, null, 0.0f, 0.0f, false, !borderSpec.hidden, null, 191);
            }
            case 15:
                // Cases 15 and 16 both negate; Integer.MIN_VALUE has no positive counterpart and
                // comes back unchanged.
                return -((Integer) obj).intValue();
            case 16:
                return -((Integer) obj).intValue();
            case 17:
                ((Integer) obj).getClass();
                return (Integer) obj;
            case 18: {
                DrawingArea area = (DrawingArea) obj;
                area.getClass();
                // getSize() is read as a packed long: the high 32 bits give the right edge plus
                // 300 and the low 32 bits the bottom, e.g. a high half of 1080 gives a right edge
                // of 1380, with the left edge at -300.
                return new CropRect(-300.0f, 0.0f, ((int) (area.getSize() >> 32)) + 300.0f, (int) (area.getSize() & 4294967295L));
            }
            case 19: {
                SlideGroup slideGroup = (SlideGroup) obj;
                slideGroup.getClass();
                return CollectionUtils.toList((Iterable) slideGroup.slides);
            }
            case 20: {
                EditorObject editorObject = (EditorObject) obj;
                editorObject.getClass();
                String previewUri = editorObject.previewUri;
                // Falls back to mediaUri when previewUri is blank.
                return StringUtils.isBlank(previewUri) ? editorObject.mediaUri : previewUri;
            }
            case 21:
                ((Item) obj).getClass();
                return new Slot(5);
            case 22:
                ((Bitmap) obj).getClass();
                return UnitValue.INSTANCE;
            case 23: {
                Node node = (Node) obj;
                node.getClass();
                // Both branches build a list of two parts, but with a child the Source pipeline
                // using StyleOperation(6) comes first, while without one the Sink pipeline using
                // StyleOperation(7) comes second.
                if (node.getChild() != null) {
                    AnimSpec spec = ComposableLambdaFactory.N(300, 0, null, 6);
                    Mapper mapper = new Mapper(new StyleOperation(6), 2);
                    Empty empty = Combinators.empty;
                    return ListUtils2.g0(new Source(new Pipeline(null, new Transform(mapper, spec), null, null, null, 125)), Combinators.e(ComposableLambdaFactory.N(300, 0, null, 6), 2));
                }
                return ListUtils2.g0(Combinators.d(ComposableLambdaFactory.N(300, 0, null, 6), 2), new Sink(new Pipeline(null, new Transform(new Mapper(new StyleOperation(7), 4), ComposableLambdaFactory.N(300, 0, null, 6)), null, null, null, 125)));
            }
            case 24: {
                BorderSpec borderSpec = (BorderSpec) obj;
                borderSpec.getClass();
                return BorderSpec.copy$default(borderSpec, null, null, null, 0.0f, 0.0f, false, false, null, 239);
            }
            case 25:
                // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            case 26: {
                BorderSpec borderSpec = (BorderSpec) obj;
                borderSpec.getClass();
                Object content = borderSpec.content;
                EditorObject editorObject = content instanceof EditorObject ? (EditorObject) content : null;
                ElementType elementType = editorObject != null ? editorObject.type : null;
                // A missing EditorObject or type maps to -1, which matches none of the tested
                // indexes and so gives false.
                int i = elementType == null ? -1 : mi5.$SwitchMap$unnamed$yw1[elementType.ordinal()];
                // Index 1 passes only when the absolute curve is under 0.05, e.g. 0.04 or -0.04;
                // indexes 2, 3, 4 and 6 always pass.
                return Boolean.valueOf(i != 1 ? i == 2 || i == 3 || i == 4 || i == 6 : Math.abs(editorObject.curve) < 0.05f);
            }
            case 27: {
                BorderSpec borderSpec = (BorderSpec) obj;
                borderSpec.getClass();
                Object content = borderSpec.content;
                EditorObject editorObject = content instanceof EditorObject ? (EditorObject) content : null;
                ElementType elementType = editorObject != null ? editorObject.type : null;
                int i = elementType == null ? -1 : mi5.$SwitchMap$unnamed$yw1[elementType.ordinal()];
                // Index 2 passes only when the shape type is undefined; indexes 3, 4 and 6 always
                // pass; everything else fails.
                return Boolean.valueOf(i != 2 ? i == 3 || i == 4 || i == 6 : !editorObject.shapeType.isDefined());
            }
            case 28: {
                BorderSpec borderSpec = (BorderSpec) obj;
                borderSpec.getClass();
                Object content = borderSpec.content;
                EditorObject editorObject = content instanceof EditorObject ? (EditorObject) content : null;
                // True only for a Shape whose shapeType is defined; the default branch returns the
                // exact opposite of this test.
                return Boolean.valueOf(((editorObject != null ? editorObject.type : null) == ElementType.Shape && editorObject.shapeType.isDefined()) ? true : false);
            }
            default: {
                BorderSpec borderSpec = (BorderSpec) obj;
                borderSpec.getClass();
                Object content = borderSpec.content;
                EditorObject editorObject = content instanceof EditorObject ? (EditorObject) content : null;
                // Also true when the content is not an EditorObject or has no type.
                return Boolean.valueOf((editorObject == null || (type = editorObject.type) == null || type != ElementType.Shape || !editorObject.shapeType.isDefined()) ? true : false);
            }
        }
    }

    public Counter(int i) {
        this.classId = i;
    }
}
