/*
 * Renders each slide of an editor document to a bitmap and writes them as pages of one PDF under
 * the cache's exports folder, returning that File. create copies the captured values into a fresh
 * instance and stores the coroutine scope in L$0, and invoke runs that copy. Each slide is checked
 * for cancellation, rendered, drawn as a page and reported to onProgress before the next one
 * starts. Cancellation deletes the output file and rethrows, and the PdfDocument is closed on
 * every exit from the inner try.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

public final class PdfExportCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final SlideExporter renderer;
    public final long $baseTimestamp;
    public final EditorDocument $state;
    public final ExportFormat $type;
    public final kotlin.jvm.functions.Function2 $onProgress;

    public PdfExportCoroutine(SlideExporter exporter, long baseTimestamp, EditorDocument editorDocument, ExportFormat format2, kotlin.jvm.functions.Function2 onProgress, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.renderer = exporter;
        this.$baseTimestamp = baseTimestamp;
        this.$state = editorDocument;
        this.$type = format2;
        this.$onProgress = onProgress;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PdfExportCoroutine pdfExportCoroutine = new PdfExportCoroutine(this.renderer, this.$baseTimestamp, this.$state, this.$type, this.$onProgress, continuation);
        pdfExportCoroutine.L$0 = value;
        return pdfExportCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PdfExportCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            EditorDocument editorDocument = this.$state;
            kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.L$0;
            kotlin.ResultKt.throwOnFailure(result);
            SlideExporter exporter = this.renderer;
            File exportDir = new File(exporter.context.getCacheDir(), "exports");
            exportDir.mkdirs();
            // For example, config name deck and timestamp 1000 give deck-1000.pdf, and a reused
            // timestamp overwrites that file.
            File outputFile = new File(exportDir, exporter.config.name + "-" + this.$baseTimestamp + ".pdf");
            PdfDocument pdfDocument = new PdfDocument();
            try {
                // An empty slide list skips the loop and goes straight to writing the file.
                kotlin.ranges.IntRange range = kotlin.collections.CollectionsKt.getIndices((Collection) editorDocument.slides);
                ExportFormat format2 = this.$type;
                kotlin.jvm.functions.Function2 onProgress = this.$onProgress;
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    int nextInt = ((kotlin.collections.IntIterator) iterator).nextInt();
                    // Throws CancellationException once the scope is cancelled, so cancellation is
                    // noticed only between slides.
                    kotlinx.coroutines.CoroutineScopeKt.ensureActive(coroutineScope2);
                    // renderSlide gets 1080f for PDF_SMALL and 2160f for every other format.
                    Bitmap renderSlide = exporter.renderSlide(editorDocument, nextInt, format2 == ExportFormat.PDF_SMALL ? 1080.0f : 2160.0f);
                    try {
                        // Pages take the bitmap's own size and are numbered from 1, so slide 0
                        // becomes page 1.
                        PdfDocument.Page startPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(renderSlide.getWidth(), renderSlide.getHeight(), nextInt + 1).create());
                        startPage.getCanvas().drawBitmap(renderSlide, 0.0f, 0.0f, null);
                        pdfDocument.finishPage(startPage);
                    } finally {
                        // Recycled in finally so the bitmap is freed even when drawing the page
                        // throws.
                        renderSlide.recycle();
                    }
                    Integer num = new Integer(nextInt + 1);
                    Integer num2 = new Integer(editorDocument.slides.size());
                    // Reports pages done and the total, so the third of five slides gives (3, 5).
                    onProgress.invoke(num, num2);
                }
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                try {
                    pdfDocument.writeTo(fileOutputStream);
                } catch (Throwable th) {
                    // Closes the stream with the failure attached before rethrowing, so a failed
                    // write still releases the file.
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
                return outputFile;
            } catch (CancellationException e) {
                // A cancelled export must not leave a partial file behind.
                try {
                    // Wrapped so that a failing delete cannot replace the CancellationException
                    // that follows.
                    outputFile.delete();
                } catch (Throwable ignored) {
                }
                throw e;
            } finally {
                pdfDocument.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
