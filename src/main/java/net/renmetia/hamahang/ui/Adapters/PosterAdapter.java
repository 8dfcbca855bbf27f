/*
 * Shows posters as one-line title rows inflated through the given activity's inflater.
 */
package net.renmetia.hamahang.ui.Adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renmetia.hamahang.entity.Poster;

public class PosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Poster> posters;
    private final Activity activity;

    /**
     * Keeps the caller's list itself, so the caller's changes show after a notify call, and clear
     * also empties the caller's list.
     */
    public PosterAdapter(List<Poster> posters, Activity activity, boolean favorites) {
        this.posters = posters;
        this.activity = activity;
    }

    public void clear() {
        posters.clear();
        // Every row is redrawn, since the whole list is gone.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(activity.getLayoutInflater()
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(posters.get(position).getTitle());
    }
}
