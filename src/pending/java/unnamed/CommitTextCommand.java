/*
 * Commits text into an editing buffer, replacing the active composition or else the selection, and
 * then moves the cursor relative to the inserted text. Equality and hashing use the text string
 * and the cursor offset.
 */
package unnamed;

public final class CommitTextCommand implements EditCommand {
    public final Editable text;
    public final int newCursorPosition;

    public CommitTextCommand(Editable editable, int i) {
        this.text = editable;
        this.newCursorPosition = i;
    }

    @Override
    public final void applyTo(EditingBuffer targetBuffer) {
        int i;
        // -1 marks that no composition is active, so the selection is replaced instead.
        if (targetBuffer.compositionStart != -1) {
            targetBuffer.replace(targetBuffer.compositionStart, targetBuffer.compositionEnd, this.text.b);
        } else {
            targetBuffer.replace(targetBuffer.selectionStart, targetBuffer.selectionEnd, this.text.b);
        }
        // A collapsed selection supplies the anchor, and a ranged one gives -1.
        int i2 = targetBuffer.selectionStart == targetBuffer.selectionEnd ? targetBuffer.selectionEnd : -1;
        int i3 = this.newCursorPosition;
        if (i3 > 0) {
            // For example, with anchor 5 and text "abc", position 1 gives 5, position 0 gives
            // 5+0-3 = 2, and position -1 gives 1.
            i = (i2 + i3) - 1;
        } else {
            i = (i2 + i3) - this.text.b.length();
        }
        // Clamped to the range 0 through the buffer length, so an anchor of -1 with position 1
        // lands at 0.
        int s = MathUtils.coerceIn(i, 0, ((GapTextBuffer) targetBuffer.buffer).length());
        targetBuffer.setSelection(s, s);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommitTextCommand)) {
            return false;
        }
        String str = this.text.b;
        CommitTextCommand commitTextCommand = (CommitTextCommand) other;
        if (!ObjectChecks.areEqual(str, commitTextCommand.text.b)) {
            return false;
        }
        return this.newCursorPosition == commitTextCommand.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return (this.text.b.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommitTextCommand(text='");
        sb.append(this.text.b);
        sb.append("', newCursorPosition=");
        return TextUtils2.appendIntAndChar(sb, this.newCursorPosition, ')');
    }

    public CommitTextCommand(String str, int i) {
        this(new Editable(str), i);
    }
}
