/*
 * Checks that StateRestorer saves registered values into a Bundle and hands the saved state to a
 * value registered after restore.
 */
package window;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import state.RestorableValue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateRestorerTest {
    /**
     * getState gives what is saved and setValue takes what is restored.
     */
    static class Value implements RestorableValue {
        Object value;
        Value(Object value) { this.value = value; }
        public Object getState() { return value; }
        public void setValue(Object value) { this.value = value; }
    }

    @Test
    public void savedValueComesBackAndABundleWithoutItsKeyChangesNothing() {
        StateRestorer before = new StateRestorer();
        before.register("page", new Value("3/20"));
        Bundle saved = new Bundle();
        before.saveState(saved);

        StateRestorer after = new StateRestorer();
        after.restoreState(saved);
        // A bundle without the page key leaves the state restored from the first bundle in place.
        after.restoreState(new Bundle());
        Value value = new Value(null);
        // Registering after restore delivers the pending state at once, so the value becomes 3/20.
        after.register("page", value);
        assertEquals("3/20", value.value);
    }
}
