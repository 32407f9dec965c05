/*
 * Shows a RecyclerView list whose items a subclass supplies. onCreateView inflates the layout,
 * runs onInit, builds the adapter from createAdapter, forwards adapter clicks to onItemClick and
 * starts reloadData. reloadData calls getItems on a new thread and posts the result to
 * MyApplication's main-thread Handler. That Runnable hides the progress bar, hands the items to
 * the adapter and calls onDataLoaded.
 */
package generalUtils.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import english.ngu.phap.practivce.R;

import generalUtils.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * A list fragment that loads its items on a worker thread and shows them through the adapter the
 * subclass creates.
 */
public abstract class FgBaseRecyclerLoadBg<T> extends Fragment {
    protected RecyclerView recyclerView;
    protected BaseRecyclerAdapter<T> adapter;
    private View progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_base_recycler, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // onInit runs before createAdapter, so any state the subclass sets there is ready when it
        // builds the adapter.
        onInit();
        adapter = createAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FgBaseRecyclerLoadBg.this.onItemClick(view, position);
            }
        });
        recyclerView.setAdapter(adapter);
        reloadData();
        return view;
    }

    /**
     * Runs once per view, before the adapter is created.
     */
    protected void onInit() {
    }

    public abstract BaseRecyclerAdapter<T> createAdapter();

    /**
     * Runs on a worker thread.
     */
    public abstract ArrayList<T> getItems();

    protected void onItemClick(View view, int position) {
    }

    /**
     * Runs on the UI thread once the loaded items are in the adapter.
     */
    protected void onDataLoaded() {
    }

    public void reloadData() {
        progressBar.setVisibility(View.VISIBLE);
        // Each call starts its own thread, so overlapping reloads each post their items, and the
        // last post to run is what stays shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<T> items = getItems();
                MyApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment's view may be destroyed while getItems runs; the result is
                        // then dropped instead of touching views of a layout that is gone.
                        if (getView() == null) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        adapter.setItems(items, false);
                        onDataLoaded();
                    }
                });
            }
        }).start();
    }
}
