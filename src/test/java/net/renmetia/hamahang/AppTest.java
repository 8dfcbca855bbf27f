/*
 * Drives MainActivity under Robolectric against a local GenreServer on port 8080, checking genre
 * paging, error toasts, opening a genre and the favorites tabs read from Hawk. Network replies
 * come back through the main looper, so the helpers idle it until a condition holds. Other helpers
 * switch pager pages and find fragments by the f-plus-position tags that FragmentStateAdapter
 * gives them.
 */
package net.renmetia.hamahang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.renmetia.hamahang.entity.Poster;
import net.renmetia.hamahang.ui.activities.GenreActivity;
import net.renmetia.hamahang.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.GenreServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Created fresh for each test, since JUnit makes a new instance per test method.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // failedCallToastsErrorServer restarts the server on the same port and reassigns this
        // field, so the after-method stops the new server.
        server = GenreServer.start(8080);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Runs the main looper in 50 ms steps until done holds or 10 seconds of wall time pass, then
     * fails the test if done still does not hold.
     */
    private static void idleUntil(BooleanSupplier done) {
        final long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(RecyclerView list) {
        // Runs one looper step first so pending layout finishes. Only attached child views are
        // read, so this returns the rows on screen, not every adapter item.
        idleUntil(() -> true);
        final List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static String titles(TabLayout tabs) {
        return tabs.getTabAt(0).getText() + " | " + tabs.getTabAt(1).getText();
    }

    private static void store(Poster... posters) {
        Hawk.put("my_list", new ArrayList<>(List.of(posters)));
    }

    private RecyclerView genres() {
        // setup creates, starts and resumes the activity and makes it visible; 10 items means the
        // first page has arrived.
        final RecyclerView list = main.setup().get().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        return list;
    }

    private Fragment favorites() {
        ((ViewPager2) main.setup().get().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idleUntil(() -> true);
        // FragmentStateAdapter tags page fragments f plus item id, and item ids equal positions
        // here.
        return main.get().getSupportFragmentManager().findFragmentByTag("f1");
    }

    private static RecyclerView grid(Fragment tabs, int position) {
        ((ViewPager2) tabs.requireView().findViewById(R.id.viewPager)).setCurrentItem(position, false);
        idleUntil(() -> true);
        return tabs.getChildFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void startShowsTabsAndFirstGenres() {
        final var shown = texts(genres());
        final var tabs = titles(main.get().findViewById(R.id.tabLayout));
        assertEquals("Genres | Favorites", tabs);
        assertEquals("Action", shown.get(0));
        System.out.println("MainActivity, tabs " + tabs + ", genres shown: " + shown);
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilAnEmptyOne() {
        final var list = genres();
        final var adapter = list.getAdapter();
        // Reaching the end adds the spinner row: 10 genres plus 1.
        list.scrollBy(0, 10_000);
        assertEquals(11, adapter.getItemCount());
        // Backing up first makes the next scroll really move the list, so onScrolled runs again.
        // Page 2 brings 5 more genres, 15 in all.
        list.scrollBy(0, -100);
        list.scrollBy(0, 10_000);
        idleUntil(() -> adapter.getItemCount() == 15);
        list.scrollBy(0, 10_000);
        // At the end again, 15 plus the spinner gives 16. Page 3 comes back empty and the spinner
        // goes, and the last scroll loads nothing more.
        assertEquals(16, adapter.getItemCount());
        idleUntil(() -> adapter.getItemCount() == 15);
        list.scrollBy(0, -100);
        list.scrollBy(0, 10_000);
        assertEquals(15, adapter.getItemCount());
    }

    @Test
    public void failedCallToastsErrorServer() throws Exception {
        final var list = genres();
        // With the server down, the page request fails and an error_server toast is expected;
        // after the restart, a retry must still load page 2.
        server.stop(0);
        list.scrollBy(0, 10_000);
        idleUntil(() -> main.get().getString(R.string.error_server).equals(ShadowToast.getTextOfLatestToast()));
        startServer();
        list.scrollBy(0, -100);
        list.scrollBy(0, 10_000);
        idleUntil(() -> list.getAdapter().getItemCount() == 15);
    }

    @Test
    public void tappingAGenreOpensItInGenreActivity() {
        // Row 1 of page 1 is Adventure. Robolectric records the started intent instead of
        // launching it.
        genres().getChildAt(1).performClick();
        final var intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(GenreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Adventure", Robolectric.buildActivity(GenreActivity.class, intent).setup().get().getTitle());
    }

    @Test
    public void favoritesTabsShowOnlyTheirType() {
        // The poster with a null type must show in neither tab.
        store(new Poster(1, "Dune", "movie"), new Poster(2, "Dark", "serie"), new Poster(3, "Untyped", null));
        final var tabs = favorites();
        assertEquals("Movies | Series", titles(tabs.requireView().findViewById(R.id.tabLayout)));
        assertEquals(List.of("Dune"), texts(grid(tabs, 0)));
        assertEquals(List.of("Dark"), texts(grid(tabs, 1)));
    }

    @Test
    public void favoritesReloadOnRefreshAndOnResume() throws Exception {
        final var movies = grid(favorites(), 0);
        assertEquals(List.of(), texts(movies));
        store(new Poster(1, "Dune", "movie"));
        // Reads SwipeRefreshLayout's private listener by reflection to fire a refresh without a
        // swipe gesture; the grid's parent is taken to be that layout.
        final var listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(movies.getParent())).onRefresh();
        assertEquals(List.of("Dune"), texts(movies));
        store(new Poster(1, "Dune", "movie"), new Poster(4, "Heat", "movie"));
        // Pausing and resuming the activity must reload the list from Hawk.
        main.pause().resume();
        assertEquals(List.of("Dune", "Heat"), texts(movies));
    }
}
