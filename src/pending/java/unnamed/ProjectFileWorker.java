/*
 * One class carries three file jobs for a project, selected by label and all rooted at the
 * directory named projectName inside workspace.secondary. create copies the worker with the same
 * label and stores the incoming value in result. invoke builds such a copy and runs its
 * invokeSuspend at once with mf7.a, so result is set before any branch reads it. Each branch reads
 * the in-memory project (its slides, size or grid settings) and touches only files under that
 * directory. Failures are caught around each deletion, each font.json read and each metadata
 * write, so one bad file does not abort the whole job.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Project file jobs: label 0 deletes media and font files no slide references, label 1 writes
 * android-editor.json and stamps project.json, label 2 writes canvas and grid settings into project.json.
 */
public final class ProjectFileWorker extends bv6 implements ep2 {
   /**
    * Set only by create and read back in invokeSuspend as the n71 launch scope.
    */
   public Object result;
   /**
    * Its secondary field is the parent directory in which every project directory is resolved.
    */
   public final TaskHolder workspace;
   public final String projectName;
   public final EditorDocument project;
   /**
    * Label 0 runs the cleanup, label 1 the save and any other value the canvas update; create
    * writes 2 for every label above 1.
    */
   public final int label;

   public ProjectFileWorker(TaskHolder workspace, String projectName, EditorDocument project, a61 $completion, int label) {
      super(2, $completion);
      this.label = label;
      this.workspace = workspace;
      this.projectName = projectName;
      this.project = project;
   }

   /**
    * The three branches differ only in the label literal, so a worker built with label 5 yields a
    * copy with label 2, which runs the same default branch.
    */
   @Override
   public final a61 create(Object value, a61 $completion) {
      switch (label) {
         case 0: {
            ProjectFileWorker worker = new ProjectFileWorker(workspace, projectName, project, $completion, 0);
            worker.result = value;
            return worker;
         }
         case 1: {
            ProjectFileWorker worker = new ProjectFileWorker(workspace, projectName, project, $completion, 1);
            worker.result = value;
            return worker;
         }
         default: {
            ProjectFileWorker worker = new ProjectFileWorker(workspace, projectName, project, $completion, 2);
            worker.result = value;
            return worker;
         }
      }
   }

