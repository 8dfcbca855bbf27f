/*
 * Hosts a two-page pager with favorites of type "movie" and "serie", whose tabs are labelled with
 * the movies and series strings. onViewCreated sets the pager adapter first and then attaches the
 * TabLayoutMediator, which needs an adapter in place to build its tabs. Swiping between pages is
 * turned off, so the tabs are the only way to switch.
 */
package net.renmetia.hamahang.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import net.renmetia.hamahang.R;
import net.renmetia.hamahang.databinding.FragmentTabsBinding;
import net.renmetia.hamahang.ui.Adapters.MainPagerAdapter;

public class TabsFragment extends Fragment {
    private FragmentTabsBinding binding;

    private void setupTabs() {
        // Titles are indexed by page position, so their order must match the order of the
        // fragments added in setupViewPager.
        final List<Integer> titles = new ArrayList<>();
        titles.add(R.string.movies);
        titles.add(R.string.series);
        var tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // With two pages, position is 0 or 1, and it picks the movies or series title.
                tab.setText(getString(titles.get(position)));
            }
        });
        tabLayoutMediator.attach();
    }

    private void setupViewPager() {
        var adapter = new MainPagerAdapter(getChildFragmentManager(), getLifecycle());
        // These type strings must equal the stored Poster.getType values, because
        // FavoritesFragment keeps only exact matches.
        adapter.addFragment(FavoritesFragment.newInstance("movie"));
        adapter.addFragment(FavoritesFragment.newInstance("serie"));
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(adapter);
    }

    public static TabsFragment newInstance() {
        return new TabsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTabsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
        setupTabs();
    }
}
