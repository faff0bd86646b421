/*
 * Builds the grid-setup screens: SetupGridContent picks one of two layouts from a step state, and
 * SetupGridPanel lets the user frame a photo inside a grid, choose orientation and a row template,
 * and confirm. Per-composition state lives in holder objects created once and handed to lambdas,
 * so callbacks write the same values the layout reads. Those holders include step, photo,
 * orientation, selected template, column and row counts, crop style, and image and container
 * sizes. Each composable first records which arguments changed as dirty bits, then runs its body
 * or takes the else branch, and finally stores a restart lambda with the original arguments.
 * DrawPhotoGrid, scaleBorderToRatio and selectTemplate serve the panel, while OptionCard,
 * NewGridOptions and CounterRow are smaller building blocks.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.welmero.instagrids.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Declared abstract and holding only static members, it acts as a namespace and cannot be
 * instantiated directly.
 */
public abstract class GridSetupScreens {

    /* ── 6 predefined grid templates  ───────────────────────────────── */
    public static final List<FontItem> TEMPLATES = ju0.K(new FontItem[] {
        new FontItem(R.string.tmpl_3_x_1, 1, false),
        new FontItem(R.string.tmpl_3_x_2, 2, false),
        new FontItem(R.string.tmpl_3_x_3, 3, false),   // Default
        new FontItem(R.string.tmpl_3_x_4, 4, false),
        new FontItem(R.string.tmpl_3_x_5, 5, false),
        new FontItem(R.string.tmpl_custom, 3, true), });

