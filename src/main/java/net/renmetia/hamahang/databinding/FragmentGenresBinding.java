/*
 * Inflates the genres layout, whose root is itself the RecyclerView, so recyclerView and getRoot
 * are the same view.
 */
package net.renmetia.hamahang.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.renmetia.hamahang.R;

public final class FragmentGenresBinding {
    public final RecyclerView recyclerView;

    private FragmentGenresBinding(RecyclerView root) {
        recyclerView = root;
    }

    /**
     * With attachToParent true, inflate returns the parent rather than the RecyclerView, so the
     * cast needs false.
     */
    public static FragmentGenresBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentGenresBinding((RecyclerView) inflater.inflate(R.layout.fragment_genres, parent, attachToParent));
    }

    public RecyclerView getRoot() {
        return recyclerView;
    }
}
