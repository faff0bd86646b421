/*
 * Builds designs in memory, pushes each edit into EditorState as a whole new document through
 * commit, and checks that undo and redo step through those snapshots one commit at a time. The
 * helpers call the Kotlin constructors and copy functions directly with every argument spelled
 * out: layer makes objects, transform copies one with new geometry, withItems swaps the first
 * slide's items, and items reads them back from the state's current document. The first test then
 * writes the document as android-editor.json and loads it back. The second feeds odd JSON straight
 * to the object parser and checks what it substitutes or clamps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A design with an image, a text and a shape: edit, undo/redo, save to android-editor.json and load it back. */
@RunWith(RobolectricTestRunner.class)
public class EditorDocumentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Only id, type, geometry, content, media and fill vary per call. The same media string fills
     * both media parameters, and one float parameter is 1.5 when media is non-empty and 0
     * otherwise, so the image layer differs from the text and shape in that field.
     */
    private static EditorObject layer(String id, LayerType type, float x, float y, float w, float h, String content, String media, long fill) {
        return new EditorObject(id, type, x, y, w, h, 0f, content, media, media, fill, 0L, 0f, StrokeStyle.Solid, 1f,
                false, false, BlendMode2.Normal, media.isEmpty() ? 0f : 1.5f, false, TextMode.Rectangle, "", 0L, 0L,
                "sans-serif", TextAlignment.Center, LineEnd.None, MediaType2.None, "", "", 0f, 0f, 0f, 0f, 0f, "", 0,
                0, 0, 0, null, 0, 0, 0, 0x80000);
    }

    /** The editor's transform edit: a copy with a new position, size and rotation, every other field kept. */
    private static EditorObject transform(EditorObject o, float x, float y, float w, float h, float rotation) {
        // Everything other than the geometry is passed as null or zero. The later check that the
        // rotated shape keeps shape.fillColor shows those fields are taken from o rather than
        // overwritten.
        return EditorObject.copyWith(o, null, null, x, y, w, h, rotation, null, null, null, 0L, 0L, 0.0f, 0.0f,
                false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null,
                null, null, 0.0f, null, null, null,
                null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false,
                false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null,
                null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null,
                0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f,
                0.0f, 0.0f, 0L, 0.0f, null, null, -125, -1, -1, 1048575);
    }

    /**
     * The new slide keeps the first slide's id and background but holds only the given items. The
     * id list is rebuilt from their objectIds in the same order. Because the new slide list has
     * one entry, any other slides would be dropped.
     */
    private static EditorDocument withItems(EditorDocument doc, List items) {
        SlideGroup slide = (SlideGroup) doc.slides.get(0);
        List ids = new ArrayList();
        for (Object o : items) ids.add(((EditorObject) o).objectId);
        return EditorDocument.copy$default(doc, 0, 0, 0, Arrays.asList(new SlideGroup(slide.id, slide.background, items)),
                ids, 0, 0, null, null, 2 | 4 | 8 | 64 | 128 | 256 | 512);
    }

    /**
     * Reads state.getDocument() on every call, so after a commit, undo or redo the caller sees the
     * snapshot now current.
     */
    private static List items(EditorState state) {
        return ((SlideGroup) state.getDocument().slides.get(0)).items;
    }

    @Test
    public void designEditUndoRedoSaveAndLoad() throws Exception {
        // A real 30x20 red PNG on disk gives the image layer a file URI that resolves. The last
        // assertion checks that file again after the reload.
        File photo = tmp.newFile("photo.png");
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // A new design: one empty slide, default background, square-less canvas.
        EditorDocument blank = new EditorDocument(1080, 1350, null, null, 0, 0, null, null, 16 | 32 | 64 | 128 | 256 | 512);
        assertEquals(1, blank.slides.size());
        // A fresh state has no history, so nothing can be undone yet.
        EditorState state = new EditorState(blank);
        assertFalse(state.canUndo());

        EditorObject image = layer("img", LayerType.Image, 0.5f, 0.5f, 0.8f, 0.5f, "", Uri.fromFile(photo).toString(), 0L);
        EditorObject text = layer("txt", LayerType.Text, 0.5f, 0.2f, 0.6f, 0.1f, "Hello grid", "", 0xFF000000L);
        EditorObject shape = layer("shp", LayerType.Shape, 0.3f, 0.8f, 0.2f, 0.2f, "", "", 0xFF2196F3L);
        // A single commit adds all three layers, so it is one undo step.
        state.commit(withItems(state.getDocument(), Arrays.asList(image, text, shape)));
        assertEquals(3, items(state).size());

        // Move the text, scale the image, rotate the shape: three undoable steps.
        state.commit(withItems(state.getDocument(), Arrays.asList(image, transform(text, 0.4f, 0.1f, 0.6f, 0.1f, 0f), shape)));
        List moved = items(state);
        state.commit(withItems(state.getDocument(), Arrays.asList(transform(image, 0.5f, 0.5f, 1.2f, 0.75f, 0f), moved.get(1), shape)));
        List scaled = items(state);
        state.commit(withItems(state.getDocument(), Arrays.asList(scaled.get(0), scaled.get(1), transform(shape, 0.3f, 0.8f, 0.2f, 0.2f, 45f))));
        EditorObject rotated = (EditorObject) items(state).get(2);
        assertEquals(45f, rotated.rotation, 0f);
        assertEquals(shape.fillColor, rotated.fillColor);
        assertEquals(0.4f, ((EditorObject) items(state).get(1)).positionX, 0f);
        assertEquals("Hello grid", ((EditorObject) items(state).get(1)).content);
        assertEquals(1.2f, ((EditorObject) items(state).get(0)).width, 0f);

        // Undo reverts the newest commit first: the rotation goes back to 0, then the image width
        // goes back from 1.2 to 0.8. Redoing twice reaches the newest snapshot again, which leaves
        // nothing to redo.
        state.undo();
        assertEquals(0f, ((EditorObject) items(state).get(2)).rotation, 0f);
        state.undo();
        assertEquals(0.8f, ((EditorObject) items(state).get(0)).width, 0f);
        assertTrue(state.canRedo());
        state.redo();
        assertEquals(1.2f, ((EditorObject) items(state).get(0)).width, 0f);
        state.redo();
        assertEquals(45f, ((EditorObject) items(state).get(2)).rotation, 0f);
        assertFalse(state.canRedo());

        // Save as the project folder holds it (android-editor.json) and load it back.
        File projectDir = new File(tmp.getRoot(), "projects/My design");
        projectDir.mkdirs();
        File editorFile = new File(projectDir, "android-editor.json");
        // The document is saved as indented JSON text, which is what the project folder holds. It
        // must then parse back into a document equal to the live one, including the slide, the id
        // list and all three edited layers.
        Files.write(editorFile.toPath(), ProjectTextUtils.deckToJson(state.getDocument()).toString(2).getBytes(StandardCharsets.UTF_8));
        EditorDocument loaded = EditorObjectUtils.documentFromJson(new JSONObject(new String(Files.readAllBytes(editorFile.toPath()), StandardCharsets.UTF_8)));
        assertEquals(state.getDocument(), loaded);
        EditorObject loadedImage = (EditorObject) ((SlideGroup) loaded.slides.get(0)).items.get(0);
        assertEquals(LayerType.Image, loadedImage.type);
        // The image's media URI survives the round trip as a file URI that still points at the PNG
        // written at the start.
        assertTrue(new File(Uri.parse(loadedImage.mediaUri).getPath()).isFile());
    }

    @Test
    public void parserFallsBackAndClampsOutOfRangeValues() throws Exception {
        // Several values in this JSON are unusable as they stand: an unknown type, opacity above
        // 1, zero speed, curve below -1, an upper-case blend mode name, and puzzle pieces given as
        // bare strings. There is also no id.
        JSONObject json = new JSONObject("{\"type\":\"sticker\",\"opacity\":1.4,\"speed\":0,\"curve\":-3,"
                + "\"blendMode\":\"MULTIPLY\",\"puzzlePieces\":[\"file:///a.png\"]}");
        // OBJECT_FROM_JSON is a function value, so the test invokes it directly instead of going
        // through a document.
        EditorObject o = (EditorObject) EditorObjectParser.OBJECT_FROM_JSON.invoke(json);
        // The unknown type falls back to Text. Opacity is clamped to 1, speed is raised to 0.1 and
        // curve is clamped to -1. The upper-case name still maps to Multiply, and a missing id is
        // replaced by a non-empty one.
        assertEquals(LayerType.Text, o.type);
        assertEquals(1f, o.opacity, 0f);
        assertEquals(0.1f, o.speed, 0f);
        assertEquals(-1f, o.curve, 0f);
        assertEquals(BlendMode2.Multiply, o.blendMode);
        assertFalse(o.objectId.isEmpty());
        // A bare string piece becomes a ButtonState: the string becomes its previewUri and the
        // cornerRadius is -1.
        ButtonState piece = (ButtonState) o.puzzlePieces.get(0);
        assertEquals("file:///a.png", piece.previewUri);
        assertEquals(-1f, piece.cornerRadius, 0f);
    }
}
