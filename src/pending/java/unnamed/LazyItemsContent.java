/*
 * Fills a lazy list scope with one entry per element of items. Each entry is keyed and typed by
 * providers built over the same list and drawn through a LazyItemContent that carries the paging
 * callbacks and state holders. After the items, a single loading-more entry may be appended.
 */
package unnamed;

import java.util.List;

public final class LazyItemsContent implements Function1 {
   public final List items;
   public final boolean isLastPage;
   public final Function1 itemContent;
   public final CoroutineScope2 keyFactory;
   public final LegacyStorage storage;
   public final MutableState headerContent;
   public final MutableState footerContent;
   public final IntCounter spanProvider;
   public final MutableState loadingState;
   public final MutableState errorState;
   public final MutableState isLoadingVisible;

   public LazyItemsContent(List items, boolean isLastPage, Function1 itemContent, CoroutineScope2 keyFactory, LegacyStorage storage, MutableState headerContent, MutableState footerContent, IntCounter spanProvider, MutableState loadingState, MutableState errorState, MutableState isLoadingVisible) {
      this.items = items;
      this.isLastPage = isLastPage;
      this.itemContent = itemContent;
      this.keyFactory = keyFactory;
      this.storage = storage;
      this.headerContent = headerContent;
      this.footerContent = footerContent;
      this.spanProvider = spanProvider;
      this.loadingState = loadingState;
      this.errorState = errorState;
      this.isLoadingVisible = isLoadingVisible;
   }

   @Override
   public final Object invoke(Object o) {
      LazyListScope scope = (LazyListScope) o;
      ValueConverter converter = new ValueConverter(0);
      List items = this.items;
      int size = items.size();
      Observer keyProvider = new Observer(converter, items, 3);
      Adapter contentTypeProvider = new Adapter(11, items);
      LazyItemContent content = new LazyItemContent(items, this.itemContent, keyFactory, storage, headerContent, footerContent, spanProvider, loadingState, errorState);
      scope.items(size, keyProvider, contentTypeProvider, null, new LazyItemsRenderer(content, true, -334987442));
      // The loading entry appears only while isLoadingVisible holds true and more pages remain;
      // for example, a visible loader on the last page adds nothing. The cast requires
      // isLoadingVisible to hold a non-null Boolean.
      if ((Boolean) this.isLoadingVisible.getValue() && !this.isLastPage) {
         LazyListScope.addItem(scope, "loading-more", ComposePreviewUtils.defaultSpec, 2);
      }

      return Unit.INSTANCE;
   }
}
