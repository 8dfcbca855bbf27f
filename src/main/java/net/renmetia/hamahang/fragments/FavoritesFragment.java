/*
 * Shows saved favorite posters of one type in a two-column grid, reading them from Hawk storage
 * under the "my_list" key. The type comes from the "type" argument that newInstance sets, and
 * onViewCreated reads it before the first load so loadFavorites filters correctly. Each load
 * builds a fresh PosterAdapter. Loads happen when the view is created, on every resume and on
 * pull-to-refresh.
 */
package net.renmetia.hamahang.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import net.renmetia.hamahang.databinding.FragmentFavoritesBinding;
import net.renmetia.hamahang.entity.Poster;
import net.renmetia.hamahang.ui.Adapters.PosterAdapter;

public class FavoritesFragment extends Fragment {
    private PosterAdapter adapter;
    private FragmentFavoritesBinding binding;
    private String type = "";

    /**
     * Requires arguments set through newInstance; getArguments() returns null for a fragment
     * created without them, and this line would then throw.
     */
    private void readTypeArgument() {
        type = getArguments().getString("type", "");
    }

    private void showPosters(List<Poster> posters) {
        final var layoutManager = new GridLayoutManager(requireContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PosterAdapter(posters, requireActivity(), true);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Needs an adapter to exist already; onViewCreated loads once before it registers this
     * listener, so clear() has a target.
     */
    private void onRefresh() {
        adapter.clear();
        loadFavorites();
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void loadFavorites() {
        final List<Poster> list = new ArrayList<>();
        try {
            // Saved favorites of every type; keep only the ones of this tab's type.
            final ArrayList<Poster> all = Hawk.get("my_list");
            for (int i = 0; i < all.size(); i++) {
                if (type.equals(all.get(i).getType())) {
                    Log.i("FavoriteChildFragTAG", "loadList: " + i + " - " + all.get(i).getType());
                    list.add(all.get(i));
                }
            }
        } catch (NullPointerException ignored) {
        }
        showPosters(list);
        binding.refreshLayout.setRefreshing(false);
    }

    public static FavoritesFragment newInstance(String type) {
        final FavoritesFragment fragment = new FavoritesFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so favorites changed elsewhere appear; on first show this
        // repeats the load already done in onViewCreated.
        loadFavorites();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readTypeArgument();
        loadFavorites();
        setupRefresh();
    }
}