   /**
    * Labels 0 and 2 discard the body's result and return mf7.a. Label 1 returns what invokeSuspend
    * produced: null after a failed save or a missing project.json, otherwise a qz5 wrapping the
    * outcome of the metadata update.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (label) {
         case 0:
            ((ProjectFileWorker) this.create(p1, (a61) p2)).invokeSuspend(mf7.a);
            return mf7.a;
         case 1:
            return ((ProjectFileWorker) this.create(p1, (a61) p2)).invokeSuspend(mf7.a);
         default:
            ((ProjectFileWorker) this.create(p1, (a61) p2)).invokeSuspend(mf7.a);
            return mf7.a;
      }
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      switch (label) {
         case 0: {
            n71 $this$launch = (n71) this.result;
            fn5.q($result);
            // The same directory expression is rebuilt in every branch, so all three jobs address
            // the same project folder.
            File projectDirectory = new File((File) this.workspace.secondary, this.projectName);
            // Both sets hold only lower-cased strings, so every later comparison against names on
            // disk ignores case.
            Set<String> usedMediaNames = new HashSet<>();
            Set<String> usedFontTokens = new HashSet<>();

            // Collect the media file names and font names the slides still reference.
            for (SlideGroup slide : (List<SlideGroup>) this.project.slides) {
               for (EditorObject object : (List<EditorObject>) slide.objects) {
                  // A fresh collection per object gathers its ten URI fields plus the font family
                  // and path of each puzzle piece. The list ju0.s makes from it is what gets
                  // scanned.
                  qw3 slideValues = ju0.v();
                  slideValues.add(object.mediaUri);
                  slideValues.add(object.previewUri);
                  slideValues.add(object.maskUri);
                  slideValues.add(object.eraseMaskUri);
                  slideValues.add(object.frameMediaUri);
                  slideValues.add(object.framePreviewUri);
                  slideValues.add(object.eraserOriginalUri);
                  slideValues.add(object.bgOriginalUri);
                  slideValues.add(object.bgCutoutUri);
                  slideValues.add(object.bgCutoutTrimmedUri);

                  for (ButtonState buttonState : (List<ButtonState>) object.puzzlePieces) {
                     slideValues.add(buttonState.fontFamily);
                     slideValues.add(buttonState.fontPath);
                  }

                  ListIterator values = ju0.s(slideValues).listIterator(0);

                  while (values.hasNext()) {
                     String ref = (String) values.next();
                     // Each reference goes through wq6.u0 with '/' and the reference itself.
                     // Results that wq6.h0 rejects are dropped.
                     String fileName = wq6.u0('/', ref, ref);
                     if (wq6.h0(fileName)) {
                        fileName = null;
                     }
                     if (fileName != null) {
                        // Locale.ROOT keeps the mapping independent of the device language, so
                        // "IMAGE.PNG" always becomes "image.png" and matches the disk name
                        // lower-cased the same way.
                        usedMediaNames.add(fileName.toLowerCase(Locale.ROOT));
                     }
                  }

                  String fontName = wq6.A0(object.fontFamily).toString();
                  // "sans-serif" is treated like no font, so the default family never protects a
                  // file in the font folders.
                  if (wq6.h0(fontName) || fontName.equals("sans-serif")) {
                     fontName = null;
                  }
                  if (fontName != null) {
                     usedFontTokens.add(fontName.toLowerCase(Locale.ROOT));
                     // Both the name and its wq6.y0 form with '.' are stored, so a font file can
                     // later match with or without its extension.
                     usedFontTokens.add(wq6.y0(fontName, '.').toLowerCase(Locale.ROOT));
                  }
               }
            }

            // Slide backgrounds are collected in a second pass over the slides; without it,
            // background files would be deleted as unreferenced.
            for (SlideGroup slide : (List<SlideGroup>) this.project.slides) {
               String backgroundName = slide.background.fileName;
               String fileName = wq6.u0('/', backgroundName, backgroundName);
               if (wq6.h0(fileName)) {
                  fileName = null;
               }
               if (fileName != null) {
                  usedMediaNames.add(fileName.toLowerCase(Locale.ROOT));
               }
            }

            File[] mediaFiles = new File(projectDirectory, "media").listFiles();
            // listFiles returns null when the folder is missing or unreadable; an empty array then
            // means nothing is deleted.
            if (mediaFiles == null) {
               mediaFiles = new File[0];
            }

            List<File> stale = new ArrayList<>();
            for (File candidate : mediaFiles) {
               // Only regular files are candidates, so subfolders of media are never removed.
               // Stale files are collected first and deleted afterwards.
               if (candidate.isFile()) {
                  String candidateName = candidate.getName().toLowerCase(Locale.ROOT);
                  if (!usedMediaNames.contains(candidateName)) {
                     stale.add(candidate);
                  }
               }
            }

            for (File candidate : stale) {
               try {
                  // File.delete reports failure by returning false, which is ignored here; the
                  // catch covers anything it throws instead.
                  candidate.delete();
               } catch (Throwable ignored) {
                  // A file that cannot be deleted is left in place.
               }
            }

            // Both "font" and "fonts" are checked, and only those that exist as directories are
            // cleaned.
            Iterable fontDirNames = (Iterable) ju0.K(new String[]{"font", "fonts"});
            ArrayList<File> candidates = new ArrayList<>(ju0.u(fontDirNames, 10));
            for (String fontDirName : (Iterable<String>) fontDirNames) {
               candidates.add(new File(projectDirectory, fontDirName));
            }

            List<File> fontDirs = new ArrayList<>();
            for (File candidate : candidates) {
               if (candidate.isDirectory()) {
                  fontDirs.add(candidate);
               }
            }

            for (File fontDir : fontDirs) {
               Object parsed;
               try {
                  // Any failure to read or parse font.json becomes null. keptFonts then stays
                  // empty, and only usedFontTokens can protect a file in that folder.
                  parsed = new JSONArray(ob2.V0(new File(fontDir, "font.json")));
               } catch (Throwable e) {
                  parsed = new kotlin.Result.Failure(e);
               }
               if (parsed instanceof kotlin.Result.Failure) {
                  parsed = null;
               }
               JSONArray fontEntries = (JSONArray) parsed;

               // Android file names of the fonts listed in font.json that are still in use.
               Set<String> keptFonts = new HashSet<>();
               if (fontEntries != null) {
                  int entryCount = fontEntries.length();
                  for (int index = 0; index < entryCount; index++) {
                     JSONObject entry = fontEntries.optJSONObject(index);
                     if (entry == null) {
                        continue;
                     }
                     String androidFileName = entry.optString("android");
                     String iosFileName = entry.optString("ios");
                     String androidBaseName = wq6.y0(androidFileName, '.');
                     // Three tokens per entry are tested: the android name, its wq6.y0 form and
                     // the ios name. For example, with
                     // {"android":"Roboto-Bold.ttf","ios":"Roboto-Bold"} and an object using
                     // "Roboto-Bold", the ios token matches and "roboto-bold.ttf" is kept.
                     Iterable tokens = (Iterable) ju0.K(new String[]{androidFileName, androidBaseName, iosFileName});
                     ArrayList<String> loweredTokens = new ArrayList<>(ju0.u(tokens, 10));
                     for (String token : (Iterable<String>) tokens) {
                        loweredTokens.add(token.toLowerCase(Locale.ROOT));
                     }
                     for (String token : loweredTokens) {
                        // A single match is enough, so the loop stops after the android file name
                        // has been added.
                        if (!wq6.h0(token) && usedFontTokens.contains(token)) {
                           keptFonts.add(androidFileName.toLowerCase(Locale.ROOT));
                           break;
                        }
                     }
                  }
               }

               File[] fontFiles = fontDir.listFiles();
               if (fontFiles == null) {
                  fontFiles = new File[0];
               }

               List<File> staleFonts = new ArrayList<>();
               for (File fontFile : fontFiles) {
                  // Files matching "font.json" under the dr6.O check are skipped, so the index
                  // itself is not a deletion candidate.
                  if (fontFile.isFile() && !dr6.O(fontFile.getName(), "font.json", true)) {
                     String lowerName = fontFile.getName().toLowerCase(Locale.ROOT);
                     // A font file survives if its lower-cased name is in keptFonts or
                     // usedFontTokens, or if its ob2.T0 form is in usedFontTokens. It is deleted
                     // only when all three checks miss.
                     if (!keptFonts.contains(lowerName)) {
                        if (!usedFontTokens.contains(lowerName)) {
                           String lowerBaseName = ob2.T0(fontFile).toLowerCase(Locale.ROOT);
                           if (!usedFontTokens.contains(lowerBaseName)) {
                              staleFonts.add(fontFile);
                           }
                        }
                     }
                  }
               }

               for (File fontFile : staleFonts) {
                  try {
                     fontFile.delete();
                  } catch (Throwable ignored) {
                     // A file that cannot be deleted is left in place.
                  }
               }
            }

            return mf7.a;
         }
         case 1: {
            n71 $this$launch = (n71) this.result;
            fn5.q($result);
            File projectDirectory = new File((File) this.workspace.secondary, this.projectName);
            // Creates the folder for a new project so the write can succeed; an existing folder is
            // left as it is.
            projectDirectory.mkdirs();
            File editorFile = new File(projectDirectory, "android-editor.json");
            Object saveResult;
            try {
               // deckToJson serialises the whole in-memory deck, and toString(2) indents it by two
               // spaces before e64.R writes it to android-editor.json.
               String json = ProjectTextUtils.deckToJson(this.project).toString(2);
               e64.R(editorFile, json);
               saveResult = mf7.a;
            } catch (Throwable e) {
               saveResult = new kotlin.Result.Failure(e);
            }

            Throwable $this$onFailure = saveResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) saveResult).exception : null;
            if ($this$onFailure == null) {
               // project.json is only updated, never created here. When it is missing, the branch
               // falls through and returns null, as after a failed save.
               File projectFile = new File(projectDirectory, "project.json");
               if (!projectFile.isFile()) {
                  projectFile = null;
               }
               if (projectFile != null) {
                  Object updateResult = mf7.a;
                  try {
                     JSONObject metadata = new JSONObject(ob2.V0(projectFile));
                     // modifiedAt is seconds as a double, so 12345 ms becomes 12.345.
                     metadata.put("modifiedAt", System.currentTimeMillis() / 1000.0);
                     e64.R(projectFile, metadata.toString(2));
                  } catch (Throwable e) {
                     updateResult = new kotlin.Result.Failure(e);
                  }
                  // A failure while updating project.json is wrapped in the returned qz5 rather
                  // than logged, unlike a failed save.
                  return new qz5(updateResult);
               }
            } else {
               // Only the save failure is logged, with its exception message; the metadata file is
               // then not touched.
               ProjectDataHolder.logError($this$onFailure.getMessage(), "Could not save the project: ");
            }
            return null;
         }
         default: {
            n71 $this$launch = (n71) this.result;
            fn5.q($result);
            File projectMetadata = new File(new File((File) this.workspace.secondary, this.projectName), "project.json");
            if (!projectMetadata.isFile()) {
               projectMetadata = null;
            }
            if (projectMetadata != null) {
               try {
                  JSONObject metadata = new JSONObject(ob2.V0(projectMetadata));
                  // canvasSize is stored as text such as "{375, 667}". The match st5.b returns for
                  // that pattern supplies the stored width.
                  Pattern numberPattern = Pattern.compile("[0-9.]+");
                  String rawSize = metadata.optString("canvasSize");
                  Matcher sizeMatcher = numberPattern.matcher(rawSize);
                  l34 sizeMatch = st5.b(sizeMatcher, 0, rawSize);
                  float canvasWidth = this.project.width;
                  if (sizeMatch != null) {
                     Float parsedWidth = cr6.L(sizeMatch.c());
                     // A stored width that cr6.L cannot turn into a positive number is ignored,
                     // and project.width is used instead.
                     if (parsedWidth != null && parsedWidth.floatValue() > 0.0F) {
                        canvasWidth = parsedWidth;
                     }
                  }

                  int height = this.project.height;
                  int width = this.project.width;
                  // The height is scaled to keep the project's aspect ratio. For a 1080 by 1920
                  // project with stored width 375, 1920 * 375 / 1080 gives "{375.0, 666.6667}". A
                  // width below 1 is replaced by 1 as the divisor.
                  metadata.put("canvasSize", "{" + canvasWidth + ", " + height * canvasWidth / (width >= 1 ? width : 1) + "}");
                  // Records the project's own pixel size as integers, for example "{1080, 1920}".
                  metadata.put("originalCanvasSize", "{" + width + ", " + this.project.height + "}");
                  // When the grid is disabled, any previous gridSettings stays in the file
                  // unchanged. Otherwise the existing object is reused, so keys other than the
                  // three written survive.
                  if (this.project.isGridEnabled()) {
                     JSONObject gridSettings = metadata.optJSONObject("gridSettings");
                     metadata.put("gridSettings",
                           (gridSettings == null ? new JSONObject() : gridSettings).put("type", this.project.gridType)
                                 .put("customColumns", this.project.gridColumns).put("customRow", this.project.gridRows));
                  }

                  e64.R(projectMetadata, metadata.toString(2));
               } catch (Throwable ignored) {
                  // The metadata file is left unchanged when it cannot be read or written.
               }
            }
            return mf7.a;
         }
      }
   }
}
