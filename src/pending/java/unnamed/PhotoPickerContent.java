/*
 * Renders one tab of a photo picker as a four-argument composable lambda. The tab is chosen by the
 * ordinal of the PhotoSourceType found at the given index in sources. The captured fields are
 * passed down to per-tab screen functions, and each branch opens a replaceable group with its own
 * key so the composer can tell the branches apart. Handler and callback objects are kept in
 * composer slots and rebuilt only when an input changed or the slot is still empty. Ordinals 3 and
 * 4 emit a column node hosting the stock photo tab, with a source-specific header shown only while
 * the search query is blank.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class PhotoPickerContent implements QuadFunction {
   /**
    * Ordered tab sources; invoke indexes into this list with the index argument, so the index must
    * lie within its bounds.
    */
   public final List sources;
   public final File $cacheDir;
   public final ItemSelection $thumbnailUrl;
   public final DatabaseHolder $title;
   public final List $size;
   public final Callback $text;
   public final PhotoPickerStyle $style;
   /**
    * May be null, in which case a fresh FileSource is created on each composition that needs one.
    */
   public final FileSource $colors;
   public final PhotoShape $shape;
   /**
    * May be null, in which case a "stockphotos" directory under $cacheDir is used.
    */
   public final File $stockPhotoCacheDir;
   public final CoroutineScope2 $contentUri;
   public final ArtworkStoreViewModel $viewModel;
   public final int $columns;
   public final Callback $placeholderDrawable;
   public final Navigator $density;
   public final boolean $size_140;
   public final ComposableLambda2 $executionMetadata;
   public final Callback $onDismiss;
   public final Callback $stockPhotoLoader;
   public final Callback $searchCallback;
   public final Callback $refreshCallback;
   public final Callback $stockQueryCallback;
   public final String $searchQuery;

   public PhotoPickerContent(List sources, ArtworkStoreViewModel viewModel, CoroutineScope2 contentUri, ItemSelection thumbnailUrl, int columns, Callback placeholderDrawable, Navigator density, DatabaseHolder title, boolean size_140, ComposableLambda2 executionMetadata, Callback onDismiss, Callback stockPhotoLoader, File cacheDir, Callback stockQueryCallback, List size, String searchQuery, PhotoPickerStyle style, Callback searchCallback, FileSource colors, PhotoShape shape, Callback refreshCallback, File stockPhotoCacheDir, Callback text) {
      this.sources = sources;
      this.$viewModel = viewModel;
      this.$contentUri = contentUri;
      this.$thumbnailUrl = thumbnailUrl;
      this.$columns = columns;
      this.$placeholderDrawable = placeholderDrawable;
      this.$density = density;
      this.$title = title;
      this.$size_140 = size_140;
      this.$executionMetadata = executionMetadata;
      this.$onDismiss = onDismiss;
      this.$stockPhotoLoader = stockPhotoLoader;
      this.$cacheDir = cacheDir;
      this.$stockQueryCallback = stockQueryCallback;
      this.$size = size;
      this.$searchQuery = searchQuery;
      this.$style = style;
      this.$searchCallback = searchCallback;
      this.$colors = colors;
      this.$shape = shape;
      this.$refreshCallback = refreshCallback;
      this.$stockPhotoCacheDir = stockPhotoCacheDir;
      this.$text = text;
   }

   @Override
   public final Object invoke(Object scope, Object index, Object composer, Object changed) {
      int position = ((Number)index).intValue();
      SlotComposer composerImpl = (SlotComposer)composer;
      // The ordinal picks the branch; an ordinal above 5 reaches the default case and throws.
      int sourceOrdinal = ((PhotoSourceType)this.sources.get(position)).ordinal();
      ArtworkStoreViewModel viewModel = this.$viewModel;
      File cacheDir = this.$cacheDir;
      Navigator density = this.$density;
      DatabaseHolder title = this.$title;
      EmptyMarker empty = ComposeConstants.EMPTY;
      switch (sourceOrdinal) {
         case 0:
            composerImpl.startReplaceableGroup(-59550081);
            CoroutineScope2 contentUri = this.$contentUri;
            // The change flags are OR'd together, so a change to any one input is enough: if only
            // columns goes from 3 to 4, a new SelectionHandler is stored; otherwise the handler
            // from the previous composition is reused.
            boolean selectionChanged = composerImpl.changed(contentUri);
            ItemSelection thumbnailUrl = this.$thumbnailUrl;
            selectionChanged |= composerImpl.changedInstance(thumbnailUrl);
            int columns = this.$columns;
            selectionChanged |= composerImpl.changed(columns);
            Object selectionHandler = composerImpl.nextSlot();
            // The empty marker means this slot has never been written, as on the first
            // composition.
            if (selectionChanged || selectionHandler == empty) {
               selectionHandler = new SelectionHandler(contentUri, thumbnailUrl, columns, 1);
               composerImpl.updateValue(selectionHandler);
            }

            ContentRenderer.showMenu(viewModel, (SelectionAction)selectionHandler, this.$placeholderDrawable, density, title, composerImpl, 0);
            composerImpl.end(false);
            break;
         case 1:
            composerImpl.startReplaceableGroup(-59534947);
            ViewUtils.showHomeScreen(0, title, viewModel, this.$executionMetadata, composerImpl, this.$onDismiss, density, this.$size_140);
            composerImpl.end(false);
            break;
         case 2:
            composerImpl.startReplaceableGroup(-59523812);
            Dimension.showDetailScreen(0, title, viewModel, this.$executionMetadata, composerImpl, this.$stockPhotoLoader, density, this.$size_140);
            composerImpl.end(false);
            break;
         case 3:
         case 4:
            // Ordinals 3 and 4 share this layout and differ only in the fileConfig read from the
            // source below.
            composerImpl.startReplaceableGroup(-59510439);
            // Emit a full-width column node that hosts the stock photo tab.
            Modifier modifier = ColorModifiers.alpha(FillModifier.INSTANCE, 1.0F);
            MeasurePolicy measurePolicy = ColumnHelpers.columnMeasurePolicy(Preconditions3.alignmentStart, LayoutArrangement.Top, composerImpl, 0);
            // The composite key hash is captured before the node starts, so it can be written into
            // the node.
            int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalScope localScope = composerImpl.currentCompositionLocalScope();
            Modifier materialized = ListUtils3.materialize(composerImpl, modifier);
            ComposeRoot.rootNode.getClass();
            NodeFactory factory = ComposeKeys.constructor;
            composerImpl.startReusableNode();
            // On first insertion a new node is created from the factory; on recomposition the
            // existing node is reused, and only its properties are updated below.
            if (composerImpl.inserting) {
               composerImpl.createNode(factory);
            } else {
               composerImpl.useNode();
            }

            // The setters write the measure policy, the composition locals, the key hash, the
            // initializer and the modifier into the current node.
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, measurePolicy);
            LineFactory.set(composerImpl, ComposeKeys.setLocalScope, localScope);
            LineFactory.setInt(composerImpl, keyHash, ComposeKeys.setKeyHash);
            LineFactory.init(composerImpl, ComposeKeys.initializer);
            LineFactory.set(composerImpl, ComposeKeys.setModifier, materialized);
            FileConfig fileConfig = ((PhotoSourceType)this.sources.get(position)).fileConfig;
            // A source without its own file config falls back to the first default constant of
            // FileConfig.
            if (fileConfig == null) {
               fileConfig = FileConfig.Unsplash;
            }

            String searchQuery = this.$searchQuery;
            boolean blankQuery = StringChecks.isBlank(searchQuery);
            PhotoPickerStyle style = this.$style;
            FileSource colors = this.$colors;
            PhotoShape shape = this.$shape;
            // A blank query shows a header chosen by the config; a non-blank query opens an empty
            // group under a different key, so that exactly one group is always open for the end
            // call below.
            if (blankQuery) {
               composerImpl.startReplaceableGroup(-329634576);
               int configOrdinal = fileConfig.ordinal();
               switch (configOrdinal) {
                  // Config ordinal 0 shows the stock photo image, with a refresh lambda rebuilt
                  // only when refreshCallback or shape changes.
                  case 0:
                     composerImpl.startReplaceableGroup(-564812246);
                     FileSource source = colors;
                     if (source == null) {
                        source = new FileSource();
                     }

                     Session3 session = shape.session;
                     Callback refreshCallback = this.$refreshCallback;
                     boolean refreshChanged = composerImpl.changedInstance(refreshCallback) | composerImpl.changed(shape);
                     Object refreshLambda = composerImpl.nextSlot();
                     if (refreshChanged || refreshLambda == empty) {
                        refreshLambda = new ResumableLambda(refreshCallback, shape, 3);
                        composerImpl.updateValue(refreshLambda);
                     }

                     PurchaseComposables.StockPhotoImage(source, session, (Callback)refreshLambda, null, null, composerImpl, 0);
                     composerImpl.end(false);
                     break;
                  // Config ordinal 1 shows a screen for the style's screen state, with a search
                  // lambda rebuilt only when searchCallback or style changes.
                  case 1:
                     composerImpl.startReplaceableGroup(-564820826);
                     ScreenState screenState = style.screenState;
                     Callback searchCallback = this.$searchCallback;
                     boolean searchChanged = composerImpl.changedInstance(searchCallback) | composerImpl.changed(style);
                     Object searchLambda = composerImpl.nextSlot();
                     if (searchChanged || searchLambda == empty) {
                        searchLambda = new SearchCallback(0, searchCallback, style);
                        composerImpl.updateValue(searchLambda);
                     }

                     ListUtils3.renderScreen(screenState, (Callback)searchLambda, null, null, composerImpl, 0);
                     composerImpl.end(false);
                     break;
                  default:
                     // Any other config ordinal throws.
                     throw ComposeErrors.noBranchMatched(composerImpl, -564822702, false);
               }
            } else {
               composerImpl.startReplaceableGroup(-357751762);
            }

            // Closes whichever group was opened at the blank-query branch.
            composerImpl.end(false);
            FileSource stockSource = colors;
            if (stockSource == null) {
               stockSource = new FileSource();
            }

            File stockDir = this.$stockPhotoCacheDir;
            if (stockDir == null) {
               stockDir = new File(cacheDir, "stockphotos");
            }

            float scale = density.getScale();
            PhotoPickerStyle pickerStyle = style;
            // While a query is typed, the tab receives copies of style and shape made by
            // copy$default instead of the originals.
            if (!blankQuery) {
               pickerStyle = PhotoPickerStyle.copy$default(style, null, null, null, false, null, null, 61);
            }

            PhotoShape pickerShape = shape;
            if (!blankQuery) {
               pickerShape = PhotoShape.copy$default(shape, null, null, null, null, 14);
            }

            // Weight 1.0 with the fill flag set gives the tab the remaining height of the column.
            FloatFlagElement weight = new FloatFlagElement(1.0F, true);
            Callback textCallback = this.$text;
            boolean textChanged = composerImpl.changedInstance(textCallback);
            Object pageLoader = composerImpl.nextSlot();
            // The page loader depends only on textCallback, so it survives recompositions until
            // that callback changes.
            if (textChanged || pageLoader == empty) {
               pageLoader = new StockPageLoader(textCallback, 0);
               composerImpl.updateValue(pageLoader);
            }

            SuspendFunction2 loader = (SuspendFunction2)pageLoader;
            PhotoPickerStyle defaultStyle = PhotoPickerStyle.DEFAULT;
            StockPhotosKt.showStockTab(stockSource, fileConfig, stockDir, loader, weight, searchQuery, scale, pickerStyle, pickerShape, composerImpl, 16777216);
            // Closes the reusable node started above, then the replaceable group opened for
            // ordinals 3 and 4.
            composerImpl.end(true);
            composerImpl.end(false);
            break;
         case 5:
            composerImpl.startReplaceableGroup(-59452841);
            // The logo screen is given a "logo" subdirectory of the cache directory, built anew on
            // each composition.
            ServiceLocator2.showLogoScreen(viewModel, new File(cacheDir, "logo"), this.$stockQueryCallback, density, title, this.$size, composerImpl, 0);
            composerImpl.end(false);
            break;
         default:
            throw ComposeErrors.noBranchMatched(composerImpl, -59549051, false);
      }

      return Unit.INSTANCE;
   }
}
