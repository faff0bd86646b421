/*
 * Lets DiffUtil compare two TemplateData lists. Entries with equal image paths count as the same
 * item, and such a pair counts as unchanged when their content ids are also equal. Both lists are
 * only read by position, so they must not contain null entries.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.grid.core.network.data.TemplateData;

import java.util.ArrayList;
import java.util.Objects;

/**
 * [TemplateDiffCallback]
 * checks difference between the currently displayed template items
 * and the new items.
 */
public final class TemplateDiffCallback extends DiffUtil.Callback {
    private final ArrayList<TemplateData> oldList;
    private final ArrayList<TemplateData> newList;

    public TemplateDiffCallback(ArrayList<TemplateData> oldList, ArrayList<TemplateData> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals treats two null paths as equal, so items without a path all match each
        // other.
        return Objects.equals(oldList.get(oldItemPosition).getImagePath(), newList.get(newItemPosition).getImagePath());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        return Objects.equals(oldList.get(oldItemPosition).getContentId(), newList.get(newItemPosition).getContentId());
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload from DiffUtil.Callback is null, so a changed row is rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
