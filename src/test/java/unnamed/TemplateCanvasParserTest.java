/*
 * Writes a template JSON and a media file into a temporary project folder, parses it with
 * TemplateCanvasParser for a 1080×1350 target, and checks how sizes, colours, item order, unknown
 * items and media files are converted. The result is then written with deckToJson and read back
 * with documentFromJson, which must give an equal document. A second test covers a template
 * without canvases and parseColor's fallback value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening a template's project.json as a design: canvases, items in global order, media from the project folder. */
@RunWith(RobolectricTestRunner.class)
public class TemplateCanvasParserTest {
    /**
     * TemporaryFolder gives each test a fresh directory that is removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void parsesTextImageAndShapeFromProjectJson() throws Exception {
        File projectDir = tmp.newFolder("Summer sale");
        File media = new File(projectDir, "media");
        media.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        // The file is named Photo.PNG in media/, while the JSON names assets/photo.png; the later
        // mediaUri check shows the parser still finds it.
        try (FileOutputStream out = new FileOutputStream(new File(media, "Photo.PNG"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The template canvas is 2160×2700, twice the 1080×1350 target, which drives the scaled
        // values checked below.
        String json = "{\"type\":\"Carousel\",\"canvasSize\":\"{2160, 2700}\","
                + "\"editor\":{\"backgroundModel\":{\"type\":\"solid\",\"solidColorHex\":\"#336699\"}},"
                + "\"gridSettings\":{\"customColumns\":3,\"customRow\":-1,\"type\":\"square\"},"
                + "\"payload\":{\"globalItemOrder\":[\"s1\",\"t1\",\"gone\"],\"canvases\":[{\"id\":\"c1\",\"items\":["
                + "{\"objectType\":\"text\",\"id\":\"t1\",\"width\":1080,\"height\":270,\"positionX\":1080,\"positionY\":540,"
                + "\"rotation\":0.5,\"colorHex\":\"#FF0000\",\"data\":{\"textData\":{\"content\":\"Sale\\nnow\",\"fontSize\":108,\"alignment\":0}}},"
                + "{\"objectType\":\"image\",\"id\":\"i1\",\"width\":2160,\"height\":1440,"
                + "\"data\":{\"imageData\":{\"imageName\":\"assets/photo.png\",\"imageSize\":\"{3000, 2000}\"}}},"
                + "{\"objectType\":\"shape\",\"id\":\"s1\",\"data\":{\"shapeData\":{\"shapeType\":\"circle\",\"strokeSize\":20}}},"
                + "{\"objectType\":\"hologram\",\"id\":\"x1\"}"
                + "]}]}}";

        EditorDocument doc = new TemplateCanvasParser(projectDir).parseDocument(new JSONObject(json), 1080, 1350);

        assertEquals(1080, doc.width);
        assertEquals(3, doc.gridColumns);
        // customRow is -1 in the JSON, and it comes out as 0 rows.
        assertEquals(0, doc.gridRows);
        assertEquals("carousel", doc.kind);
        // "gone" names no item and is dropped; i1 and x1 are not listed in it.
        assertEquals(java.util.Arrays.asList("s1", "t1"), doc.globalOrder);
        SlideGroup slide = (SlideGroup) doc.slides.get(0);
        assertEquals("c1", slide.id);
        // #336699 has no alpha digits, so it is read as fully opaque.
        assertEquals(0xFF336699L, slide.background.firstColor());
        // The JSON holds four items; the hologram one is not kept.
        assertEquals(3, slide.items.size());
        // Items follow globalItemOrder; i1, missing from it, comes last.

        EditorObject shape = (EditorObject) slide.items.get(0);
        assertEquals(LayerType.Shape, shape.type);
        assertEquals(TextMode.Circle, shape.shapeType);
        // strokeSize 20 on the 2160-wide template becomes 10 at the 1080 width.
        assertEquals(10f, shape.strokeWidth, 0.001f);

        EditorObject text = (EditorObject) slide.items.get(1);
        assertEquals("Sale\nnow", text.content);
        assertEquals(TextAlignment.Start, text.textAlignment);
        // Position is a fraction of the canvas: 1080 / 2160 = 0.5.
        assertEquals(0.5f, text.positionX, 0.0001f);
        // Font size is a fraction of canvas height: 108 / 2700 = 0.04.
        assertEquals(0.04f, text.fontSize, 0.0001f);
        // Rotation 0.5 in the template is taken as radians and stored in degrees.
        assertEquals(Math.toDegrees(0.5), text.rotation, 0.001);
        assertEquals(0xFFFF0000L, text.fillColor);

        EditorObject image = (EditorObject) slide.items.get(2);
        assertEquals(LayerType.Image, image.type);
        assertEquals(MediaType2.Image, image.frameMediaKind);
        assertTrue(image.mediaUri.startsWith("file:") && image.mediaUri.endsWith("Photo.PNG"));
        // The aspect comes from imageSize: 3000 / 2000 = 1.5.
        assertEquals(1.5f, image.mediaAspect, 0.0001f);
        // Width 2160 on a 2160-wide canvas is 1.
        assertEquals(1f, image.width, 0.0001f);

        // Saved and read back as android-editor.json, the design holds the same objects.
        EditorDocument again = EditorObjectUtils.documentFromJson(new JSONObject(ProjectTextUtils.deckToJson(doc).toString()));
        // The round trip passes only if every field the parser set survives saving and reading.
        assertEquals(doc, again);
    }

    @Test
    public void noCanvasesGivesNoDocumentAndBadColoursFallBack() throws Exception {
        // A template with no canvases gives null instead of a document.
        assertNull(new TemplateCanvasParser(tmp.getRoot()).parseDocument(new JSONObject("{\"payload\":{\"canvases\":[]}}"), 1080, 1350));
        // Three-digit shorthand doubles each digit, f80 becoming ff8800, and opaque alpha is
        // added.
        assertEquals(0xFFFF8800L, TemplateCanvasParser.parseColor(1L, "#f80"));
        // Eight digits are read as RRGGBBAA, and the alpha 40 is moved to the front: 80FF0040
        // becomes 0x4080FF00.
        assertEquals(0x4080FF00L, TemplateCanvasParser.parseColor(1L, "80FF0040"));
        // Non-hex digits and a five-digit length both return the fallback passed as the first
        // argument.
        assertEquals(1L, TemplateCanvasParser.parseColor(1L, "#zzzzzz"));
        assertEquals(1L, TemplateCanvasParser.parseColor(1L, "#12345"));
    }
}
