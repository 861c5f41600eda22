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

import contract.FragmentContract;
import dispatch.DefaultLifecycleEventDispatcher;
import dispatch.LifecycleEventDispatcher;
import events.LifecycleEvent;
import lifecycle.LifecycleWatcher;
import menu.MenuHandler;
import window.StateRestorer;
import state.ViewState;

/**
 * Base fragment that dispatches its callbacks as LifecycleEvent values and wires menus, saved
 * state and a subclass-made view binding.
 */
public abstract class BaseFragment<T extends d1.a_2> extends Fragment implements FragmentContract {

    private final ViewState stateHelper = new ViewState();
    private boolean attached;
    private StateRestorer saveStateHelper = new StateRestorer();
    private LifecycleWatcher lifecycleObserver;
    private LifecycleEventDispatcher lifecycleEvents = new DefaultLifecycleEventDispatcher();
    private MenuHandler menuHandler;
    protected FragmentHelper fragmentDelegate;
    protected d1.a_2 binding;

    @Override
    public boolean E0(MenuItem item) {
        // The menu handler gets the item first; the superclass sees it only when the handler is
        // absent or declines.
        if (menuHandler != null && menuHandler.handle(item.getItemId())) {
            return true;
        }
        return super.E0(item);
    }

    @Override
    public void G0() {
        super.G0();
        lifecycleEvents.dispatch(LifecycleEvent.ON_PAUSE);
    }

    /**
     * Null skips both menu inflation in t0 and the z1(true) call in u0.
     */
    protected int[] getMenuResIds() {
        return null;
    }

    @Override
    public void L0() {
        super.L0();
        lifecycleEvents.dispatch(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void M0(Bundle outState) {
        // Workaround for bug 19917
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        // Saving runs in order: superclass, the save event, the restorer, then the window helper.
        super.M0(outState);

        lifecycleEvents.dispatch(LifecycleEvent.ON_SAVE_STATE_INSTANCE);

        saveStateHelper.saveState(outState);

        // fragmentDelegate is created only in u0, so it may be null here; window state is then
        // skipped.
        if (fragmentDelegate != null) {
            fragmentDelegate.getWindowHelper().saveState(outState);
        }
    }

    @Override
    public void N0() {
        super.N0();
        lifecycleEvents.dispatch(LifecycleEvent.ON_START);
    }

    @Override
    public void O0() {
        super.O0();
        lifecycleEvents.dispatch(LifecycleEvent.ON_STOP);
    }

    @Override
    public void P0(View view, Bundle savedInstanceState) {
        super.P0(view, savedInstanceState);
        saveStateHelper.restoreState(savedInstanceState);

        stateHelper.onViewCreated();
        initViews(stateHelper, savedInstanceState);

        // No null check, unlike M0: u0 must already have created fragmentDelegate.
        fragmentDelegate.getWindowHelper().restoreState(savedInstanceState);
    }

    @Override
    public void k0(Bundle savedInstanceState) {
        super.k0(savedInstanceState);
        attached = true;
        stateHelper.onActivityCreated();
    }

    @Override
    public void l0(int requestCode, int resultCode, Intent data) {
        // Does not call super; every result goes to the manager found through the helper.
        fragmentDelegate.getActivityResultManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void q0(Bundle savedInstanceState) {
        super.q0(savedInstanceState);
        lifecycleObserver = new LifecycleWatcher(lifecycleEvents);
        lifecycleEvents.dispatch(LifecycleEvent.ON_CREATE);

        // True only without saved state, meaning a first creation rather than a restore.
        stateHelper.onCreate(savedInstanceState == null);
    }

    @Override
    public void t0(Menu menu, MenuInflater inflater) {
        // Each resource is inflated into the same menu in array order before the superclass call.
        int[] menuResIds = getMenuResIds();
        if (menuResIds != null) {
            for (int menuId : menuResIds) {
                inflater.inflate(menuId, menu);
            }
        }

        super.t0(menu, inflater);
    }

    @Override
    public View u0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new helper is built on every u0 call, then restored from the saved bundle.
        fragmentDelegate = new FragmentHelper(this);
        fragmentDelegate.restoreState(savedInstanceState);

        if (getMenuResIds() != null) {
            z1(true);
        }

        binding = createBinding(inflater);
        // A null binding yields a null root view.
        return binding != null ? binding.getRoot() : null;
    }

    protected abstract d1.a_2 createBinding(LayoutInflater inflater);

    protected abstract void initViews(ViewState stateHelper, Bundle savedInstanceState);
}
