/*
 * Feeds a ViewPager2 pager from a FragmentListStore. The page count and each page fragment are
 * read from the store on every call. An observer registered at construction tells the pager to
 * rebind whenever the store reports a change.
 */
package app.wallpaper;

import adapter.FragmentListStore;

import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Adapts a FragmentListStore to the pager; the item count and the fragments come straight from that
 * adapter.
 */
public final class FragmentPagerWrapper extends FragmentStateAdapter {
    private final FragmentListStore fragmentStore;
    private final DataSetObserver observer;

    public final FragmentListStore getFragmentStore() {
        return this.fragmentStore;
    }

    @Override
    public int getItemCount() {
        return this.fragmentStore.getCount();
    }

    @Override
    public Fragment createFragment(int index) {
        Object obj = this.fragmentStore.getItem(index);
        // A store item that is not a Fragment fails here with a ClassCastException.
        return (Fragment)obj;
    }

    public FragmentPagerWrapper(Fragment fm, FragmentListStore adapter) {
        // FragmentStateAdapter ties the pages to this host fragment's child fragment manager and
        // lifecycle.
        super(fm);
        this.fragmentStore = adapter;
        this.observer = (DataSetObserver)(new DataSetObserver() {
            @Override
            public void onChanged() {
                FragmentPagerWrapper.this.notifyDataSetChanged();
            }
        });
        adapter.registerObserver(this.observer);
    }
}