    /**
     * Renders one of two layouts chosen by a step state and owns the photo state both layouts
     * share. A non-null file starts at SetUp with that file as the photo; a null file starts at
     * Start with no photo.
     */
    public static final void SetupGridContent(oo2 onClose, ep2 content, qo2 onBack, File file, b11 rawComposer,
                                              int changed) {
        aq2 composer = (aq2) rawComposer;
        composer.d0(-738961627);
        int dirty;
        // Each parameter owns a 3-bit slot in changed (0xe, 0x70, 0x380, 0x1c00). When the low two
        // bits of a slot are zero, this call compares the argument itself and stores 4 for changed
        // or 2 for unchanged. Bit 0 is carried over from changed.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClose) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same rule shifted three bits per slot: the second slot gets 32 or 16, the third 256 or
        // 128, and the fourth 2048 or 1024.
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(file) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the lower flag bit of each slot (2, 16, 128, 1024). It equals
        // 1170 only when every slot holds an unchanged value and bit 0 is clear, so the second
        // argument is false just in that case.
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            Object cachedScope = composer.P();
            ey8 marker = z01.a;
            // The scope object is built only while the stored value is still the z01.a marker, so
            // later recompositions reuse the same object.
            if (cachedScope == marker) {
                cachedScope = v24.u(composer);
                composer.l0(cachedScope);
            }
            n71 scope = (n71) cachedScope;
            Object cachedStep = composer.P();
            if (cachedStep == marker) {
                // Not keyed on file, so the starting step is fixed at first composition; passing a
                // different file later does not reset it.
                cachedStep = et5.o(file != null ? SetupStep.SetUp : SetupStep.Start);
                composer.l0(cachedStep);
            }
            ue4 step = (ue4) cachedStep;
            Object cachedPhoto = composer.P();
            if (cachedPhoto == marker) {
                // The photo state also takes file only once; a later change of the file argument
                // does not overwrite it.
                cachedPhoto = et5.o(file);
                composer.l0(cachedPhoto);
            }
            ue4 photo = (ue4) cachedPhoto;
            t5 contract = new t5(3);
            // The bitwise | runs both comparisons. The result callback is rebuilt when either
            // scope or content is a different object.
            boolean resultKeyChanged = composer.h(scope) | composer.h(content);
            Object cachedResult = composer.P();
            if (resultKeyChanged || cachedResult == marker) {
                // The callback holds the scope, content, and the photo and step holders, so it can
                // change both states without being rebuilt when their values change.
                StatefulLambda onResult = new StatefulLambda(scope, content, photo, step, 7);
                composer.l0(onResult);
                cachedResult = onResult;
            }
            u14 launcher = od8.M(contract, (qo2) cachedResult, composer, 0);
            boolean launcherChanged = composer.h(launcher);
            Object cachedLaunch = composer.P();
            // pickPhoto keeps the same identity across recompositions and is replaced only when
            // od8.M returns a different launcher object.
            if (launcherChanged || cachedLaunch == marker) {
                cachedLaunch = new StateFactory2(launcher, 2);
                composer.l0(cachedLaunch);
            }
            oo2 pickPhoto = (oo2) cachedLaunch;
            Object cachedHandlers = composer.P();
            // A one-slot array created once and shared by the back action and
            // SetupGridContentLambda, so a handler one side stores is visible to the other without
            // rebuilding either lambda.
            if (cachedHandlers == marker) {
                cachedHandlers = new oo2[1];
                composer.l0(cachedHandlers);
            }
            oo2[] backHandlers = (oo2[]) cachedHandlers;
            int ordinal = ((SetupStep) step.getValue()).ordinal();
            // Dispatches on the step's ordinal: 0 renders the ga4.a layout, 1 renders the titled
            // layout, and any other ordinal reaches the throw.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw ir4.i(composer, -1472484315, false);
                }
                composer.b0(-1472430195);
                String title = vr5.n(composer, R.string.setup_grid_title);
                boolean handlersChanged = composer.h(backHandlers);
                Object cachedBack = composer.P();
                // Keyed on the holder object rather than its contents, so replacing the handler
                // inside the array does not rebuild this lambda.
                if (handlersChanged || cachedBack == marker) {
                    cachedBack = new ComposeDispatchLambda2(18, backHandlers);
                    composer.l0(cachedBack);
                }
                // dirty << 3 & 0x70 moves onClose's bits from the first slot into the second,
                // because onClose is iu7.c's second argument. For example, 4 (changed) becomes 32.
                iu7.c(title, onClose, (oo2) cachedBack, false, null, null, false,
                        t08.D(-1167177293, new SetupGridContentLambda(pickPhoto, onBack, backHandlers, step, photo), composer),
                        composer, dirty << 3 & 0x70 | 0x6000000, 244);
                composer.p(false);
            } else {
                composer.b0(1597718873);
                // onClose is ga4.a's first argument, so dirty & 0xe passes its slot through
                // without shifting.
                ga4.a(onClose, null, ga4.f(null, composer, 6, 2), 0.0F, false, null, ((cv0) composer.j(ev0.a)).p, 0L, 0L,
                        null, null, null,
                        t08.D(-350155653, new ComposeDispatchLambda(pickPhoto, onClose, photo, step, 3), composer),
                        composer, dirty & 0xe, 3078, 7098);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        // The restart lambda keeps the caller's original changed mask, not dirty, so a re-run
        // starts the comparisons afresh.
        kr5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new GroupRestartLambda(onClose, content, onBack, file, changed, 6);
        }
    }

    /**
     * Draws the photo sized to cover the container, with a draw transform built from style and
     * containerSize. SetupGridPanel passes a callback built around its imageSize holder.
     * containerSize and imageSize are packed longs whose upper 32 bits pair with each other and
     * whose lower 32 bits pair with each other.
     */
    public static final void DrawPhotoGrid(File file, long containerSize, long imageSize, BorderStyle style,
                                           qo2 onChange, b11 rawComposer, int changed) {
        aq2 composer = (aq2) rawComposer;
        composer.d0(-1073119463);
        int dirty;
        // Slots in argument order: file 0xe, containerSize 0x70, imageSize 0x380, style 0x1c00,
        // onChange 0xe000. The two longs use composer.e and style uses composer.f instead of
        // composer.h.
        if ((changed & 6) == 0) {
            dirty = (composer.h(file) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(containerSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(imageSize) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(style) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onChange) ? 16384 : 8192;
        }
        // Five slots here: 9362 is 2+16+128+1024+8192, reached only when every slot reads
        // unchanged and bit 0 is clear.
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            em1 density = (em1) composer.j(b21.h);
            // The upper half of imageSize is read by the shift. The lower half comes from masking
            // with 0xffffffffL and casting to int.
            int imageWidth = (int) (imageSize >> 32);
            // All four halves must be positive before dividing. SetupGridPanel starts imageSize at
            // qd3(0L), so the first pass with a new photo takes the fallback branch.
            boolean hasSizes = imageWidth > 0 && (int) (imageSize & 0xffffffffL) > 0 && (int) (containerSize >> 32) > 0
                    && (int) (containerSize & 0xffffffffL) > 0;
            // Scale the image so that it covers the whole container
            float scale;
            // The larger of the two ratios wins. Example: container 1000 by 800 and image 2000 by
            // 1000 give max(0.5, 0.8) = 0.8, so the image becomes 1600 by 800 and overflows on one
            // axis only.
            if (hasSizes) {
                scale = Math.max((float) (int) (containerSize >> 32) / imageWidth,
                        (float) (int) (containerSize & 0xffffffffL) / (int) (imageSize & 0xffffffffL));
            } else {
                scale = 1.0F;
            }
            oq5 imageLoader = kt9.E(composer);
            la4 modifier = la4.a;
            // With known sizes the box gets the scaled dimensions (1600 and 800 in the example)
            // through the density object; otherwise it falls back to fh6.d(modifier, 1.0F).
            oa4 sized = hasSizes
                    ? fh6.m(modifier, density.S(imageWidth * scale), density.S((int) (imageSize & 0xffffffffL) * scale))
                    : fh6.d(modifier, 1.0F);
            // Rebuilt when style's slot reads changed (2048 in 0x1c00) or containerSize's slot
            // does (32 in 0x70); imageSize is not part of the key.
            boolean drawKeyChanged = ((dirty & 0x1c00) == 2048) | ((dirty & 0x70) == 32);
            Object cachedDraw = composer.P();
            ey8 marker = z01.a;
            if (drawKeyChanged || cachedDraw == marker) {
                cachedDraw = new ShapeDrawAction(style, containerSize, 0);
                composer.l0(cachedDraw);
            }
            oa4 transformed = fr9.X(sized, (qo2) cachedDraw);
            // 16384 in the 0xe000 slot means onChange was reported as changed, so the adapter is
            // rebuilt only then.
            boolean callbackChanged = (0xe000 & dirty) == 16384;
            Object cachedState = composer.P();
            if (callbackChanged || cachedState == marker) {
                cachedState = new ArgumentAdapter(onChange, 1);
                composer.l0(cachedState);
            }
            // dirty & 0xe forwards file's own slot, since file is also nf3.c's first argument.
            nf3.c(file, null, imageLoader, transformed, (qo2) cachedState, l51.f, composer, dirty & 0xe | 0x30, 48, 63216);
        } else {
            composer.V();
        }
        kr5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new MediaActionCoroutine(file, containerSize, imageSize, style, onChange, changed);
        }
    }

    /**
     * Frames a photo in a grid preview and lets the user set orientation, template and counts,
     * zoom and fit the crop, and confirm. With a null file the preview shows a placeholder and the
     * photo-only controls are left out.
     */
    public static final void SetupGridPanel(rs4 navigator, File file, oo2 onChangePhoto, qo2 onBack, qo2 onNext,
                                            b11 rawComposer, int changed) {
        vl horizontalAlignment = n34.a;
        g30 horizontal = zw2.l;
        h30 vertical = zw2.f;
        // One boxed 3 seeds both the column and the row holders.
        Integer value = 3;
        aq2 composer = (aq2) rawComposer;
        composer.d0(1790692141);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(navigator) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(file) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onChangePhoto) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onNext) ? 16384 : 8192;
        }
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object cachedOrientation = composer.P();
            ey8 marker = z01.a;
            if (cachedOrientation == marker) {
                // Created once, with Portrait as the starting orientation.
                cachedOrientation = et5.o(GridOrientation.Portrait);
                composer.l0(cachedOrientation);
            }
            ue4 orientation = (ue4) cachedOrientation;
            Object cachedTemplate = composer.P();
            List templates = TEMPLATES;
            if (cachedTemplate == marker) {
                // Index 2 is the third entry of TEMPLATES, the 3-row preset, so the starting
                // selection matches the starting counts of 3 by 3.
                cachedTemplate = et5.o(templates.get(2));
                composer.l0(cachedTemplate);
            }
            ue4 selectedTemplate = (ue4) cachedTemplate;
            Object cachedColumns = composer.P();
            if (cachedColumns == marker) {
                cachedColumns = et5.o(value);
                composer.l0(cachedColumns);
            }
            ue4 columns = (ue4) cachedColumns;
            Object cachedRows = composer.P();
            if (cachedRows == marker) {
                cachedRows = et5.o(value);
                composer.l0(cachedRows);
            }
            ue4 rows = (ue4) cachedRows;
            boolean fileChanged = composer.f(file);
            Object cachedStyle = composer.P();
            // Keyed on file, so a new photo starts with a fresh BorderStyle while the same photo
            // keeps the user's crop. Because the holder object itself is replaced, every lambda
            // keyed on cropStyle below is rebuilt too.
            if (fileChanged || cachedStyle == marker) {
                cachedStyle = et5.o(new BorderStyle(0.0F, 0.0F, 0.0F, 0.0F, 63));
                composer.l0(cachedStyle);
            }
            ue4 cropStyle = (ue4) cachedStyle;
            boolean fileChangedForSize = composer.f(file);
            Object cachedImageSize = composer.P();
            // Also reset per file. imageRatio therefore drops to 0 until imageSize is written
            // again, and the suggestion is null in the meantime.
            if (fileChangedForSize || cachedImageSize == marker) {
                cachedImageSize = et5.o(new qd3(0L));
                composer.l0(cachedImageSize);
            }
            ue4 imageSize = (ue4) cachedImageSize;
            Object cachedContainerSize = composer.P();
            // Not keyed on file, so the measured frame size survives a photo change.
            if (cachedContainerSize == marker) {
                cachedContainerSize = et5.o(new qd3(0L));
                composer.l0(cachedContainerSize);
            }
            ue4 containerSize = (ue4) cachedContainerSize;
            rr3 grid = sr3.a(composer);
            long borderColor;
            // The border colour reads theme field r when a photo is present and field a otherwise.
            // Each branch opens its own group, which composer.p(false) closes just after.
            if (file != null) {
                composer.b0(-1426705797);
                borderColor = ((cv0) composer.j(ev0.a)).r;
            } else {
                composer.b0(-1426704332);
                borderColor = ((cv0) composer.j(ev0.a)).a;
            }
            composer.p(false);
            float imageRatio;
            // Ratio of the image's upper half to its lower half, e.g. 4000 and 3000 give 1.333. If
            // either half is zero or less the ratio is 0, which turns off the suggestion and makes
            // scaleBorderToRatio return its style unchanged.
            if ((int) (((qd3) imageSize.getValue()).a >> 32) > 0 && (int) (((qd3) imageSize.getValue()).a & 0xffffffffL) > 0) {
                imageRatio = (float) (int) (((qd3) imageSize.getValue()).a >> 32)
                        / (int) (((qd3) imageSize.getValue()).a & 0xffffffffL);
            } else {
                imageRatio = 0.0F;
            }
            GridOrientation currentOrientation = (GridOrientation) orientation.getValue();
            boolean ratioChanged = composer.c(imageRatio);
            boolean suggestionKeyChanged = composer.d(currentOrientation.ordinal()) | ratioChanged;
            Object cachedSuggestion = composer.P();
            // Recomputed when the orientation ordinal or imageRatio changes. The result is stored
            // even when it is null.
            if (suggestionKeyChanged || cachedSuggestion == marker) {
                if (imageRatio <= 0.0F) {
                    cachedSuggestion = null;
                } else {
                    // Pick the preset whose grid ratio is closest to the photo's ratio
                    Iterable iterable = templates;
                    // Only non-custom entries are candidates, so the custom template is never
                    // suggested.
                    ArrayList presets = new ArrayList<>();
                    for (Object template : iterable) {
                        if (!((FontItem) template).isCustom) {
                            presets.add(template);
                        }
                    }
                    Iterator iterator = presets.iterator();
                    Object best;
                    // No presets yield null, and one preset is returned without computing a
                    // difference. Float.compare(bestDiff, diff) > 0 replaces the best only on a
                    // strictly smaller difference, so ties keep the earlier template.
                    if (!iterator.hasNext()) {
                        best = null;
                    } else {
                        best = iterator.next();
                        if (iterator.hasNext()) {
                            FontItem first = (FontItem) best;
                            // 3.0F is the fixed column count selectTemplate applies to presets.
                            // This is the same columns * cellRatio / rows value gridRatio targets,
                            // so the suggestion matches the frame a preset would produce.
                            float bestDiff = Math.abs(((GridOrientation) orientation.getValue()).cellRatio * 3.0F / first.rows
                                    - imageRatio);
                            do {
                                Object next = iterator.next();
                                FontItem candidate = (FontItem) next;
                                // Example with cellRatio 1.0 and imageRatio 1.2: rows 1 to 5 give
                                // 3.0, 1.5, 1.0, 0.75 and 0.6, with differences 1.8, 0.3, 0.2,
                                // 0.45 and 0.6, so the 3-row preset wins.
                                float diff = Math.abs(((GridOrientation) orientation.getValue()).cellRatio * 3.0F
                                        / candidate.rows - imageRatio);
                                if (Float.compare(bestDiff, diff) > 0) {
                                    bestDiff = diff;
                                    best = next;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    cachedSuggestion = (FontItem) best;
                }
                composer.l0(cachedSuggestion);
            }
            FontItem suggested = (FontItem) cachedSuggestion;
            Boolean hasRatio = imageRatio > 0.0F;
            boolean suggestedChanged = composer.f(suggested);
            Object cachedApply = composer.P();
            if (suggestedChanged || cachedApply == marker) {
                // The lambda holds the suggestion and the three holders it can set. It is rebuilt
                // only when the suggestion changes.
                cachedApply = new MultiActionTask(suggested, selectedTemplate, columns, rows, null, 4);
                composer.l0(cachedApply);
            }
            ep2 applySuggestion = (ep2) cachedApply;
            // Moves file's slot from 0x70 down to 0xe for DrawPhotoGrid, whose first argument is
            // file. For example, 32 (changed) becomes 4.
            int fileBits = dirty >> 3 & 0xe;
            // applySuggestion goes to v24.n together with file and hasRatio.
            v24.n(file, hasRatio, applySuggestion, composer);
            FontItem selected = (FontItem) selectedTemplate.getValue();
            boolean gridChanged = composer.f(grid);
            Object cachedScroll = composer.P();
            // Keyed on the grid state object, which is the same one later passed to od8.e for the
            // template grid.
            if (gridChanged || cachedScroll == marker) {
                cachedScroll = new ScrollToSelectedJob(grid, selectedTemplate, null);
                composer.l0(cachedScroll);
            }
            v24.m(composer, (ep2) cachedScroll, selected);
            qd3 container = (qd3) containerSize.getValue();
            co6 selectedState = selectedTemplate;
            Float ratioKey = imageRatio;
            boolean outputKeyChanged = composer.f(cropStyle) | composer.c(imageRatio);
            Object cachedOutput = composer.P();
            if (outputKeyChanged || cachedOutput == marker) {
                // Keyed on cropStyle and imageRatio. It holds the containerSize holder rather than
                // its value, so it reads the current size when it runs.
                cachedOutput = new OutputAction(cropStyle, imageRatio, containerSize, null);
                composer.l0(cachedOutput);
            }
            v24.n(container, ratioKey, (ep2) cachedOutput, composer);
            // Target value is columns * cellRatio / rows. With cellRatio 1.0 and 3 columns, 3 rows
            // give 1.0 and 4 rows give 0.75. Rows start at 3 and presets set 1 to 5.
            co6 gridRatio = gi.b(((Number) columns.getValue()).intValue() * ((GridOrientation) orientation.getValue()).cellRatio
                    / ((Number) rows.getValue()).intValue(), t08.N(350, 0, cv1.a, 2), "gridRatio", composer, 3072, 20);
            la4 modifier = la4.a;
            oa4 columnModifier = e60.N(fh6.d(modifier, 1.0F), navigator);
            qv0 columnPolicy = ov0.a(n34.c, zw2.n, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            qz4 columnLocals = composer.l();
            oa4 columnMaterialized = nw0.F(composer, columnModifier);
            t01.t1.getClass();
            z11 nodeFactory = s01.b;
            // Emits the outer column node. The same sequence repeats for every layout node below:
            // the composer.S branch, then the setters in a fixed order (policy, locals, hash,
            // reuse, modifier). Each node is matched by one later composer.p(true), giving seven
            // nodes and seven closings here.
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            wh setMeasurePolicy = s01.f;
            fp5.n(composer, setMeasurePolicy, columnPolicy);
            wh setLocals = s01.e;
            fp5.n(composer, setLocals, columnLocals);
            Integer columnHashKey = columnHash;
            wh setHash = s01.g;
            fp5.i(composer, columnHashKey, setHash);
            pb applyReuse = s01.h;
            fp5.m(composer, applyReuse);
            wh setModifier = s01.d;
            fp5.n(composer, setModifier, columnMaterialized);
            oa4 headerModifier = e60.S(e60.Q(fh6.f(modifier, 1.0F), 16.0F, 0.0F, 2), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            w34 headerPolicy = q60.c(vertical, false);
            int headerHash = Long.hashCode(composer.T);
            qz4 headerLocals = composer.l();
            oa4 headerMaterialized = nw0.F(composer, headerModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            fp5.n(composer, setMeasurePolicy, headerPolicy);
            fp5.n(composer, setLocals, headerLocals);
            // ii0.q takes the hash, the hash setter and the reuse hook, the same inputs the outer
            // node passes one by one to fp5.i and fp5.m.
            ii0.q(headerHash, composer, setHash, composer, applyReuse);
            fp5.n(composer, setModifier, headerMaterialized);
            composer.b0(372901120);
            v02 orientations = GridOrientation.ENTRIES;
            ArrayList options = new ArrayList<>(ju0.u(orientations, 10));
            y1 orientationIterator = new y1(0, orientations);
            // One option per GridOrientation entry, in ENTRIES order, rebuilt on every
            // composition. The selected flag compares by identity with the current orientation.
            while (orientationIterator.hasNext()) {
                GridOrientation option = (GridOrientation) orientationIterator.next();
                String label = vr5.n(composer, option.labelRes);
                Boolean isSelected = (GridOrientation) orientation.getValue() == option;
                options.add(new yt4(label, isSelected));
            }
            composer.p(false);
            Object cachedSelect = composer.P();
            if (cachedSelect == marker) {
                // Built once, because the orientation holder never changes identity.
                cachedSelect = new ValueChangeAction(orientation, 17);
                composer.l0(cachedSelect);
            }
            m87.y(options, (qo2) cachedSelect, composer, 48);
            composer.p(true);
            oa4 previewModifier = fh6.f(rv0.a(modifier), 1.0F);
            w34 previewPolicy = q60.c(vertical, false);
            int previewHash = Long.hashCode(composer.T);
            qz4 previewLocals = composer.l();
            oa4 previewMaterialized = nw0.F(composer, previewModifier);
            t01.t1.getClass();
            z11 previewFactory = s01.b;
            composer.f0();
            if (composer.S) {
                composer.k(previewFactory);
            } else {
                composer.o0();
            }
            wh previewSetPolicy = s01.f;
            fp5.n(composer, previewSetPolicy, previewPolicy);
            wh previewSetLocals = s01.e;
            fp5.n(composer, previewSetLocals, previewLocals);
            Integer previewHashKey = previewHash;
            wh previewSetHash = s01.g;
            fp5.i(composer, previewHashKey, previewSetHash);
            pb previewReuse = s01.h;
            fp5.m(composer, previewReuse);
            wh previewSetModifier = s01.d;
            fp5.n(composer, previewSetModifier, previewMaterialized);
            // Feeds gridRatio's current value and borderColor into the frame's modifier chain, so
            // changes to orientation, columns or rows reach the frame through gridRatio.
            oa4 gridFrame = e8.i(e64.k(ju0.r(e60.O(modifier, 16.0F), 1.0F, borderColor, m26.n),
                    ((Number) gridRatio.getValue()).floatValue(), false));
            Object cachedMeasure = composer.P();
            if (cachedMeasure == marker) {
                // Built once around the containerSize holder.
                cachedMeasure = new ValueChangeAction(containerSize, 19);
                composer.l0(cachedMeasure);
            }
            oa4 measured = h5.O(gridFrame, (qo2) cachedMeasure);
            oa4 gestures;
            if (file != null) {
                composer.b0(-850941915);
                boolean gestureKeyChanged = composer.f(cropStyle) | composer.c(imageRatio);
                Object cachedGesture = composer.P();
                // Keyed on cropStyle and imageRatio, so a new photo (which replaces cropStyle) or
                // a new image size gives a fresh handler. Without a file the frame keeps the plain
                // modifier and gets no pointer handler.
                if (gestureKeyChanged || cachedGesture == marker) {
                    cachedGesture = new CropPointerHandler(cropStyle, imageRatio, containerSize, 0);
                    composer.l0(cachedGesture);
                }
                gestures = ev6.a(modifier, file, (PointerInputEventHandler) cachedGesture);
                composer.p(false);
            } else {
                composer.b0(249672808);
                composer.p(false);
                gestures = modifier;
            }
            // The measured frame is combined with the gesture modifier, or with the plain modifier
            // when there is no file.
            oa4 frameModifier = measured.e(gestures);
            w34 framePolicy = q60.c(vertical, false);
            int frameHash = Long.hashCode(composer.T);
            qz4 frameLocals = composer.l();
            oa4 frameMaterialized = nw0.F(composer, frameModifier);
            composer.f0();
            if (composer.S) {
                composer.k(previewFactory);
            } else {
                composer.o0();
            }
            fp5.n(composer, previewSetPolicy, framePolicy);
            fp5.n(composer, previewSetLocals, frameLocals);
            ii0.q(frameHash, composer, previewSetHash, composer, previewReuse);
            fp5.n(composer, previewSetModifier, frameMaterialized);
            if (file != null) {
                composer.b0(-343847425);
                long containerPacked = ((qd3) containerSize.getValue()).a;
                long imagePacked = ((qd3) imageSize.getValue()).a;
                BorderStyle currentStyle = (BorderStyle) cropStyle.getValue();
                boolean imageSizeChanged = composer.f(imageSize);
                Object cachedImageCallback = composer.P();
                // The imageSize holder is replaced whenever file changes, so this callback is
                // rebuilt to write into the new holder instead of the discarded one.
                if (imageSizeChanged || cachedImageCallback == marker) {
                    cachedImageCallback = new ValueChangeAction(imageSize, 20);
                    composer.l0(cachedImageCallback);
                }
                // Passes the current packed sizes and style. fileBits carries file's changed state
                // in DrawPhotoGrid's first slot.
                DrawPhotoGrid(file, containerPacked, imagePacked, currentStyle, (qo2) cachedImageCallback, composer, fileBits);
                composer.p(false);
            } else {
                composer.b0(-343688736);
                // Placeholder branch used when no photo is set.
                iu7.b(null, composer, 0);
                composer.p(false);
            }
            oa4 overlayModifier = fh6.d(modifier, 1.0F);
            boolean colorChanged = composer.e(borderColor);
            Object cachedLines = composer.P();
            // Keyed only on borderColor. It holds the rows and columns holders, which are created
            // once, so count changes reach it without a rebuild.
            if (colorChanged || cachedLines == marker) {
                cachedLines = new GridLinesDrawAction(borderColor, rows, columns);
                composer.l0(cachedLines);
            }
            vw1.a(6, composer, (qo2) cachedLines, overlayModifier);
            composer.p(true);
            composer.p(true);
            // The hint, zoom row and action row exist only with a photo, and the whole block sits
            // in one group.
            if (file != null) {
                composer.b0(649200491);
                String hint = vr5.n(composer, R.string.setup_grid_photo_hint);
                m47 hintStyle = ((yd7) composer.j(ae7.a)).k;
                ru1 colors = ev0.a;
                long hintColor = ((cv0) composer.j(colors)).s;
                f30 centerHorizontally = zw2.o;
                n37.b(hint, new ux2(centerHorizontally), hintColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, hintStyle, composer, 0, 0, 131064);
                // The lower zoom bound comes from the scale scaleBorderToRatio produces for a copy
                // of the current style, with bounds 1 and 5 passed alongside it. When imageRatio
                // is 0, that copy comes back unchanged.
                float minZoom = it9.t(scaleBorderToRatio(imageRatio, containerSize,
                        BorderStyle.copy$default((BorderStyle) cropStyle.getValue(), 0.0F, 0.0F, 0.0F, 0.0F, false, false, 62)).scale,
                        1.0F, 5.0F);
                oa4 zoomRowModifier = e60.Q(fh6.f(modifier, 1.0F), 16.0F, 0.0F, 2);
                i26 zoomRowPolicy = h26.a(horizontalAlignment, horizontal, composer, 48);
                int zoomRowHash = Long.hashCode(composer.T);
                qz4 zoomRowLocals = composer.l();
                oa4 zoomRowMaterialized = nw0.F(composer, zoomRowModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(previewFactory);
                } else {
                    composer.o0();
                }
                fp5.n(composer, previewSetPolicy, zoomRowPolicy);
                fp5.n(composer, previewSetLocals, zoomRowLocals);
                ii0.q(zoomRowHash, composer, previewSetHash, composer, previewReuse);
                fp5.n(composer, previewSetModifier, zoomRowMaterialized);
                i13.a(tm5.f(), null, null, ((cv0) composer.j(colors)).s, composer, 48, 4);
                String zoomLabel = vr5.n(composer, R.string.setup_grid_zoom);
                // The slider value is the current scale with minZoom and 5 passed as bounds, and
                // the slider's range runs from minZoom to 5.
                float zoom = it9.t(((BorderStyle) cropStyle.getValue()).scale, minZoom, 5.0F);
                jt0 zoomRange = new jt0(minZoom, 5.0F);
                oa4 sliderModifier = e60.Q(new ao3(1.0F, true), 12.0F, 0.0F, 2);
                boolean labelChanged = composer.f(zoomLabel);
                Object cachedSemantics = composer.P();
                if (labelChanged || cachedSemantics == marker) {
                    // Rebuilt only when the resolved zoom label string changes.
                    cachedSemantics = new SemanticsLambda(zoomLabel, 7);
                    composer.l0(cachedSemantics);
                }
                oa4 sliderSemantics = p96.b(sliderModifier, false, (qo2) cachedSemantics);
                boolean zoomKeyChanged = composer.f(cropStyle) | composer.c(imageRatio);
                Object cachedZoom = composer.P();
                if (zoomKeyChanged || cachedZoom == marker) {
                    // Keyed on cropStyle and imageRatio like the other crop callbacks. It also
                    // holds containerSize.
                    cachedZoom = new StateUpdateLambda(cropStyle, imageRatio, containerSize, 1);
                    composer.l0(cachedZoom);
                }
                yd1.m(zoom, (qo2) cachedZoom, sliderSemantics, false, zoomRange, null, composer, 0, 40);
                i13.a(bm5.r(), null, null, ((cv0) composer.j(colors)).s, composer, 48, 4);
                composer.p(true);
                oa4 actionsModifier = e60.Q(fh6.f(modifier, 1.0F), 4.0F, 0.0F, 2);
                i26 actionsPolicy = h26.a(horizontalAlignment, horizontal, composer, 48);
                int actionsHash = Long.hashCode(composer.T);
                qz4 actionsLocals = composer.l();
                oa4 actionsMaterialized = nw0.F(composer, actionsModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(previewFactory);
                } else {
                    composer.o0();
                }
                fp5.n(composer, previewSetPolicy, actionsPolicy);
                fp5.n(composer, previewSetLocals, actionsLocals);
                ii0.q(actionsHash, composer, previewSetHash, composer, previewReuse);
                fp5.n(composer, previewSetModifier, actionsMaterialized);
                // dirty >> 6 & 0xe moves onChangePhoto's bits from the third slot (0x380) to the
                // first, e.g. 256 becomes 4, because it is nw0.j's first argument.
                nw0.j(onChangePhoto, null, false, null, null, null, GridSetupSingletons.photoActionContent, composer,
                        dirty >> 6 & 0xe | 0x30000000, 510);
                st5.a(composer, new ao3(1.0F, true));
                boolean fitKeyChanged = composer.f(cropStyle) | composer.c(imageRatio);
                Object cachedFit = composer.P();
                if (fitKeyChanged || cachedFit == marker) {
                    // Rebuilt on the same cropStyle and imageRatio key as the gestures and slider.
                    cachedFit = new FitCropAction(imageRatio, containerSize, cropStyle);
                    composer.l0(cachedFit);
                }
                nw0.j((oo2) cachedFit, null, false, null, null, null, GridSetupSingletons.cropActionContent, composer,
                        805306368, 510);
                composer.p(true);
            } else {
                composer.b0(630452063);
            }
            composer.p(false);
            oa4 layoutRowModifier = e60.S(fh6.f(modifier, 1.0F), 16.0F, 0.0F, 4.0F, 0.0F, 10);
            i26 layoutRowPolicy = h26.a(horizontalAlignment, horizontal, composer, 48);
            int layoutRowHash = Long.hashCode(composer.T);
            qz4 layoutRowLocals = composer.l();
            oa4 layoutRowMaterialized = nw0.F(composer, layoutRowModifier);
            composer.f0();
            if (composer.S) {
                composer.k(previewFactory);
            } else {
                composer.o0();
            }
            fp5.n(composer, previewSetPolicy, layoutRowPolicy);
            fp5.n(composer, previewSetLocals, layoutRowLocals);
            ii0.q(layoutRowHash, composer, previewSetHash, composer, previewReuse);
            fp5.n(composer, previewSetModifier, layoutRowMaterialized);
            String layoutTitle = vr5.n(composer, R.string.setup_grid_layout);
            m47 titleStyle = ((yd7) composer.j(ae7.a)).h;
            mk2 titleWeight = mk2.g;
            // Title text in the layout header row, which also holds the apply-suggestion button
            // when there is one.
            n37.b(layoutTitle, e60.Q(new ao3(1.0F, true), 0.0F, 12.0F, 1), 0L, null, 0L, null, titleWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131004);
            // The apply-suggestion button appears only when a suggestion exists. Its click lambda
            // holds the suggestion and the selection, column and row holders.
            if (suggested != null) {
                composer.b0(493034869);
                boolean suggestionChanged = composer.f(suggested);
                Object cachedApplyClick = composer.P();
                if (suggestionChanged || cachedApplyClick == marker) {
                    cachedApplyClick = new TemplateClickLambda(suggested, selectedState, columns, rows, 6);
                    composer.l0(cachedApplyClick);
                }
                nw0.j((oo2) cachedApplyClick, null, false, null, null, null, GridSetupSingletons.applySuggestionContent,
                        composer, 805306368, 510);
            } else {
                composer.b0(471858459);
            }
            composer.p(false);
            composer.p(true);
            oa4 gridModifier = fh6.f(modifier, 1.0F);
            yl spacing = new yl(12.0F, true, new q6(2));
            vs4 gridPadding = e60.k(2, 16.0F);
            Object cachedItems = composer.P();
            if (cachedItems == marker) {
                // Built once, since every holder it captures is created once.
                cachedItems = new ActionDispatcher3(8, selectedState, columns, rows);
                composer.l0(cachedItems);
            }
            // Gets the same grid state object used to build ScrollToSelectedJob.
            od8.e(gridModifier, grid, gridPadding, spacing, null, null, false, null, (qo2) cachedItems, composer, 805331334,
                    488);
            // True only when a suggestion exists and the selected template is that very object.
            // For example, a photo whose ratio suggests 3 rows gives true while the 3-row preset
            // is selected.
            yd1.d(suggested != null && (FontItem) selectedState.getValue() == suggested, null, null, null, null,
                    GridSetupSingletons.suggestionHintContent, composer, 1572870, 30);
            // True only while the custom template is selected. Its content is built around the
            // rows and columns holders.
            yd1.d(((FontItem) selectedState.getValue()).isCustom, null, null, null, null,
                    t08.D(1744581106, new ColorSwatchAction(rows, columns, 0), composer), composer, 1572870, 30);
            // Keys are imageRatio, cropStyle, onBack (2048 in its 0x1c00 slot) and file.
            // Orientation, columns and rows are passed as holders, so their current values are
            // read at click time without a rebuild.
            boolean confirmKeyChanged = composer.c(imageRatio) | composer.f(cropStyle) | (dirty & 0x1c00) == 2048
                    | composer.h(file);
            Object cachedConfirm = composer.P();
            if (confirmKeyChanged || cachedConfirm == marker) {
                ConfirmSetupAction confirm = new ConfirmSetupAction(onBack, file, cropStyle, imageRatio, containerSize,
                        orientation, columns, rows);
                composer.l0(confirm);
                cachedConfirm = confirm;
            }
            oo2 onConfirm = (oo2) cachedConfirm;
            boolean nextChanged = (0xe000 & dirty) == 16384;
            boolean bridgeKeyChanged = composer.f(onConfirm) | nextChanged;
            Object cachedBridge = composer.P();
            if (bridgeKeyChanged || cachedBridge == marker) {
                // Rebuilt when onConfirm is a new object or onNext's slot reads changed (16384).
                cachedBridge = new CallbackBridgeLambda(onNext, onConfirm, 0);
                composer.l0(cachedBridge);
            }
            v24.s((oo2) cachedBridge, composer);
            // The full-width continue button calls onConfirm directly.
            nw0.a(onConfirm, fh6.h(e60.O(fh6.f(modifier, 1.0F), 16.0F), 56.0F), false, null, null, null, null, null,
                    GridSetupSingletons.continueContent, composer, 805306416, 508);
            composer.p(true);
        } else {
            composer.V();
        }
        kr5 restartScope = composer.t();
        if (restartScope != null) {
            // Receives the caller's original changed mask so a re-run repeats the comparisons.
            restartScope.d = new PanelRestartLambda(navigator, file, onChangePhoto, onBack, onNext, changed);
        }
    }

    /**
     * Returns style unchanged when either half of the container size is zero or less, or when
     * ratio is zero or less. Otherwise it passes the container's upper and lower halves and the
     * ratio to vw1.n.
     */
    public static final BorderStyle scaleBorderToRatio(float ratio, ue4 containerSize, BorderStyle style) {
        if ((int) (((qd3) containerSize.getValue()).a >> 32) <= 0) {
            return style;
        }
        if ((int) (((qd3) containerSize.getValue()).a & 0xFFFFFFFFL) <= 0) {
            return style;
        }
        if (ratio <= 0.0f) {
            return style;
        }
        return vw1.n(style, (int) (((qd3) containerSize.getValue()).a >> 32),
                (int) (((qd3) containerSize.getValue()).a & 0xFFFFFFFFL), ratio, null, 32);
    }

    /**
     * Presets set 3 columns and their own row count, e.g. the 4-row preset gives 3 by 4. The
     * custom template only becomes selected and leaves the columns and rows as they were.
     */
    public static final void selectTemplate(FontItem template, ue4 selected, ue4 columns, ue4 rows) {
        selected.setValue(template);
        if (!template.isCustom) {
            columns.setValue(3);               // column count fixed at 3
            rows.setValue(template.rows);
        }
    }

    /**
     * Draws a clickable card whose container and content colours come from masterState: theme
     * fields c and d when true, F and q when false. ChipCardLambda also receives the colours and
     * masterState so the inner content can follow the same choice.
     */
    public static final void OptionCard(g43 image, String title, String description, boolean masterState, oo2 onClick,
                                        b11 rawComposer, int changed) {
        aq2 composer = (aq2) rawComposer;
        composer.d0(1438691350);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(image) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(description) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(masterState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            cv0 colors = (cv0) composer.j(ev0.a);
            z16 shape = a26.b(24.0F);
            // masterState switches both colours together, so the two card variants differ in
            // container and content colour at once.
            long containerColor = masterState ? colors.c : colors.F;
            long contentColor = masterState ? colors.d : colors.q;
            // dirty >> 12 & 0xe moves onClick from the fifth slot (0xe000) to the first, e.g.
            // 16384 becomes 4, because onClick is xu6.c's first argument.
            xu6.c(onClick, fh6.f(la4.a, 1.0F), false, shape, containerColor, contentColor, 0.0F, 0.0F, null, null,
                    t08.D(-1798386015, new ChipCardLambda(colors, masterState, image, title, description), composer),
                    composer, dirty >> 12 & 0xe | 0x30, 964);
        } else {
            composer.V();
        }
        kr5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ComposableLambda3(image, title, description, masterState, onClick, changed);
        }
    }

    /**
     * Shows a headline, a subtitle and two OptionCards. The choose-photo card is drawn with
     * masterState true and the blank-grid card with false.
     */
    public static final void NewGridOptions(oo2 onChoosePhoto, oo2 onBlankGrid, b11 rawComposer, int changed) {
        aq2 composer = (aq2) rawComposer;
        composer.d0(57644085);
        // onChoosePhoto is compared on every call, with no prior check of changed.
        int dirty = (composer.h(onChoosePhoto) ? 4 : 2) | changed;
        // 0x13 keeps bit 0 and bits 1 and 4. 18 (2 + 16) means both of those slots read unchanged
        // and bit 0 is clear.
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            la4 modifier = la4.a;
            oa4 columnModifier = e60.S(e60.Q(qw7.y(fh6.f(modifier, 1.0F), qw7.w(0, 1, composer), true), 24.0F, 0.0F, 2),
                    0.0F, 12.0F, 0.0F, 32.0F, 5);
            qv0 columnPolicy = ov0.a(n34.c, zw2.n, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            qz4 columnLocals = composer.l();
            oa4 columnMaterialized = nw0.F(composer, columnModifier);
            t01.t1.getClass();
            z11 nodeFactory = s01.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            fp5.n(composer, s01.f, columnPolicy);
            fp5.n(composer, s01.e, columnLocals);
            fp5.i(composer, columnHash, s01.g);
            fp5.m(composer, s01.h);
            fp5.n(composer, s01.d, columnMaterialized);
            String headline = vr5.n(composer, R.string.new_grid_headline);
            ru1 typography = ae7.a;
            m47 headlineStyle = ((yd7) composer.j(typography)).d;
            n37.b(headline, null, 0L, null, 0L, null, mk2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle,
                    composer, 1572864, 0, 131006);
            // Fixed-height gaps of 12, 28 and 16 separate the headline, subtitle and cards.
            st5.a(composer, fh6.h(modifier, 12.0F));
            String subtitle = vr5.n(composer, R.string.new_grid_subtitle);
            m47 subtitleStyle = ((yd7) composer.j(typography)).j;
            n37.b(subtitle, null, ((cv0) composer.j(ev0.a)).s, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, subtitleStyle, composer, 0, 0, 131066);
            st5.a(composer, fh6.h(modifier, 28.0F));
            // dirty << 12 & 0xe000 moves onChoosePhoto into OptionCard's fifth slot. 0xc00 fills
            // the fourth slot, so OptionCard does not compare the literal true.
            OptionCard(e19.e0(), vr5.n(composer, R.string.new_grid_choose_photo),
                    vr5.n(composer, R.string.new_grid_choose_photo_desc), true, onChoosePhoto, composer,
                    dirty << 12 & 0xe000 | 0xc00);
            st5.a(composer, fh6.h(modifier, 16.0F));
            // Lazily built and cached "Rounded.Apps" vector icon
            g43 appsIcon = nw0.u;
            // nw0.u is static, so the icon is built on the first call and every later call reuses
            // the stored value.
            if (appsIcon == null) {
                f43 builder = new f43("Rounded.Apps", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = jj7.a;
                xk6 fill = new xk6(qu0.b);
                op0 path = new op0(1);
                path.h(4.0F, 8.0F);
                path.e(4.0F);
                path.f(8.0F, 4.0F);
                path.f(4.0F, 4.0F);
                path.l(4.0F);
                path.a();
                ii0.A(path, 10.0F, 20.0F, 4.0F, -4.0F);
                path.e(-4.0F);
                path.l(4.0F);
                path.a();
                path.h(4.0F, 20.0F);
                path.e(4.0F);
                path.l(-4.0F);
                path.f(4.0F, 16.0F);
                path.l(4.0F);
                path.a();
                path.h(4.0F, 14.0F);
                path.e(4.0F);
                path.l(-4.0F);
                path.f(4.0F, 10.0F);
                path.l(4.0F);
                path.a();
                ii0.A(path, 10.0F, 14.0F, 4.0F, -4.0F);
                path.e(-4.0F);
                path.l(4.0F);
                path.a();
                path.h(16.0F, 4.0F);
                path.l(4.0F);
                path.e(4.0F);
                path.f(20.0F, 4.0F);
                path.e(-4.0F);
                path.a();
                path.h(10.0F, 8.0F);
                path.e(4.0F);
                path.f(14.0F, 4.0F);
                path.e(-4.0F);
                path.l(4.0F);
                path.a();
                ii0.A(path, 16.0F, 14.0F, 4.0F, -4.0F);
                path.e(-4.0F);
                path.l(4.0F);
                path.a();
                path.h(16.0F, 20.0F);
                path.e(4.0F);
                path.l(-4.0F);
                path.e(-4.0F);
                path.l(4.0F);
                path.a();
                f43.a(builder, path.a, fill);
                appsIcon = builder.b();
                nw0.u = appsIcon;
            }
            // 27648 is 0x6C00, which fills the fourth and fifth slots, so OptionCard compares
            // neither the literal false nor onBlankGrid.
            OptionCard(appsIcon, vr5.n(composer, R.string.new_grid_blank), vr5.n(composer, R.string.new_grid_blank_desc),
                    false, onBlankGrid, composer, 27648);
            composer.p(true);
        } else {
            composer.V();
        }
        kr5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new TwoCallbackRestartLambda(onChoosePhoto, onBlankGrid, changed, 9);
        }
    }

    /**
     * A row with two buttons around a text label. The first button is enabled while count > 1 and
     * the second while count < maxCount, and both receive onCountChange through ToggleCallback.
     */
    public static final void CounterRow(int labelRes, int count, int maxCount, qo2 onCountChange, b11 rawComposer,
                                        int changed) {
        aq2 composer = (aq2) rawComposer;
        composer.d0(-275813743);
        // Only labelRes and count are compared here, and both always, without a prior check of
        // changed.
        int dirty = changed | (composer.d(labelRes) ? 4 : 2) | (composer.d(count) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            g30 center = zw2.l;
            long background = ((cv0) composer.j(ev0.a)).r;
            z16 shape = a26.b(8.0F);
            la4 modifier = la4.a;
            oa4 rowModifier = n16.i(modifier, background, shape);
            i26 rowPolicy = h26.a(n34.a, center, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            qz4 rowLocals = composer.l();
            oa4 rowMaterialized = nw0.F(composer, rowModifier);
            t01.t1.getClass();
            z11 nodeFactory = s01.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            fp5.n(composer, s01.f, rowPolicy);
            fp5.n(composer, s01.e, rowLocals);
            fp5.i(composer, rowHash, s01.g);
            fp5.m(composer, s01.h);
            fp5.n(composer, s01.d, rowMaterialized);
            // Example: count 1 with maxCount 5 disables the first button and enables the second;
            // count 5 disables the second.
            boolean canDecrement = count > 1;
            int countBits = dirty & 0x70;
            // 32 in the 0x70 slot means count changed. Both ToggleCallbacks capture the count
            // value, so they are rebuilt on that flag.
            boolean countChanged = countBits == 32;
            Object cachedDecrement = composer.P();
            ey8 marker = z01.a;
            if (countChanged || cachedDecrement == marker) {
                cachedDecrement = new ToggleCallback(count, 1, onCountChange);
                composer.l0(cachedDecrement);
            }
            h5.h((oo2) cachedDecrement, null, canDecrement, null, null, GridSetupSingletons.decrementContent, composer,
                    1572864, 58);
            m26.m(fh6.h(modifier, 32.0F), 0.0F, 0L, composer, 6, 6);
            n37.b(vr5.n(composer, labelRes), e60.Q(modifier, 12.0F, 0.0F, 2), 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140);
            m26.m(fh6.h(modifier, 32.0F), 0.0F, 0L, composer, 6, 6);
            boolean canIncrement = count < maxCount;
            boolean countChangedAgain = countBits == 32;
            Object cachedIncrement = composer.P();
            if (countChangedAgain || cachedIncrement == marker) {
                // Same count key as the first callback. The 2 selects the other ToggleCallback
                // variant.
                cachedIncrement = new ToggleCallback(count, 2, onCountChange);
                composer.l0(cachedIncrement);
            }
            h5.h((oo2) cachedIncrement, null, canIncrement, null, null, GridSetupSingletons.incrementContent, composer,
                    1572864, 58);
            composer.p(true);
        } else {
            composer.V();
        }
        kr5 restartScope = composer.t();
        if (restartScope != null) {
            // Stores labelRes, count, maxCount, onCountChange and the original changed mask for a
            // re-run.
            restartScope.d = new CounterLambda(labelRes, count, maxCount, onCountChange, changed);
        }
    }
}
