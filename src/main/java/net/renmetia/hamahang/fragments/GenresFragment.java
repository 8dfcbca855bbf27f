/*
 * Lists genres page by page from the server through Retrofit and opens GenreActivity when a genre
 * is tapped. setupList waits for the RecyclerView's first layout before it creates the adapter and
 * scroll listener. loadGenres starts right away, and its callbacks use that adapter and scroll
 * listener. The PaginationScrollListener calls back onLoadMore, which shows a loading row and, 100
 * ms later, moves page forward and requests it. A successful response replaces the list with that
 * page, and an empty page marks the last one; failures step page back and show a toast.
 */
package net.renmetia.hamahang.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import net.renmetia.hamahang.R;
import net.renmetia.hamahang.Utils.PaginationScrollListener;
import net.renmetia.hamahang.api.ApiManager;
import net.renmetia.hamahang.api.GenreService;
import net.renmetia.hamahang.databinding.FragmentGenresBinding;
import net.renmetia.hamahang.entity.Genre;
import net.renmetia.hamahang.ui.Adapters.GenreAdapter;
import net.renmetia.hamahang.ui.activities.GenreActivity;

public class GenresFragment extends Fragment implements PaginationScrollListener.Callback {
    private GenreAdapter adapter;
    private PaginationScrollListener scrollListener;
    private FragmentGenresBinding binding;

    /**
     * Page number requested next, starting at 1. loadNextPage raises it before the call and
     * showError lowers it on failure, so if page 2 fails, page returns to 1 and the next load asks
     * for 2 again.
     */
    private int page = 1;

    /**
     * Does nothing once the fragment is detached, since requireContext and getString need an
     * attached fragment.
     */
    private void showError(String message) {
        if (isFragmentActive()) {
            Toast.makeText(requireContext(), getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            page--;
            adapter.clear();
            // Ends the loading state that loadNextPage started.
            scrollListener.finishLoading();
        }
    }

    private void loadGenres() {
        // Builds the request for the current page; enqueue runs it asynchronously and on Android
        // delivers the callbacks on the main thread.
        final var call = ApiManager.getInstance().create(GenreService.class).getGenres(page);
        call.enqueue(new Callback<List<Genre>>() {
            @Override
            public void onFailure(Call<List<Genre>> call, Throwable throwable) {
                // The fragment may detach while the request runs; requireActivity then throws, and
                // the catch swallows it.
                try {
                    if (isFragmentActive()) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showError(throwable.getMessage());
                            }
                        });
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(Call<List<Genre>> call, Response<List<Genre>> response) {
                // An HTTP error or a null body is handled like a failure and routed to showError.
                if (!response.isSuccessful() || response.body() == null) {
                    if (isFragmentActive()) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showError(response.message());
                            }
                        });
                    }
                    return;
                }
                // Clearing before adding means the list shows only the newest page instead of
                // appending it to earlier ones.
                adapter.clear();
                adapter.addAll(response.body());
                scrollListener.finishLoading();

                // An empty page tells the scroll listener there is nothing more to fetch.
                if (response.body().size() == 0) {
                    scrollListener.setLastPage();
                }
            }
        });
    }

    private void setupList() {
        // Wait for the first layout so the adapter can be given the list's width.
        final var viewTreeObserver = binding.recyclerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so this setup runs once, not on every later layout
                // pass.
                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final var layoutManager = new LinearLayoutManager(requireContext());
                binding.recyclerView.setLayoutManager(layoutManager);
                scrollListener = new PaginationScrollListener(layoutManager, GenresFragment.this);
                binding.recyclerView.addOnScrollListener(scrollListener);
                adapter = new GenreAdapter();
                adapter.setWidth(binding.recyclerView.getWidth());
                binding.recyclerView.setAdapter(adapter);

                adapter.itemClickListener = (position, item) -> onItemClick(position, item);
            }

            private void onItemClick(int position, Object item) {
                // Only Genre items open the detail screen; other objects are ignored.
                if (item instanceof Genre) {
                    final var intent = new Intent(requireContext(), GenreActivity.class);
                    intent.putExtra("genre", (Genre) item);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * True only while attached with a context; any exception during the check counts as inactive.
     */
    private boolean isFragmentActive() {
        try {
            return getContext() != null && isAdded();
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Raises page before loading; showError undoes the step if the request fails.
     */
    private void loadNextPage() {
        page++;
        scrollListener.startLoading();
        loadGenres();
    }

    public static GenresFragment newInstance() {
        return new GenresFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGenresBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
        loadGenres();
    }

    @Override
    public void onLoadMore() {
        // Shows the loading row at once, then posts the actual request 100 ms later on the main
        // looper.
        adapter.showLoading();
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadNextPage(), 100L);
    }
}
