/*
 * Keeps the brand kit in memory as one BrandKitState, held in a compare-and-set cell and exposed
 * read-only through stateFlow. The state is persisted in two places: text fields, colours and font
 * selections go to private preferences, and logo files live in a folder. The constructor builds
 * the first state from preferences and the logo folder. After that, updateState and refreshLogos
 * swap the state atomically, and only updateState writes back to preferences. Logo files are
 * listed by merging the entries decoded from logos.json with other image files found in the
 * folder, and writeLogoEntries replaces that JSON file without touching the in-memory state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Persists and exposes the user's brand kit as a single [BrandKitState] flow.
 *
 * SharedPreferences holds the text fields (business name, industry, colors, font selections)
 * stored as individual *String* keys. Logo metadata is stored as a JSON array of [LogoEntry]
 * objects at `filesDir/brandkit/logos/logos.json`.
 *
 * Any state update writes through to SharedPreferences via `apply`.
 */
public final class BrandKitRepository {
    public final Context context;

    public final SharedPreferences prefs;

    public final JsonConfig json;

    public final File logosDir;

    public final File logosJsonFile;

    public final AtomicInt mutableState;

    public final StateFlow stateFlow;

    /**
     * Holds lower-case extensions only; listLogoFiles lowercases each file's extension with the
     * root locale before checking it, so a file ending in ".PNG" is accepted.
     */
    public static final Set SUPPORTED_EXTENSIONS = kotlin.collections.ArraysKt.toSet(new String[]{"jpg", "jpeg", "png", "webp", "heic", "heif"});

    public BrandKitRepository(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("brandkit", Context.MODE_PRIVATE);
        this.json = new JsonConfig();
        this.logosDir = new File(context.getFilesDir(), "brandkit/logos");
        this.logosJsonFile = new File(logosDir, "logos.json");
        String prefBusinessName = prefs.getString("BrandKit.businessName", "");
        // Guards against a null read so that the state holds an empty string instead of null.
        String businessName = prefBusinessName == null ? "" : prefBusinessName;
        String prefIndustryId = prefs.getString("BrandKit.industryID", "");
        String industryId = prefIndustryId == null ? "" : prefIndustryId;
        String prefOtherIndustry = prefs.getString("BrandKit.otherIndustry", "");
        String otherIndustry = prefOtherIndustry == null ? "" : prefOtherIndustry;
        List logoFiles = listLogoFiles();
        String prefColorHexValues = prefs.getString("BrandKit.colorHexValues", "");
        // updateState stores the colours as one string joined with '|'; any part for which
        // normalizeHex returns null is dropped below.
        Iterable colorParts = (Iterable) StringChecks.split(prefColorHexValues != null ? prefColorHexValues : "", new char[]{'|'});
        List normalizedColors = new ArrayList<>();
        for (String part : (Iterable<String>) colorParts) {
            String hex = Dimension.normalizeHex(part);
            if (hex != null) {
                normalizedColors.add(hex);
            }
        }
        List colors = CollectionUtils.toList(normalizedColors);
        // Each font key holds JSON written by encodeFontSelection; a missing, blank or undecodable
        // value becomes null.
        FontPreviewState headlineSelection = parseFontSelection(prefs.getString("BrandKit.headlineFontSelection", null));
        FontPreviewState subheadingSelection = parseFontSelection(prefs.getString("BrandKit.subheadingFontSelection", null));
        FontPreviewState paragraphSelection = parseFontSelection(prefs.getString("BrandKit.paragraphFontSelection", null));
        BrandKitState initial = new BrandKitState(businessName, industryId, otherIndustry,
                logoFiles, colors, headlineSelection, subheadingSelection, paragraphSelection);
        // mutableState owns the current state, and every later change goes through its
        // compareAndSet.
        mutableState = new AtomicInt(initial);
        this.stateFlow = FlowKt.asStateFlow(mutableState.flow);
    }

    public void setColors(List hexValues) {
        List normalizedValues = new ArrayList<>();
        for (String value : (Iterable<String>) hexValues) {
            String hex = Dimension.normalizeHex(value);
            if (hex != null) {
                normalizedValues.add(hex);
            }
        }
        // Example: with state colours [A, B, C] and input [C, D, C], the merge below leaves the
        // state colours as [C, D, A, B].
        List normalized = CollectionUtils.toList(normalizedValues);
        // When no value survives normalisation, the call returns before touching the state or the
        // preferences.
        if (normalized.isEmpty()) {
            return;
        }
        // The new colours come first, in their order and once each; the old ones that are not among them follow.
        updateState(state -> BrandKitState.copy((BrandKitState) state, null, null, null, null, CollectionUtils.plusAll(kotlin.collections.CollectionsKt.distinct(normalized), kotlin.collections.CollectionsKt.minus(((BrandKitState) state).colors, normalized)), null, null, null, 239));
    }

    /**
     * Returns null for a null or blank string, for any exception thrown while decoding, and for a
     * decoded selection whose fontName is blank.
     */
    public FontPreviewState parseFontSelection(String saved) {
        if (saved == null || StringChecks.isBlank(saved)) return null;
        Object decoded;
        try {
            decoded = json.decode(FontPreviewState.Companion.serializer(), saved);
        } catch (Throwable throwable) {
            // Failure marks a thrown decode, so the next line can map any exception to null.
            decoded = new Failure(throwable);
        }
        FontPreviewState selection = (FontPreviewState) (decoded instanceof Failure ? null : decoded);
        if (selection == null || StringChecks.isBlank(selection.fontName)) return null;
        return selection;
    }

