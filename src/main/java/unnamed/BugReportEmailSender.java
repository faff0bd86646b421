/*
 * Builds a bug report from a report type, a description, an attachment list and app info, then
 * tries to open a mail app with it. The subject and body are assembled first. With no attachments
 * a mailto uri carries them; otherwise a multi-send intent carries the attachment uris. If no
 * activity accepts the intent, the report is drawn into a one- or two-page PDF, moved under the
 * cache directory and shared through a FileProvider. Its uri then goes into pendingUri, or
 * errorFlag is set to true when that path fails.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.core.content.FileProvider;

import com.welmero.instagrids.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function4;

/**
 * Called as a four-argument function in the order type, description, attachments, app info; each
 * argument is cast without checks, so a wrong type throws ClassCastException.
 */
public final class BugReportEmailSender implements Function4 {
    public final Context context;
    public final String supportEmail;
    /**
     * Written only on the PDF path, with the content uri of the saved report.
     */
    public final MutableState pendingUri;
    /**
     * Set to TRUE only when the PDF path yields no uri; nothing here resets it.
     */
    public final MutableState errorFlag;

    public BugReportEmailSender(Context context, String supportEmail, MutableState pendingUri, MutableState errorFlag) {
        this.context = context;
        this.supportEmail = supportEmail;
        this.pendingUri = pendingUri;
        this.errorFlag = errorFlag;
    }

