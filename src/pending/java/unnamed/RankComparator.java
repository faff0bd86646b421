/*
 * Comparator that orders items by integer ranks looked up by id in a map it shares with its
 * creator. sortKind picks the item shape: 0 is a Pair whose second element is an EditorObject, 1
 * and 3 are EditorObject, 2 is VideoClip keyed by its media id, and any other value is BorderSpec.
 * Ids missing from the map rank as Integer.MAX_VALUE in every kind except 2, where they rank as 0.
 * The two ranks are then compared with compareValues.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class RankComparator implements Comparator {
    /**
     * The constructor stores this reference without copying it, so later changes to the map affect
     * later comparisons.
     */
    public final LinkedHashMap rankings;
    public final int sortKind;

    public RankComparator(LinkedHashMap rankings, int sortKind) {
        this.sortKind = sortKind;
        this.rankings = rankings;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Rank used for a missing id in kinds 0, 1 and the default.
        int fallback = Integer.MAX_VALUE;
        switch (this.sortKind) {
            case 0:
                {
                    // Both arguments must be Pairs holding an EditorObject as second, or the casts
                    // throw.
                    Integer rank = (Integer) this.rankings.get(((EditorObject) ((Pair) obj).second).objectId);
                    // An unranked item gets Integer.MAX_VALUE, so two unranked items compare equal
                    // and unranked items tie with any item ranked MAX_VALUE.
                    Integer rank1 = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                    Integer rank2 = (Integer) this.rankings.get(((EditorObject) ((Pair) obj2).second).objectId);
                    return OutcomeKt.compareValues(rank1, rank2 != null ? rank2.intValue() : fallback);
                }
            case 1:
                {
                    Integer rank = (Integer) this.rankings.get(((EditorObject) obj).objectId);
                    Integer rank1 = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                    Integer rank2 = (Integer) this.rankings.get(((EditorObject) obj2).objectId);
                    return OutcomeKt.compareValues(rank1, rank2 != null ? rank2.intValue() : fallback);
                }
            case 2:
                {
                    Integer rank = (Integer) this.rankings.get(((VideoClip) obj).media.id);
                    // Here a missing id counts as 0, so an unranked clip ties with a clip ranked 0
                    // and sorts with the lowest ranks instead of the highest.
                    Integer rank1 = rank != null ? rank.intValue() : 0;
                    Integer rank2 = (Integer) this.rankings.get(((VideoClip) obj2).media.id);
                    return OutcomeKt.compareValues(rank1, rank2 != null ? rank2.intValue() : 0);
                }
            case 3:
                {
                    // Same fallback as kind 1, but the boxed Integer is kept rather than unboxed.
                    Integer maxRank = Integer.MAX_VALUE;
                    Integer rank = (Integer) this.rankings.get(((EditorObject) obj).objectId);
                    Integer rank1 = rank == null ? maxRank : rank;
                    Integer rank2 = (Integer) this.rankings.get(((EditorObject) obj2).objectId);
                    return OutcomeKt.compareValues(rank1, rank2 != null ? rank2 : maxRank);
                }
            default:
                {
                    // Any sortKind other than 0 to 3 lands here and expects BorderSpec items keyed
                    // by id.
                    Integer rank = (Integer) this.rankings.get(((BorderSpec) obj).id);
                    Integer rank1 = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                    Integer rank2 = (Integer) this.rankings.get(((BorderSpec) obj2).id);
                    return OutcomeKt.compareValues(rank1, rank2 != null ? rank2.intValue() : fallback);
                }
        }
    }
}
