/*
 * Resolves font family names to bundled asset fonts or font files on disk and loads them as font
 * families, typefaces or parsed font info. getCatalog builds a name-to-source map and a display
 * list once, from the editor config's asset fonts, a "font" or "fonts" folder with an optional
 * font.json, and a user font folder. Each public loader trims and US-lowercases the requested
 * name, tries it with and without its last extension, and caches the result in its own map. Loads
 * that fail or find no source fall back to a default value, or to null for typefaces.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AndroidFontLoader {
    /**
     * Lowercase extensions that mark a file as a font when scanning the font folder; the file's
     * extension is lowercased first, so "Brand.TTF" also matches.
     */
    public static final Set fontExtensions = ArrayUtils.toSet(new String[]{"ttf", "otf"});
    public final AssetManager assets;
    public final IntState lock;
    /**
     * Families by normalized name. A stored null reads back the same as a miss, so names that
     * resolved to nothing are looked up and loaded again on each call.
     */
    public final HashMap fontFamilyCache = new HashMap<>();
    /**
     * Typefaces by normalized name. As with the family cache, a stored null is treated as absent,
     * so the lookup is retried on the next call.
     */
    public final HashMap typefaceCache = new HashMap<>();
    /**
     * Parsed font info by normalized name. Failed or unresolved names are stored as
     * FontInfo.DEFAULT, so they are not retried.
     */
    public final HashMap fontInfoCache = new HashMap<>();
    /**
     * Families built with variation settings, keyed by the normalized name, "|" and the variation
     * cache key. It is kept apart from fontFamilyCache so one font can have several variation
     * instances.
     */
    public final LruFontCache variationCache = new LruFontCache(16, 0.75f, true);
    /**
     * Built lazily by getCatalog and reused afterwards. Nothing resets it, so font files added to
     * disk after the first build are not seen by this instance.
     */
    public FontCatalog catalog;
    public final File fontDir;
    public final File userFontDir;

    /**
     * fontDir is the parent of the "font" or "fonts" folder that getCatalog scans; userFontDir is
     * walked on its own. Neither is read until getCatalog first runs.
     */
    public AndroidFontLoader(Context context, File fontDir, File userFontDir) {
        this.fontDir = fontDir;
        this.userFontDir = userFontDir;
        AssetManager assets = context.getAssets();
        this.assets = assets;
        this.lock = new IntState(0);
    }

    /**
     * Maps up to three keys to one source: the family name, the file name, and the file name
     * without its last extension. The keys go through a filter, a transform and a validity check
     * whose rules live in those helper objects. family may be null, since callers pass null for
     * files that have no declared family.
     */
    public static void registerFontEntry(HashMap map, String family, String fileName, FontSource value) {
        String[] keys = {family, fileName, StringChecks.substringBeforeLast(fileName, '.')};
        ArraySequence keySequence = new ArraySequence(0, keys);
        SequenceLambdas keyFilter = new SequenceLambdas(24);
        FilterSequence filtered = new FilterSequence(keySequence, false, keyFilter);
        FontLambdas keyTransform = new FontLambdas(6);
        MapSequence mapped = new MapSequence(filtered, keyTransform, 1);
        KeyFilter validKey = KeyFilter.INSTANCE;
        FilterSequence validKeys = new FilterSequence(mapped, true, validKey);
        FilterSequenceIterator iter = new FilterSequenceIterator(validKeys);
        while (iter.hasNext()) {
            // HashMap.put replaces any earlier value, so when two sources share a key, the source
            // registered later wins. getCatalog relies on this order.
            map.put((String) iter.next(), value);
        }
    }

    /**
     * Opens the resolved font as a stream and parses it with FontInfoParser. Any failure along the
     * way, including an unknown source type, ends in FontInfo.DEFAULT, which is cached like a real
     * result.
     */
    public final FontInfo loadFontInfo(String fontFamily) {
        String trimmed = StringChecks.trim(fontFamily).toString();
        Locale locale = Locale.US;
        String key = MiscUtils.toLowerCaseWithLocale(locale, trimmed, locale);
        int length = key.length();
        FontInfo info = FontInfo.DEFAULT;
        // An empty name or "sans-serif" means the platform default, so no lookup happens and
        // nothing is cached.
        if (length == 0 || key.equals("sans-serif")) {
            return info;
        }
        HashMap cache = this.fontInfoCache;
        Object cached = cache.get(key);
        if (cached == null) {
            // Lookup tries the full key first and then the key without its extension. For example,
            // " Roboto.TTF " becomes "roboto.ttf", and if that is missing, "roboto" is tried.
            FontSource source = (FontSource) getCatalog().entries.get(key);
            if (source == null) {
                source = (FontSource) getCatalog().entries.get(StringChecks.substringBeforeLast(key, '.'));
            }
            Object result;
            try {
                InputStream stream;
                if (source instanceof FileFontSource) {
                    stream = new FileInputStream(((FileFontSource) source).file);
                } else if (source instanceof AssetFontSource) {
                    stream = this.assets.open(((AssetFontSource) source).path);
                } else {
                    if (source != null) {
                        // Only file and asset sources are handled. Any other subtype throws here
                        // and is turned into a failure by the outer catch.
                        throw new UnmatchedBranchException();
                    }
                    stream = null;
                }
                if (stream == null) {
                    result = null;
                } else {
                    try {
                        result = FontInfoParser.parse(stream);
                    } catch (Throwable e) {
                        // The stream is closed before the parse error is rethrown, so a failed
                        // parse does not leak the file or asset handle. The outer catch then
                        // records the failure.
                        CommonHelpers.closeFinally(stream, e);
                        throw e;
                    }
                    stream.close();
                }
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            // A failure result and a null result both leave info at FontInfo.DEFAULT.
            FontInfo parsed = (FontInfo) (!(result instanceof FailureResult) ? result : null);
            if (parsed != null) {
                info = parsed;
            }
            // The default is cached too, so a font that cannot be parsed is opened only once per
            // name.
            cache.put(key, info);
            cached = info;
        }
        return (FontInfo) cached;
    }

    /**
     * Wraps the resolved file or asset in a one-font family. When the name is unknown or loading
     * throws, FontFamilySpec.DEFAULT is returned.
     */
    public final FontFamilySpec createFontFamily(String fontFamily) {
        String trimmed = StringChecks.trim(fontFamily).toString();
        Locale locale = Locale.US;
        String key = MiscUtils.toLowerCaseWithLocale(locale, trimmed, locale);
        int length = key.length();
        FontFamilySpec fallback = FontFamilySpec.DEFAULT;
        if (length == 0 || key.equals("sans-serif")) {
            return fallback;
        }
        HashMap cache = this.fontFamilyCache;
        Object cached = cache.get(key);
        if (cached == null) {
            FontSource source = (FontSource) getCatalog().entries.get(key);
            if (source == null) {
                source = (FontSource) getCatalog().entries.get(StringChecks.substringBeforeLast(key, '.'));
            }
            Object result;
            try {
                if (source instanceof FileFontSource) {
                    FontSpec[] fonts = {FontFactory.fromFile(((FileFontSource) source).file, null, 14)};
                    result = new FontListFamily(Arrays.asList(fonts));
                } else if (source instanceof AssetFontSource) {
                    FontSpec[] fonts = {FontFactory.fromAsset(((AssetFontSource) source).path, this.assets, null, null, 28)};
                    result = new FontListFamily(Arrays.asList(fonts));
                } else {
                    if (source != null) {
                        throw new UnmatchedBranchException();
                    }
                    result = null;
                }
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            // Failures are stored as null. Because the cache check tests for null, this stored
            // null does not stop a retry on the next call.
            cached = (FontFamilySpec) (!(result instanceof FailureResult) ? result : null);
            cache.put(key, cached);
        }
        FontFamilySpec family = (FontFamilySpec) cached;
        return family != null ? family : fallback;
    }

    /**
     * Builds a family with font variation axes applied. It falls back to createFontFamily when the
     * variations give no cache key or the name has no catalog source, so callers can always pass
     * variations.
     */
    public final FontFamilySpec createFontFamilyWithVariations(String fontFamily, FontVariations variations) {
        String variationKey = variations.cacheKey();
        if (variationKey == null) {
            return createFontFamily(fontFamily);
        }
        String trimmed = StringChecks.trim(fontFamily).toString();
        Locale locale = Locale.US;
        String lowerCaseWithLocale = MiscUtils.toLowerCaseWithLocale(locale, trimmed, locale);
        // Unlike the plain loaders, an empty name or "sans-serif" is not handled here directly.
        // Such a name finds no source, so it reaches createFontFamily through the fallback below.
        FontSource source = (FontSource) getCatalog().entries.get(lowerCaseWithLocale);
        if (source == null) {
            source = (FontSource) getCatalog().entries.get(StringChecks.substringBeforeLast(lowerCaseWithLocale, '.'));
            if (source == null) {
                return createFontFamily(fontFamily);
            }
        }
        // Cache key combines the family with the variation settings
        String cacheKey = StringBuilders.concat(lowerCaseWithLocale, "|", variationKey);
        LruFontCache cache = this.variationCache;
        // Example key: family "Inter.ttf" with variation key K is stored as "inter.ttf|K". The
        // same family with other settings gets its own entry.
        Object obj = cache.get(cacheKey);
        if (obj == null) {
            Iterable settings = (Iterable) variations.settings;
            ArrayList axes = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(settings, 10));
            for (ValuePair pair : (Iterable<ValuePair>) settings) {
                String axisName = (String) pair.first;
                float axisValue = ((Number) pair.second).floatValue();
                // Variation axis tags must be exactly four characters, for example "wght". The
                // check runs before the font is loaded.
                if (axisName.length() != 4) {
                    PreconditionUtils.fail("Name must be exactly four characters. Actual: '" + axisName + "'");
                }
                axes.add(new AxisValue(axisName, axisValue));
            }
            // The axis values are copied into a fresh array for VariationSettings. The list's
            // element order, which follows the settings' iteration order, is kept.
            VariationSetting[] elements = (VariationSetting[]) axes.toArray(new VariationSetting[0]);
            VariationSetting[] spec = Arrays.copyOf(elements, elements.length);
            VariationSettings variationSettings = new VariationSettings(spec);
            Object result;
            try {
                if (source instanceof FileFontSource) {
                    FontSpec[] fonts = {FontFactory.fromFile(((FileFontSource) source).file, variationSettings, 6)};
                    result = new FontListFamily(Arrays.asList(fonts));
                } else {
                    // source is known to be non-null here because of the early return above. Any
                    // subtype other than file or asset throws and falls back.
                    if (!(source instanceof AssetFontSource)) {
                        throw new UnmatchedBranchException();
                    }
                    FontSpec[] fonts = {FontFactory.fromAsset(((AssetFontSource) source).path, this.assets, null, variationSettings, 12)};
                    result = new FontListFamily(Arrays.asList(fonts));
                }
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            obj = (FontFamilySpec) (!(result instanceof FailureResult) ? result : null);
            // When loading with variations fails, the plain family for the name is cached under
            // the variation key. Later calls with the same settings then skip the failing load.
            if (obj == null) {
                obj = createFontFamily(fontFamily);
            }
            cache.put(cacheKey, obj);
        }
        return (FontFamilySpec) obj;
    }

    /**
     * Creates a platform Typeface from the resolved file or asset. Unlike the other loaders, it
     * returns null rather than a default when the name is empty, "sans-serif", unknown or fails to
     * load.
     */
    public final Typeface createTypeface(String fontFamily) {
        String trimmed = StringChecks.trim(fontFamily).toString();
        Locale locale = Locale.US;
        String lowerCaseWithLocale = MiscUtils.toLowerCaseWithLocale(locale, trimmed, locale);
        Typeface typeface = null;
        if (lowerCaseWithLocale.length() == 0 || lowerCaseWithLocale.equals("sans-serif")) {
            return null;
        }
        HashMap hashMap = this.typefaceCache;
        Object obj = hashMap.get(lowerCaseWithLocale);
        if (obj == null) {
            FontSource source = (FontSource) getCatalog().entries.get(lowerCaseWithLocale);
            if (source == null) {
                source = (FontSource) getCatalog().entries.get(StringChecks.substringBeforeLast(lowerCaseWithLocale, '.'));
            }
            Object result;
            try {
                if (source instanceof FileFontSource) {
                    result = Typeface.createFromFile(((FileFontSource) source).file);
                } else if (source instanceof AssetFontSource) {
                    result = Typeface.createFromAsset(this.assets, ((AssetFontSource) source).path);
                } else {
                    if (source != null) {
                        throw new UnmatchedBranchException();
                    }
                    result = null;
                }
            } catch (Throwable th) {
                result = new FailureResult(th);
            }
            Typeface created = (Typeface) (result instanceof FailureResult ? null : result);
            if (created != null) {
                // When the font's parsed info differs from the default, it is attached to the new
                // typeface in the shared registry. The registry is a WeakHashMap, so the entry can
                // be dropped once the typeface is no longer referenced. Access is synchronized on
                // the map because it is shared.
                FontInfo fontInfo = loadFontInfo(fontFamily);
                if (!fontInfo.equals(FontInfo.DEFAULT)) {
                    WeakHashMap weakMap = TypefaceRegistry.fontInfoByTypeface;
                    synchronized (weakMap) {
                        weakMap.put(created, fontInfo);
                    }
                }
                typeface = created;
            }
            // The raw fontFamily is passed to loadFontInfo above, which normalizes it again, so
            // both caches use the same key.
            hashMap.put(lowerCaseWithLocale, typeface);
            obj = typeface;
        }
        return (Typeface) obj;
    }

    /**
     * Builds the catalog on first use and stores it in the catalog field. The call is not
     * synchronized. Sources are registered in order: config assets, then folder files, then
     * font.json entries, then user files. Since later registrations replace earlier ones for the
     * same key, user files win name clashes in the lookup map.
     */
    public final FontCatalog getCatalog() {
        FontCatalog current = this.catalog;
        if (current != null) {
            return current;
        }
        HashMap hashMap = new HashMap<>();
        ArrayList fontEntries = new ArrayList<>();
        ArrayList folderEntries = new ArrayList<>();
        CarouselEditorConfig config = ConfigHolder.config;
        if (config == null) {
            // The editor config must be set before any font is resolved. Otherwise this throws an
            // uninitialized-property error.
            KotlinChecks.throwUninitialized("config");
            throw null;
        }
        // Fonts bundled as assets and listed in the editor config
        for (FontDescriptor descriptor : (List<FontDescriptor>) config.fonts) {
            // Asset fonts live under the config's font asset folder. For example, folder "fonts"
            // and file "a.ttf" give the path "fonts/a.ttf".
            String family = descriptor.family;
            String fileName = descriptor.fileName;
            String assetPath = StringBuilders.concat(config.fontAssetFolder, "/", fileName);
            registerFontEntry(hashMap, family, fileName, new AssetFontSource(assetPath));
            String title = descriptor.title;
            String familyName = descriptor.family;
            // The display entry uses the declared family when there is one, and otherwise the file
            // name.
            if (familyName != null) {
                fileName = familyName;
            }
            fontEntries.add(new FontEntry(title, fileName));
        }
        // Two folder names are tried under fontDir. "font" is checked before "fonts".
        Iterable dirNames = (Iterable) CollectionHelpers.listOf(new String[]{"font", "fonts"});
        ArrayList candidates = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(dirNames, 10));
        for (String dirName : (Iterable<String>) dirNames) {
            File baseDir = this.fontDir;
            candidates.add(new File(baseDir, dirName));
        }
        // The first existing folder is used
        File dir = null;
        int candidateCount = candidates.size();
        // Only the first candidate that is an existing directory is scanned. If both exist,
        // "fonts" is ignored.
        for (int i = 0; i < candidateCount; i++) {
            File candidate = (File) candidates.get(i);
            if (candidate.isDirectory()) {
                dir = candidate;
                break;
            }
        }
        if (dir != null) {
            File[] listFiles = dir.listFiles();
            // listFiles returns null on an I/O error or for a non-directory, so an empty array
            // stands in and the scan is skipped.
            if (listFiles == null) {
                listFiles = new File[0];
            }
            ArrayList fontFiles = new ArrayList<>();
            for (File file : listFiles) {
                if (file.isFile()) {
                    // Subfolders and files whose extension is not ttf or otf are skipped.
                    String extension = FileUtils.getExtension(file).toLowerCase(Locale.US);
                    if (fontExtensions.contains(extension)) {
                        fontFiles.add(file);
                    }
                }
            }
            // Every font file is registered by its own name first, so even files not mentioned in
            // font.json can be resolved by file name.
            for (Object item : fontFiles) {
                File file = (File) item;
                registerFontEntry(hashMap, null, file.getName(), new FileFontSource(file));
            }
            // Holds the lowercased file names that font.json described. It is used later to leave
            // those files out of the plain-name entries.
            LinkedHashSet listedFiles = new LinkedHashSet<>();
            File jsonFile = new File(dir, "font.json");
            if (!jsonFile.isFile()) {
                jsonFile = null;
            }
            // A font.json that is missing or cannot be read is skipped, and the folder is then
            // listed by file names only.
            if (jsonFile != null) {
                Object readResult;
                try {
                    readResult = FileUtils.readText(jsonFile);
                } catch (Throwable th) {
                    readResult = new FailureResult(th);
                }
                String json = (String) (readResult instanceof FailureResult ? null : readResult);
                if (json != null) {
                    Object parseResult;
                    try {
                        // The JSON must be a top-level array. Any parse error discards every entry
                        // from the file, not just the bad one, because the list is built only
                        // after the loop ends.
                        JSONArray array = new JSONArray(json);
                        BuildingList builder = CollectionHelpers.newListBuilder();
                        int count = array.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject object = array.optJSONObject(i);
                            if (object != null) {
                                // Each field has a fallback key. "android" or "file_name" give the
                                // file; "ios" or "font_name" give the family, and a blank family
                                // becomes null.
                                String fileName = object.optString("android");
                                if (StringChecks.isBlank(fileName)) {
                                    fileName = object.optString("file_name");
                                }
                                String fontName = object.optString("ios");
                                if (StringChecks.isBlank(fontName)) {
                                    fontName = object.optString("font_name");
                                }
                                if (StringChecks.isBlank(fontName)) {
                                    fontName = null;
                                }
                                String title = object.optString("title");
                                if (StringChecks.isBlank(title)) {
                                    title = object.optString("font_display");
                                }
                                // Title fallback chain: "title", then "font_display", then the
                                // font name, then the file name without its extension. Example:
                                // {"file_name":"Brand.ttf"} with no other fields gets the title
                                // "Brand".
                                if (StringChecks.isBlank(title)) {
                                    if (fontName == null) {
                                        title = StringChecks.substringBeforeLast(fileName, '.');
                                    } else {
                                        title = fontName;
                                    }
                                }
                                // Objects without a usable file name are dropped.
                                if (!StringChecks.isBlank(fileName)) {
                                    builder.add(new JsonFontEntry(title, fontName, fileName));
                                }
                            }
                        }
                        parseResult = CollectionHelpers.build(builder);
                    } catch (Throwable th) {
                        parseResult = new FailureResult(th);
                    }
                    for (JsonFontEntry jsonEntry : (List<JsonFontEntry>) (List) (parseResult instanceof FailureResult ? EmptyListHolder.INSTANCE : parseResult)) {
                        String fileName = jsonEntry.fileName;
                        String fontName = jsonEntry.fontName;
                        File fontFile = new File(dir, fileName);
                        // A JSON entry counts only if its file exists in the folder. Its file need
                        // not be ttf or otf, and it is registered under its family name as well as
                        // its file names.
                        if (fontFile.isFile()) {
                            registerFontEntry(hashMap, fontName, fileName, new FileFontSource(fontFile));
                            // The name is stored lowercased so the check for unlisted files is
                            // case-insensitive.
                            listedFiles.add(fileName.toLowerCase(Locale.US));
                            String title = jsonEntry.title;
                            if (fontName != null) {
                                fileName = fontName;
                            }
                            folderEntries.add(new FontEntry(title, fileName));
                        }
                    }
                }
            }
            // Font files not described in font.json
            ArrayList unlistedFiles = new ArrayList<>();
            // Font files with no font.json entry are listed under their base name. Example:
            // "Mono.otf" is shown as "Mono".
            for (Object item : fontFiles) {
                String name = ((File) item).getName();
                if (!listedFiles.contains(name.toLowerCase(Locale.US))) {
                    unlistedFiles.add(item);
                }
            }
            for (Object item : unlistedFiles) {
                File file = (File) item;
                String baseName = FileUtils.getNameWithoutExtension(file);
                folderEntries.add(new FontEntry(baseName, file.getName()));
            }
        }
        ArrayList userEntries = new ArrayList<>();
        File userDir = this.userFontDir;
        // A missing user folder just produces no user entries.
        if (!userDir.isDirectory()) {
            userDir = null;
        }
        if (userDir != null) {
            FontLambdas enterFilter = new FontLambdas(7);
            WalkDirection direction = WalkDirection.TOP_DOWN;
            // The user folder is walked top-down, with directory and file filters defined in the
            // lambda objects. The results are sorted before registering so the final order is
            // deterministic.
            FileTreeWalker walker = new FileTreeWalker(userDir, direction, enterFilter, null);
            FontLambdas fileFilter = new FontLambdas(8);
            FilterSequence userFiles = new FilterSequence(walker, true, fileFilter);
            ComparatorLambdas order = new ComparatorLambdas(21);
            ArrayList sortedFiles = new ArrayList<>();
            FilterSequenceIterator iter = new FilterSequenceIterator(userFiles);
            while (iter.hasNext()) {
                sortedFiles.add(iter.next());
            }
            ListSortHelpers.sortWith(sortedFiles, order);
            for (Object item : sortedFiles) {
                File file = (File) item;
                registerFontEntry(hashMap, null, file.getName(), new FileFontSource(file));
                String baseName = FileUtils.getNameWithoutExtension(file);
                userEntries.add(new FontEntry(baseName, file.getName()));
            }
        }
        // Display order is config fonts, then user fonts, then folder fonts.
        ArrayList allEntries = IterableHelpers.plus(fontEntries, IterableHelpers.plus(userEntries, folderEntries));
        // Keep the first entry per family name
        HashSet hashSet = new HashSet<>();
        ArrayList uniqueEntries = new ArrayList<>();
        for (Object next : allEntries) {
            String family = StringChecks.trim(((FontEntry) next).family).toString();
            String lowerCase = family.toLowerCase(Locale.US);
            // De-duplication is on the trimmed, lowercased family string, and the first occurrence
            // is kept. A config font therefore hides a user or folder entry with the same name.
            if (hashSet.add(lowerCase)) {
                uniqueEntries.add(next);
            }
        }
        // The lookup map holds every registered key, including those whose display entries were
        // dropped as duplicates.
        return this.catalog = new FontCatalog(uniqueEntries, hashMap);
    }
}
