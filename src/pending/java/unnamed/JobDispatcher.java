/*
 * Composable callback that forwards its eleven captured screen inputs to one of two
 * NavGraphBuilderHelper entry points, chosen by variant. It passes the composer along with a
 * packed flag value. The changed argument is unboxed but its value is not used, and both branches
 * return Unit.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class JobDispatcher implements Function2 {
   public final int variant;
   public final Function0 bodyText;
   public final Function0 descriptionText;
   public final FlowCollectable flow;
   public final Function1 onConfirm;
   public final File file;
   public final ComposableLambda2 headerSlot;
   public final DatabaseHolder databaseHolder;
   public final Tracker tracker;
   public final List projectList;
   public final FileSource prefHandler;
   public final ComposableLambda2 footerSlot;

   public JobDispatcher(Function0 bodyText, Function0 descriptionText, FlowCollectable flow, Function1 onConfirm, File file, ComposableLambda2 headerSlot, DatabaseHolder databaseHolder, Tracker tracker, List projectList, FileSource prefHandler, ComposableLambda2 footerSlot, int flags, int variant) {
      this.variant = variant;
      this.bodyText = bodyText;
      this.descriptionText = descriptionText;
      this.flow = flow;
      this.onConfirm = onConfirm;
      this.file = file;
      this.headerSlot = headerSlot;
      this.databaseHolder = databaseHolder;
      this.tracker = tracker;
      this.projectList = projectList;
      this.prefHandler = prefHandler;
      this.footerSlot = footerSlot;
   }

   /**
    * composerArg must be a Composer and changed must be a Number, or the casts throw
    * ClassCastException.
    */
   public final Object invoke(Object composerArg, Object changed) {
      int kind = this.variant;
      // Any nonzero variant takes the secondary path with flags derived from 1 through
      // ComposeUtilKt.interleaveBits. Variant 0 takes the primary path with flags derived from
      // 196663 the same way. Both calls receive the same captured fields in the same order, so a
      // new field must be added to both.
      if (kind != 0) {
         Composer secondaryComposer = (Composer)composerArg;
         ((Number)changed).intValue();
         int secondaryFlags = ComposeUtilKt.interleaveBits(1);
         NavGraphBuilderHelper.runSecondary(this.bodyText, this.descriptionText, this.flow, this.onConfirm, this.file, this.headerSlot, this.databaseHolder, this.tracker, this.projectList, this.prefHandler, this.footerSlot, secondaryComposer, secondaryFlags);
         return Unit.INSTANCE;
      } else {
         Composer primaryComposer = (Composer)composerArg;
         ((Number)changed).intValue();
         int primaryFlags = ComposeUtilKt.interleaveBits(196663);
         NavGraphBuilderHelper.runPrimary(this.bodyText, this.descriptionText, this.flow, this.onConfirm, this.file, this.headerSlot, this.databaseHolder, this.tracker, this.projectList, this.prefHandler, this.footerSlot, primaryComposer, primaryFlags);
         return Unit.INSTANCE;
      }
   }
}
