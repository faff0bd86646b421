/*
 * Handles a callback in one of two ways, chosen by the constructor that built the object: the
 * two-argument form sets kind 0, which only casts its argument, and the list-only form sets kind
 * 1, which passes the stored cue list to a CueListener.
 */
package unnamed;

import java.util.List;

public final class CueDispatcher implements CueHandler {

    public final int kind;

    public final List cues;

    public CueDispatcher(CueSource source, List cues) {
        kind = 0;
        this.cues = cues;
    }

    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 0: {
                // Only checks the listener type
                o9 listener = (o9) o;
                return;
            }
            default: {
                List cues = this.cues;
                ((CueListener) o).onCues(cues);
                return;
            }
        }
    }

    public CueDispatcher(List cues) {
        kind = 1;
        this.cues = cues;
    }
}
