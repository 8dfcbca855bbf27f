/*
 * Inflates the tabs layout and looks up its TabLayout and ViewPager2 by id from the root, which is
 * kept as a plain View so any root type works.
 */
package net.renmetia.hamahang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.renmetia.hamahang.R;

public final class FragmentTabsBinding {
    private final View root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * findViewById returns null for an id missing from the layout, and that null is stored as is.
     */
    private FragmentTabsBinding(View root) {
        this.root = root;
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static FragmentTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentTabsBinding(inflater.inflate(R.layout.fragment_tabs, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
