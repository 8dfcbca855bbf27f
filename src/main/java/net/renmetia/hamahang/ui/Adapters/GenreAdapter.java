/*
 * Keeps genres in load order and shows them as one-line text rows, with an optional spinner row at
 * the end that the caller adds while a page loads. Item count and view types both follow the
 * loading flag.
 */
package net.renmetia.hamahang.ui.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.renmetia.hamahang.callback.OnItemClickListener;
import net.renmetia.hamahang.entity.Genre;

/**
 * Genre rows, then a loading row from showLoading until clear.
 */
public class GenreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOADING = 1;

    public OnItemClickListener itemClickListener;
    private final List<Genre> genres = new ArrayList<>();
    private boolean loading;
    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * New items go at the old end, before the spinner row: with 10 genres and 5 arriving, rows 10
     * to 14 are reported as inserted.
     */
    public void addAll(List<Genre> items) {
        genres.addAll(items);
        notifyItemRangeInserted(genres.size() - items.size(), items.size());
    }

    public void showLoading() {
        loading = true;
        notifyItemInserted(genres.size());
    }

    /**
     * Removes only the spinner row, not the genres, and does nothing when no spinner is shown.
     */
    public void clear() {
        if (loading) {
            loading = false;
            notifyItemRemoved(genres.size());
        }
    }

    @Override
    public int getItemCount() {
        return genres.size() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last genre is the spinner row.
        return position < genres.size() ? 0 : TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = viewType == TYPE_LOADING ? new ProgressBar(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // Rows take the width given to setWidth, so set it before rows are created.
        view.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The spinner row has nothing to bind.
        if (position < genres.size()) {
            final Genre genre = genres.get(position);
            ((TextView) holder.itemView).setText(genre.getTitle());
            // itemClickListener must be set before a row is tapped; the position passed is the one
            // at bind time.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position, genre));
        }
    }
}
