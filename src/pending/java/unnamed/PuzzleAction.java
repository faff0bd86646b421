/*
 * Callback that applies a choice made in an editor dialog, chosen by kind. Kind 0 applies the
 * chosen TextMode with empty text, and kind 1 applies the entered text in Star mode. Any other
 * kind, including the 2 set by the first constructor, adds a puzzle item built from layout params.
 * Every path hides the dialog, calls setupPanelState with the three captured states and returns
 * Unit.
 */
package unnamed;

import java.util.ArrayList;

public final class PuzzleAction implements Function1 {
   public final int kind;
   public final ItemPickerState screen;
   public final PuzzleViewModel viewModel;
   public final MutableState2 onSuccess;
   public final MutableState2 onError;
   public final MutableState2 onDone;

   public PuzzleAction(PuzzleViewModel viewModel, ItemPickerState screen, MutableState2 onSuccess, MutableState2 onError, MutableState2 onDone) {
      this.kind = 2;
      this.viewModel = viewModel;
      this.screen = screen;
      this.onSuccess = onSuccess;
      this.onError = onError;
      this.onDone = onDone;
   }

   public PuzzleAction(ItemPickerState screen, PuzzleViewModel viewModel, MutableState2 onSuccess, MutableState2 onError, MutableState2 onDone, int kind) {
      this.kind = kind;
      this.screen = screen;
      this.viewModel = viewModel;
      this.onSuccess = onSuccess;
      this.onError = onError;
      this.onDone = onDone;
   }

   public Object invoke(Object value) {
      int kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            PuzzleLayoutParams params = (PuzzleLayoutParams)value;
            // getClass makes a null argument fail with a NullPointerException before anything
            // changes; the other kinds do the same.
            params.getClass();
            PuzzleViewModel viewModel = this.viewModel;
            viewModel.dialogState.setValue(Boolean.FALSE);

            ItemPickerState screen = this.screen;
            CanvasSize canvasSize = screen.currentCanvas().size;
            // The puzzle is a square whose side is 80% of the canvas's shorter side. A 1000 by 600
            // canvas gives 600 × 0.8 = 480.
            float side = Math.min(canvasSize.width, canvasSize.height) * 0.8F;
            int rows = params.rows;
            int pieceCount = params.pieceCount;
            int columns = params.columns;
            // One blank piece state is added per piece, so pieces.size() equals pieceCount. A
            // count of 0 gives an empty list, and a negative count makes the ArrayList constructor
            // throw.
            ArrayList pieces = new ArrayList(pieceCount);

            for (int index = 0; index < pieceCount; ++index) {
               pieces.add(new ButtonState(null, null, null, 0.0F, 0.0F, 255));
            }

            EditorObject item = new EditorObject(null, LayerType.Puzzle, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, null, 0.0F, false, false, null, 0.0F, false, null, null, 0L, 0L, null, null, null, null, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 0, rows, columns, pieceCount, pieces, -3, -1, -1, 517119);
            // The item is placed at the square size computed above, and not at the canvas size.
            screen.addItemAt(item, new CanvasSize(side, side), null, -1);
            EditorScreenKt.setupPanelState(this.onSuccess, this.onError, this.onDone);
            return Unit.INSTANCE;
         }

         String text = (String)value;
         text.getClass();
         ComposeHelpers.drawLineStyle(this.screen, TextMode.Star, text);
         this.viewModel.setDialogVisible(false);
      } else {
         TextMode mode = (TextMode)value;
         mode.getClass();
         ComposeHelpers.drawLineStyle(this.screen, mode, "");
         this.viewModel.setDialogVisible(false);
      }

      EditorScreenKt.setupPanelState(this.onSuccess, this.onError, this.onDone);
      return Unit.INSTANCE;
   }
}