    @Override
    public final Object invoke(Object typeArg, Object descriptionArg, Object attachmentsArg, Object appInfoArg) {
        String selectedBugReportType = (String) typeArg;
        String bugReportDescription = (String) descriptionArg;
        List bugReportAttachments = (List) attachmentsArg;
        AppInfo appInfo = (AppInfo) appInfoArg;
        final Context context = this.context;
        // The subject format string receives the fixed version text, the device model and the SDK
        // level as its three arguments.
        String subject = context.getString(R.string.settings_support_subject, new Object[]{"3.2.2", Build.MODEL, Integer.valueOf(Build.VERSION.SDK_INT)});
        // Body layout: the report type, a blank line, the description, a blank line, a "---"
        // separator, then the app, device and Android lines, each ending in a newline.
        String body = CodeHelpers.appendStringAndClose(new StringBuilder(selectedBugReportType).append("\n\n").append(bugReportDescription).append("\n\n---\n")
                .append("App: " + context.getString(R.string.app_name) + " 3.2.2 (223)").append('\n')
                .append("Device: " + Build.MANUFACTURER + " " + Build.MODEL).append('\n'),
                "Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")", '\n');
        Intent emailIntent;
        if (bugReportAttachments.isEmpty()) {
            // Address, subject and body are each uri-encoded so spaces, newlines and "&" inside
            // them cannot break the query.
            String mailto = CodeHelpers.builderOf("mailto:", Uri.encode(this.supportEmail), "?subject=", Uri.encode(subject), "&body=").append(Uri.encode(body)).toString();
            emailIntent = new Intent(Intent.ACTION_SENDTO, Objects.requireNonNull(Uri.parse(mailto)));
        } else {
            emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            emailIntent.setType("message/rfc822");
            Iterable attachments = (Iterable) bugReportAttachments;
            ArrayList<Uri> destination = new ArrayList<>(ListUtils.sizeOrDefault(attachments, 10));
            for (Object item : attachments) {
                destination.add(((Attachment) item).uri);
            }
            ArrayList<Uri> uris = new ArrayList<>(destination);
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // Lets the receiving app read the attachment uris.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The mailto selector makes resolution match apps that handle mailto, while this
            // intent still carries several streams.
            emailIntent.setSelector(new Intent(Intent.ACTION_SENDTO, Objects.requireNonNull(Uri.parse("mailto:"))));
        }
        // These extras are set on both paths, so a mail app that ignores the mailto query still
        // receives recipient, subject and body.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.supportEmail});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            // A new task is needed when context is not an Activity.
            context.startActivity(emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // No mail app available: write the report into a PDF and hand over its uri instead
            PdfDocument pdfDocument = new PdfDocument();
            Paint paint = new Paint();
            Paint titlePaint = new Paint();
            // 595 by 842 points is A4 at 72 dpi. A second page is started when the info sections
            // would not fit below the description.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            titlePaint.setTextSize(20.0F);
            // Every line is drawn at x = 40, and y is a baseline in points.
            canvas.drawText("App Bug Report", 40.0F, 50.0F, titlePaint);
            paint.setTextSize(14.0F);
            canvas.drawText("Report Type: ".concat(selectedBugReportType), 40.0F, 100.0F, paint);
            canvas.drawText("Support Email: ".concat(supportEmail), 40.0F, 130.0F, paint);
            canvas.drawText("Description:", 40.0F, 170.0F, titlePaint);
            float y = 195.0F;
            Iterator iterator2 = ((Iterable) StringChecks.split(bugReportDescription, new String[]{"\n"}, 0, 6)).iterator();
            while (iterator2.hasNext()) {
                String line = (String) iterator2.next();
                if (!(y > 800.0F)) {
                    canvas.drawText(line, 40.0F, y, paint);
                    y += 20.0F;
                }
            }
            // The info block needs 210 points below y. With y = 815 from the 40-line case, 1025 >
            // 842, so page 2 starts and drawing resumes at y = 20. With 10 lines, y = 395 and 605
            // fits, so everything stays on page 1.
            if (y + 210.0F > 842.0F) {
                pdfDocument.finishPage(page);
                page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(595, 842, 2).create());
                canvas = page.getCanvas();
                y = 20.0F;
            }
            // The offsets below add up to exactly 210, so the last baseline lands at y + 210, the
            // amount checked above.
            float y2 = y + 30.0F;
            canvas.drawText("Device Info:", 40.0F, y2, titlePaint);
            float y3 = y2 + 25.0F;
            canvas.drawText(CodeHelpers.concat("Model: ", Build.MODEL), 40.0F, y3, paint);
            float y4 = y3 + 20.0F;
            canvas.drawText(CodeHelpers.concat("Manufacturer: ", Build.MANUFACTURER), 40.0F, y4, paint);
            float y5 = y4 + 20.0F;
            canvas.drawText(CodeHelpers.concat("Android Version: ", Build.VERSION.RELEASE), 40.0F, y5, paint);
            float y6 = y5 + 20.0F + 30.0F;
            canvas.drawText("App Info:", 40.0F, y6, titlePaint);
            float y7 = y6 + 25.0F;
            canvas.drawText(CodeHelpers.concat("App Name: ", appInfo.name), 40.0F, y7, paint);
            float y8 = y7 + 20.0F;
            canvas.drawText("Version: ".concat(appInfo.version), 40.0F, y8, paint);
            canvas.drawText("Build: ".concat(appInfo.build), 40.0F, y8 + 20.0F, paint);
            pdfDocument.finishPage(page);
            // A millisecond timestamp in the name keeps repeated reports from sharing a file
            // unless they are made in the same millisecond.
            File pdfFile = new File(context.getCacheDir(), "bug_report_" + System.currentTimeMillis() + ".pdf");
            Object uri = null;
            try {
                // Try-with-resources closes the stream before the document is closed. On any
                // failure pdfFile becomes null, which skips the share step and leads to errorFlag.
                try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                    pdfDocument.writeTo(fos);
                }
                pdfDocument.close();
            } catch (Exception e2) {
                Log.e("PdfGenerator", "Error generating PDF", e2);
                pdfDocument.close();
                pdfFile = null;
            }
            if (pdfFile != null) {
                // The report is moved into a "reports" subfolder of the cache. getUriForFile
                // throws for paths the provider does not expose, and that throw is caught below.
                File reportsDir = new File(context.getCacheDir(), "reports");
                reportsDir.mkdirs();
                File reportFile = FilesKt.resolve(reportsDir, pdfFile.getName());
                // renameTo can return false, for example across file systems. The fallback then
                // copies with overwrite off and an 8192-byte buffer, and deletes the source
                // afterwards.
                boolean moveSuccess = pdfFile.renameTo(reportFile);
                if (!moveSuccess) {
                    FilesKt.copyTo(pdfFile, reportFile, false, 8192);
                    pdfFile.delete();
                }
                Object result;
                // A throw here is wrapped as a kotlin Result failure, and a failure leaves uri
                // null.
                try {
                    result = FileProvider.getUriForFile(context, "com.welmero.instagrids.files", reportFile);
                } catch (Throwable th) {
                    result = new kotlin.Result.Failure(th);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    uri = result;
                }
            }
            // Exactly one of the two states is written on the PDF path.
            if (uri != null) {
                this.pendingUri.setValue(uri);
            } else {
                this.errorFlag.setValue(Boolean.TRUE);
            }
        }
        // The result is always Unit; callers learn the outcome only from the launched intent or
        // from the two states.
        return Unit.INSTANCE;
    }
}
