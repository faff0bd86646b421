package unnamed;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class UnsplashUrlUtils {
    /**
     * Group 1 is everything before "_150" and group 2 is the extension.
     */
    public static final Pattern SIZED_PATTERN = Pattern.compile("^(https://cdn\\.pixabay\\.com/photo/.+)_150\\.(jpe?g|png|webp)$");

    // Swaps the 150px preview suffix for the requested size; null if the URL doesn't match.
    public static final String resizeUrl(int i, String str) {
        Matcher match = SIZED_PATTERN.matcher(str);
        if (match.find()) {
            return match.group(1) + "_" + i + "." + match.group(2);
        }
        return null;
    }

    /**
     * The preview falls back small, then regular, then thumb. The full image falls back raw, then
     * full, then regular. Returns null if the id or either URL is blank.
     */
    public static final StockPhoto toPhoto(UnsplashPhoto photo, String str) {
        String str2 = photo.getUrls().getSmall();
        if (StringChecks.isBlank(str2)) {
            str2 = photo.getUrls().getRegular();
        }
        if (StringChecks.isBlank(str2)) {
            str2 = photo.getUrls().getThumb();
        }
        String str3 = str2;
        String str4 = photo.getUrls().getRaw();
        if (StringChecks.isBlank(str4)) {
            str4 = photo.getUrls().getFull();
        }
        if (StringChecks.isBlank(str4)) {
            str4 = photo.getUrls().getRegular();
        }
        if (StringChecks.isBlank(photo.getId()) || StringChecks.isBlank(str3) || StringChecks.isBlank(str4)) {
            return null;
        }
        // Sizing parameters are appended only when a raw URL exists, never to the full or regular
        // fallbacks.
        String strAppendParams = !StringChecks.isBlank(photo.getUrls().getRaw()) ? appendParams(str4, "w=2048&h=2048&fit=max&fm=jpg&q=85") : str4;
        String id = photo.getId();
        int width = photo.getWidth();
        int height = photo.getHeight();
        String name = photo.getUser().getName();
        if (StringChecks.isBlank(name)) {
            name = photo.getUser().getUsername();
        }
        String html = photo.getUser().getLinks().getHtml();
        if (StringChecks.isBlank(html)) {
            html = "https://unsplash.com/@" + photo.getUser().getUsername();
        }
        // str becomes the utm_source. When blank, "app" is used.
        String strAppendUtmParams = appendUtmParams(html, str);
        String html2 = photo.getLinks().getHtml();
        if (StringChecks.isBlank(html2)) {
            html2 = "https://unsplash.com/photos/" + photo.getId();
        }
        // A blank download location is stored as null.
        return new StockPhoto(ProviderType.Unsplash, id, str3, strAppendParams, width, height, name, strAppendUtmParams, appendUtmParams(html2, str), photo.getColor(), !StringChecks.isBlank(photo.getLinks().getDownloadLocation()) ? photo.getLinks().getDownloadLocation() : null);
    }

    public static final String appendParams(String str, String str2) {
        // Joins with "&" when the URL already has a query. "a?x=1" plus "y=2" gives "a?x=1&y=2".
        return str + (StringChecks.containsChar(str, '?') ? "&" : "?") + str2;
    }

    public static final String appendUtmParams(String str, String str2) {
        Throwable th = null;
        try {
            // encode declares a checked exception for the charset name, so it is rethrown
            // unchecked.
            String strEncode = URLEncoder.encode(StringChecks.isBlank(str2) ? "app" : str2, "UTF-8");
            return appendParams(str, "utm_source=" + strEncode + "&utm_medium=referral");
        } catch (Throwable th2) {
            th = th2;
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
