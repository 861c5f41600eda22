/*
 * Base for view-binding fragments. It forwards each lifecycle callback to a
 * LifecycleEventDispatcher and saves and restores state through a StateRestorer and the window
 * helper. It can also inflate option menus from resource ids a subclass supplies. onCreateView
 * builds the FragmentHelper and the binding, and onViewCreated then restores state and calls the
 * subclass's initViews. Subclasses provide the two abstract hooks and may override getMenuResIds.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import contract.FragmentContract;
import dispatch.DefaultLifecycleEventDispatcher;
import dispatch.LifecycleEventDispatcher;
import events.LifecycleEvent;
import lifecycle.LifecycleWatcher;
import menu.MenuHandler;
import window.StateRestorer;
import state.ViewState;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements FragmentContract {

    /**
     * Tracks the view's creation stages; onCreate, onViewCreated and onActivityCreated each report
     * their stage to it.
     */
    private final ViewState stateHelper = new ViewState();
    private boolean attached;
    private StateRestorer saveStateHelper = new StateRestorer();
    private LifecycleWatcher lifecycleObserver;
    /**
     * Receives each lifecycle event; onCreate also hands it to the LifecycleWatcher.
     */
    private LifecycleEventDispatcher lifecycleEvents = new DefaultLifecycleEventDispatcher();
    private MenuHandler menuHandler;
    protected FragmentHelper fragmentDelegate;
    protected ViewBinding binding;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A handled item id stops the event here; otherwise the default Fragment handling runs.
        if (menuHandler != null && menuHandler.handle(item.getItemId())) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleEvents.dispatch(LifecycleEvent.ON_PAUSE);
    }

    /**
     * Null skips both menu inflation in onCreateOptionsMenu and the setHasOptionsMenu(true) call in onCreateView.
     */
    protected int[] getMenuResIds() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleEvents.dispatch(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Workaround for bug 19917
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);

        // Dispatched after super, so listeners see the event once the framework has written its
        // own state to the bundle.
        lifecycleEvents.dispatch(LifecycleEvent.ON_SAVE_STATE_INSTANCE);

        saveStateHelper.saveState(outState);

        // fragmentDelegate is created only in onCreateView, so it may be null here; window state is then
        // skipped.
        if (fragmentDelegate != null) {
            fragmentDelegate.getWindowHelper().saveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleEvents.dispatch(LifecycleEvent.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleEvents.dispatch(LifecycleEvent.ON_STOP);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state is restored before stateHelper and initViews run, so subclass setup sees the
        // restored values; a null bundle means a first creation.
        saveStateHelper.restoreState(savedInstanceState);

        stateHelper.onViewCreated();
        initViews(stateHelper, savedInstanceState);

        // No null check, unlike onSaveInstanceState: onCreateView must already have created fragmentDelegate.
        fragmentDelegate.getWindowHelper().restoreState(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attached = true;
        stateHelper.onActivityCreated();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the manager that FragmentHelper looks up, so this needs onCreateView to
        // have run first.
        fragmentDelegate.getActivityResultManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The watcher is built on the dispatcher before the first event, so it exists when
        // ON_CREATE is sent.
        lifecycleObserver = new LifecycleWatcher(lifecycleEvents);
        lifecycleEvents.dispatch(LifecycleEvent.ON_CREATE);

        // True only on a first creation; a recreated fragment gets a non-null saved bundle.
        stateHelper.onCreate(savedInstanceState == null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        int[] menuResIds = getMenuResIds();
        if (menuResIds != null) {
            // Each id is inflated into the same menu in array order, so the items of later
            // resources come after those of earlier ones.
            for (int menuId : menuResIds) {
                inflater.inflate(menuId, menu);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new helper is built on every onCreateView call, then restored from the saved bundle.
        fragmentDelegate = new FragmentHelper(this);
        fragmentDelegate.restoreState(savedInstanceState);

        if (getMenuResIds() != null) {
            setHasOptionsMenu(true);
        }

        binding = createBinding(inflater);
        // A subclass that returns a null binding gets no view, and then onViewCreated is not
        // called.
        return binding != null ? binding.getRoot() : null;
    }

    protected abstract ViewBinding createBinding(LayoutInflater inflater);

    /**
     * Called from onViewCreated after saved state is restored and before the window helper
     * restores its own state.
     */
    protected abstract void initViews(ViewState stateHelper, Bundle savedInstanceState);
}
