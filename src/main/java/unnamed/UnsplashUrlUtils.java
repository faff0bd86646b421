/*
 * Turns an Unsplash API photo into a StockPhoto. It picks preview and full URLs through fallback
 * chains, adds sizing parameters when a raw URL is used, and builds profile and photo page links
 * that carry UTM parameters. It also rewrites Pixabay CDN preview URLs to other sizes. Every URL
 * is built by string concatenation through appendParams, and only the UTM source is encoded.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class UnsplashUrlUtils {
    /**
     * Anchored at both ends, so the whole URL must match. Group 1 is everything before the _150
     * suffix, and group 2 is the extension: jpg, jpeg, png or webp.
     */
    public static final Pattern SIZED_PATTERN = Pattern.compile("^(https://cdn\\.pixabay\\.com/photo/.+)_150\\.(jpe?g|png|webp)$");

    // Swaps the 150px preview suffix for the requested size; null if the URL doesn't match.
    public static final String resizeUrl(int size, String url) {
        Matcher match = SIZED_PATTERN.matcher(url);
        if (match.find()) {
            return match.group(1) + "_" + size + "." + match.group(2);
        }
        return null;
    }

    public static final StockPhoto toPhoto(UnsplashPhoto photo, String utmSource) {
        // The preview URL tries small first, then regular, then thumb.
        String previewUrl = photo.getUrls().getSmall();
        if (StringChecks.isBlank(previewUrl)) {
            previewUrl = photo.getUrls().getRegular();
        }
        if (StringChecks.isBlank(previewUrl)) {
            previewUrl = photo.getUrls().getThumb();
        }
        // The full URL tries raw first, then full, then regular.
        String fullUrl = photo.getUrls().getRaw();
        if (StringChecks.isBlank(fullUrl)) {
            fullUrl = photo.getUrls().getFull();
        }
        if (StringChecks.isBlank(fullUrl)) {
            fullUrl = photo.getUrls().getRegular();
        }
        // Returns null when the id or either chosen URL is still blank after the fallbacks, so
        // callers must handle null.
        if (StringChecks.isBlank(photo.getId()) || StringChecks.isBlank(previewUrl) || StringChecks.isBlank(fullUrl)) {
            return null;
        }
        // Sizing parameters are added only when a raw URL exists, because fullUrl is then that raw
        // URL. Full and regular URLs are used as given.
        String sizedFullUrl = !StringChecks.isBlank(photo.getUrls().getRaw()) ? appendParams(fullUrl, "w=2048&h=2048&fit=max&fm=jpg&q=85") : fullUrl;
        String id = photo.getId();
        int width = photo.getWidth();
        int height = photo.getHeight();
        // The display name falls back to the username when blank.
        String name = photo.getUser().getName();
        if (StringChecks.isBlank(name)) {
            name = photo.getUser().getUsername();
        }
        // Without an HTML profile link, the profile URL is built from the username.
        String userPageUrl = photo.getUser().getLinks().getHtml();
        if (StringChecks.isBlank(userPageUrl)) {
            userPageUrl = "https://unsplash.com/@" + photo.getUser().getUsername();
        }
        // utmSource becomes the utm_source. When blank, "app" is used.
        String profileUrl = appendUtmParams(userPageUrl, utmSource);
        String photoPageUrl = photo.getLinks().getHtml();
        if (StringChecks.isBlank(photoPageUrl)) {
            photoPageUrl = "https://unsplash.com/photos/" + photo.getId();
        }
        // The photo page link also gets UTM parameters. The download location is passed only when
        // non-blank and is null otherwise.
        return new StockPhoto(ProviderType.Unsplash, id, previewUrl, sizedFullUrl, width, height, name, profileUrl, appendUtmParams(photoPageUrl, utmSource), photo.getColor(), !StringChecks.isBlank(photo.getLinks().getDownloadLocation()) ? photo.getLinks().getDownloadLocation() : null);
    }

    public static final String appendParams(String url, String params) {
        // Uses & when the URL already contains ?, so a.com?x=1 with b=2 becomes a.com?x=1&b=2. The
        // params are not encoded here.
        return url + (StringChecks.containsChar(url, '?') ? "&" : "?") + params;
    }

    public static final String appendUtmParams(String url, String source) {
        try {
            // The charset is given by name, so encode declares a checked exception, which the
            // catch rethrows unchecked.
            String encodedSource = URLEncoder.encode(StringChecks.isBlank(source) ? "app" : source, "UTF-8");
            // Example: source "my app" gives utm_source=my+app&utm_medium=referral.
            return appendParams(url, "utm_source=" + encodedSource + "&utm_medium=referral");
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The generic cast is erased, so th is thrown unchanged. The RuntimeException return type
        // lets callers write throw rethrowUnchecked(th).
        throw (T) th;
    }
}
