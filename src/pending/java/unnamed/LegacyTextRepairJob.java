/*
 * Coroutine body with two modes, fixed by the constructor used. invoke() builds a fresh copy
 * through create() and runs invokeSuspend() on it at once with Unit. In kind 0 a SharedPreferences
 * flag lets the scan of legacy_backup/my_creation happen once. Each project with a project.json is
 * matched to a local folder by thumbnail name, and that folder's canvas and slide documents are
 * patched from the converted project. A failure in one project is logged and the loop goes on.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

// Kind 0 repairs the texts of legacy projects once; kind 1 adds or removes a value from a selection.
public final class LegacyTextRepairJob extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Set to 0 or 1 by the constructor; create(), invoke() and invokeSuspend() all switch on it,
     * with kind 1 handled in the default branch.
     */
    public final int kind;
    /**
     * A Context for kind 0 and a SelectionHolder for kind 1; each branch casts it to match.
     */
    public final Object receiver;
    /**
     * Kind 0: whether the repair may run; when false the repair is skipped but the done flag is
     * still written. Kind 1: true adds the element, false removes it.
     */
    public final boolean isSelected;
    /**
     * Kind 0: the scope passed to create(). Kind 1: the element to add or remove.
     */
    public Object value;

    public LegacyTextRepairJob(Continuation2 completion, Context context, boolean isSelected) {
        super(2, completion);
        this.kind = 0;
        this.receiver = context;
        this.isSelected = isSelected;
    }

    public LegacyTextRepairJob(boolean isSelected, SelectionHolder holder, Object value, Continuation2 completion) {
        super(2, completion);
        this.kind = 1;
        this.isSelected = isSelected;
        this.receiver = holder;
        this.value = value;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit2 unit = Unit2.INSTANCE;
        Object receiver = this.receiver;
        boolean isSelected = this.isSelected;
        switch (kind) {
            case 0: {
                CoroutineScope2 scope = (CoroutineScope2) this.value;
                ResultUtils.throwOnFailure(result);
                Context context = (Context) receiver;
                SharedPreferences preferences = context.getSharedPreferences("legacy_projects", 0);
                // The same key is read here and written at the end, so once that write happens,
                // later runs of this branch go straight to returning Unit.
                if (!preferences.getBoolean("texts_repaired_301", false)) {
                    File root = context.getFilesDir();
                    File localLegacyRoot = new File(root, "legacy_backup");
                    File[] creations = new File(localLegacyRoot, "my_creation").listFiles();
                    // listFiles() returns null when the folder is missing or can't be read; an
                    // empty array keeps the loop below uniform.
                    if (creations == null) {
                        creations = new File[0];
                    }

                    ArrayList<File> projects = new ArrayList<>();
                    for (File creationFolder : creations) {
                        // Only subfolders holding a project.json file count as projects.
                        if (new File(creationFolder, "project.json").isFile()) {
                            projects.add(creationFolder);
                        }
                    }

                    // With the flag off or no projects, the config read and all repairs are
                    // skipped, yet the flag is still set.
                    if (isSelected && !projects.isEmpty()) {
                        File filesDir = context.getFilesDir();
                        CarouselEditorConfig config = UiHelpers.cachedState;
                        // The cached editor config must be set before this runs; otherwise the
                        // throw happens before the flag is written, so the next run checks again.
                        if (config == null) {
                            Intrinsics2.throwUninitialized("config");
                            throw null;
                        }

                        String projectsFolderName = config.projectsFolderName;
                        File[] rootEntries = new File(filesDir, projectsFolderName).listFiles();
                        if (rootEntries == null) {
                            rootEntries = new File[0];
                        }

                        // Candidate local folders are the directories directly under the projects
                        // folder named in the config.
                        ArrayList<File> localRootFolders = new ArrayList<>();
                        for (File entry : rootEntries) {
                            if (entry.isDirectory()) {
                                localRootFolders.add(entry);
                            }
                        }

                        // texts sums repaired texts over all projects; textFixes counts projects
                        // where at least one text was repaired.
                        int texts = 0;
                        int textFixes = 0;
                        for (File project : projects) {
                            Object outcome;
                            try {
                                String[] names = project.list();
                                if (names == null) {
                                    names = new String[0];
                                }

                                ArrayList<String> thumbNames = new ArrayList<>();
                                for (String name : names) {
                                    // Thumbnail file names are what tie a legacy project to its
                                    // local folder.
                                    if (StringPrefixKt.startsWith(name, "thumb_", false)) {
                                        thumbNames.add(name);
                                    }
                                }

                                // First local folder that holds any of the project's thumbnails.
                                File localRootFolder = null;
                                for (File folder : localRootFolders) {
                                    boolean hasThumb = false;
                                    for (String thumbName : thumbNames) {
                                        if (new File(folder, thumbName).isFile()) {
                                            hasThumb = true;
                                            break;
                                        }
                                    }
                                    if (hasThumb) {
                                        localRootFolder = folder;
                                        break;
                                    }
                                }

                                // A project with no matching local folder, or whose conversion
                                // returns null, is left as is and not counted.
                                if (localRootFolder != null) {
                                    TextProject converted = ProjectConverter.convert(context, project);
                                    if (converted != null) {
                                        LegacyProjects legacyProjects = LegacyProjects.INSTANCE;
                                        // Both repairs always run and their counts are added: 2
                                        // fixes in project.json plus 1 in android-editor.json give
                                        // local 3, adding 3 to texts and 1 to textFixes.
                                        int local = legacyProjects.repairCanvasDocument(new File(localRootFolder, "project.json"), converted)
                                                + legacyProjects.repairSlideDocument(new File(localRootFolder, "android-editor.json"), converted);
                                        if (local > 0) {
                                            ++textFixes;
                                            texts += local;
                                        }
                                    }
                                }
                                outcome = unit;
                            } catch (Throwable e) {
                                // Any throwable from one project is wrapped here, so the loop
                                // moves on to the next project.
                                outcome = new ResultFailure(e);
                            }

                            // Only the failure wrapper yields a throwable; Unit gives null, so
                            // successful projects log nothing.
                            Throwable failure = Result2.exceptionOrNull(outcome);
                            if (failure != null) {
                                Log.w("LegacyProjects", "texts of " + project.getName() + " not repaired", failure);
                            }
                        }

                        int projectCount = projects.size();
                        // Logs the total texts repaired, how many projects changed, and how many
                        // projects were found.
                        Log.i("LegacyProjects",
                                StringHelpers.concat(texts, "repaired ", " texts in ", textFixes, " of ").append(projectCount).append(" projects")
                                .toString());
                    }

                    // apply() saves in the background; the flag is set whether or not any text was
                    // repaired.
                    preferences.edit().putBoolean("texts_repaired_301", true).apply();
                }

                return unit;
            }
            default: {
                Object element = this.value;
                ResultUtils.throwOnFailure(result);
                // Changes the holder's set in place; as a HashSet, adding an element already
                // present or removing one that is absent leaves it unchanged.
                HashSet selection = ((SelectionHolder) receiver).selection;
                if (isSelected) {
                    selection.add(element);
                } else {
                    selection.remove(element);
                }
                return unit;
            }
        }
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        int kind = this.kind;
        Object receiver = this.receiver;
        boolean isSelected = this.isSelected;
        switch (kind) {
            case 0: {
                LegacyTextRepairJob job = new LegacyTextRepairJob(completion, (Context) receiver, isSelected);
                job.value = value;
                return job;
            }
            default:
                return new LegacyTextRepairJob(isSelected, (SelectionHolder) receiver, this.value, completion);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Unit2 unit = Unit2.INSTANCE;
        CoroutineScope2 scope = (CoroutineScope2) p1;
        Continuation2 completion = (Continuation2) p2;
        switch (kind) {
            case 0: {
                ((LegacyTextRepairJob) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((LegacyTextRepairJob) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }
}
