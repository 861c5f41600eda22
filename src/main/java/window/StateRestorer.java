/*
 * Keeps named RestorableValue objects and saves their states to a Bundle as one map under a fixed
 * key. restoreState loads that map, and register gives a stored state to a value when it is
 * registered. A value only receives its state if restoreState runs before register is called for
 * that value's key.
 */
package window;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import state.RestorableValue;

public class StateRestorer {
    /**
     * States read from the last restored bundle, looked up only in register.
     */
    private HashMap restoredStates = new HashMap(10);
    private HashMap registeredValues = new HashMap(10);

    public void saveState(Bundle outState) {
        HashMap observables = new HashMap();

        for (Object obj : registeredValues.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;

            Object value = ((RestorableValue) entry.getValue()).getState();

            // Each state must be Serializable for the map to survive in the Bundle.
            observables.put((String) entry.getKey(), value);
        }

        outState.putSerializable("StateRestorer.STATE_KEY", observables);
    }

    public void register(String key, RestorableValue observable) {
        // Registering an existing key replaces the earlier value, so only the newer value is
        // saved.
        registeredValues.put(key, observable);

        if (restoredStates.containsKey(key)) {
            observable.setValue(restoredStates.get(key));
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey("StateRestorer.STATE_KEY")) {
            return;
        }

        // Replaces any earlier restored map. A null bundle, or one saved without this key, keeps
        // the current one.
        restoredStates = (HashMap) savedInstanceState.getSerializable("StateRestorer.STATE_KEY");
    }

}
