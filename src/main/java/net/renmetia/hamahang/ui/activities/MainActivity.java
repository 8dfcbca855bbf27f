/*
 * Builds the main screen: a ViewPager2 with the genre list on page 0 and the tabs fragment on page
 * 1, linked to a TabLayout labeled from the genres and favorites strings.
 */
package net.renmetia.hamahang.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import net.renmetia.hamahang.R;
import net.renmetia.hamahang.fragments.GenresFragment;
import net.renmetia.hamahang.fragments.TabsFragment;
import net.renmetia.hamahang.ui.Adapters.MainPagerAdapter;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final ViewPager2 viewPager = findViewById(R.id.viewPager);
        final var adapter = new MainPagerAdapter(getSupportFragmentManager(), getLifecycle());
        // This order sets page positions, which the tests use as the fragment tags f0 and f1.
        adapter.addFragment(GenresFragment.newInstance());
        adapter.addFragment(TabsFragment.newInstance());
        viewPager.setAdapter(adapter);
        // Holds one title per page, indexed by page position, so keep it in step with the
        // fragments added above.
        final int[] titles = {R.string.genres, R.string.favorites};
        new TabLayoutMediator(findViewById(R.id.tabLayout), viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