    /**
     * A null selection is written as an empty string, which parseFontSelection reads back as null
     * because it is blank.
     */
    public String encodeFontSelection(FontPreviewState selection) {
        String encoded = selection != null ? json.encode(FontPreviewState.Companion.serializer(), selection) : null;
        return encoded == null ? "" : encoded;
    }

    /**
     * Lists the logo files in two groups: the files named in logos.json that exist on disk, and
     * other supported image files in the folder. Example: logos.json names b.png (present) and
     * c.png (missing), and the folder holds a.JPG, b.png, notes.txt and logos.json. The result is
     * [a.JPG, b.png]; c.png, notes.txt and logos.json are left out.
     */
    public ArrayList listLogoFiles() {
        List<LogoEntry> metadata = readLogoEntries();
        List listedFiles = new ArrayList<>(ListUtils.collectionSizeOrDefault(metadata, 10));
        for (Iterator iterator = metadata.iterator(); iterator.hasNext(); ) {
            LogoEntry entry = (LogoEntry) iterator.next();
            File logoFile = new File(logosDir, entry.fileName);
            listedFiles.add(logoFile);
        }
        List existingFiles = new ArrayList();
        Iterator iterator2 = listedFiles.iterator();
        while (iterator2.hasNext()) {
            Object element = iterator2.next();
            if (((File) element).exists()) {
                existingFiles.add(element);
            }
        }
        List existingNames = new ArrayList(ListUtils.collectionSizeOrDefault(existingFiles, 10));
        for (Iterator iterator3 = existingFiles.iterator(); iterator3.hasNext(); ) {
            Object file = iterator3.next();
            existingNames.add(((File) file).getName());
        }
        Set existingKeys = CollectionUtils.toSet(existingNames);
        // listFiles gives null when the folder is missing or unreadable, and that case is treated
        // as an empty folder.
        File[] files = logosDir.listFiles();
        if (files == null) {
            files = new File[0];
        }
        List legacyFiles = new ArrayList();
        for (File f : files) {
            // Files already named by an existing metadata entry are skipped, so that no file is
            // listed twice.
            if (f.isFile() && !existingKeys.contains(f.getName())) {
                String extension = kotlin.io.FilesKt.getExtension(f).toLowerCase(Locale.ROOT);
                if (SUPPORTED_EXTENSIONS.contains(extension)) {
                    legacyFiles.add(f);
                }
            }
        }
        // Files without metadata are sorted by name and placed before the metadata files, which
        // keep their JSON order.
        List sortedLegacyFiles = CollectionUtils.sortedWith(legacyFiles, (a, b) -> ((File) a).getName().compareTo(((File) b).getName()));
        return new ArrayList(CollectionUtils.plusAll(sortedLegacyFiles, existingFiles));
    }

    /**
     * Returns the decoded entries, or an empty list when logos.json is absent or when reading or
     * decoding it throws.
     */
    public List readLogoEntries() {
        List value = EmptyItems.INSTANCE;
        Object decoded;
        try {
            if (!logosJsonFile.exists()) {
                decoded = value;
            } else {
                String jsonText = kotlin.io.FilesKt.readText(logosJsonFile, kotlin.text.Charsets.UTF_8);
                decoded = json.decode(BuiltinSerializersKt.ListSerializer(LogoEntry.Companion.serializer()), jsonText);
            }
        } catch (Throwable throwable) {
            decoded = new Failure(throwable);
        }
        return (List) (!(decoded instanceof Failure) ? decoded : value);
    }

    /**
     * Re-lists the logo files and swaps them into the state; listLogoFiles runs again on each
     * retry. Unlike updateState, it writes nothing to preferences.
     */
    public void refreshLogos() {
        AtomicInt mutableState;
        Object existing;
        do {
            mutableState = this.mutableState;
            existing = mutableState.getValue();
        } while (!mutableState.compareAndSet(existing, BrandKitState.copy((BrandKitState) existing, null, null, null, listLogoFiles(), null, null, null, null, 247)));
    }

    /**
     * Applies transform atomically. If another thread changes the state between the read and
     * compareAndSet, transform runs again on the newer value, so it must have no side effects.
     * Afterwards, every preference key is rewritten from the state that was installed.
     */
    public void updateState(Function1 transform) {
        Object existing;
        BrandKitState updated;
        do {
            existing = mutableState.getValue();
            updated = (BrandKitState) transform.invoke(existing);
        } while (!mutableState.compareAndSet(existing, updated));
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("BrandKit.businessName", updated.businessName);
        editor.putString("BrandKit.industryID", updated.industryId);
        editor.putString("BrandKit.otherIndustry", updated.otherIndustry);
        // Joined with '|' to match the split in the constructor.
        editor.putString("BrandKit.colorHexValues", String.join("|", updated.colors));
        editor.putString("BrandKit.headlineFontSelection", encodeFontSelection(updated.headlineFont));
        editor.putString("BrandKit.subheadingFontSelection", encodeFontSelection(updated.subheadingFont));
        editor.putString("BrandKit.paragraphFontSelection", encodeFontSelection(updated.paragraphFont));
        // apply commits asynchronously, so a failed disk write is not reported to the caller.
        editor.apply();
    }

    /**
     * Creates the folder if needed and overwrites logos.json with the given entries. The state is
     * not updated here; refreshLogos rereads the folder.
     */
    public void writeLogoEntries(ArrayList entries) {
        this.logosDir.mkdirs();
        String encoded = json.encode(BuiltinSerializersKt.ListSerializer(LogoEntry.Companion.serializer()), entries);
        kotlin.io.FilesKt.writeText(this.logosJsonFile, encoded, kotlin.text.Charsets.UTF_8);
    }
}
