package app.wallpaper;

import adapter.ItemAdapter;

import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;

import pager.BasePagerAdapter;

/**
 * Adapts an ItemAdapter to the pager; the item count and the fragments come straight from that
 * adapter.
 */
public final class FragmentPagerWrapper extends BasePagerAdapter {
    private final ItemAdapter adapter;
    private final DataSetObserver observer;

    public final ItemAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public int getItemCount() {
        return this.adapter.getCount();
    }

    @Override
    public Fragment createFragment(int index) {
        Object obj = this.adapter.getItem(index);
        // Every adapter item must be a Fragment, otherwise this cast throws ClassCastException.
        return (Fragment)obj;
    }

    public FragmentPagerWrapper(Fragment fm, ItemAdapter adapter) {
        super(fm);
        this.adapter = adapter;
        // Forwards the adapter's change notifications so the pager refreshes whenever the
        // underlying data changes.
        this.observer = (DataSetObserver)(new DataSetObserver() {
            @Override
            public void onChanged() {
                FragmentPagerWrapper.this.notifyDataSetChanged();
            }
        });
        // The adapter keeps a reference to this wrapper through the observer for as long as it is
        // registered.
        adapter.registerObserver(this.observer);
    }
}
