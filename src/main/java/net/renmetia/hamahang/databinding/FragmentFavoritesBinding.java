/*
 * Inflates the favorites layout and exposes its SwipeRefreshLayout root and the RecyclerView found
 * inside it by id.
 */
package net.renmetia.hamahang.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.renmetia.hamahang.R;

public final class FragmentFavoritesBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private FragmentFavoritesBinding(SwipeRefreshLayout root) {
        refreshLayout = root;
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * The layout root must be a SwipeRefreshLayout, and attachToParent must be false: when it is
     * true, inflate returns the parent instead, and the cast fails.
     */
    public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentFavoritesBinding((SwipeRefreshLayout) inflater.inflate(R.layout.fragment_favorites, parent, attachToParent));
    }

    public SwipeRefreshLayout getRoot() {
        return refreshLayout;
    }
}
