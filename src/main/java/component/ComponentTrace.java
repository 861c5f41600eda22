package component;

import android.os.Trace;

/**
 * Opens and closes the trace section a component's creation runs in; sections nest.
 */
final class ComponentTrace {
    private ComponentTrace() {
    }

    static void begin(String name) {
        Trace.beginSection(name);
    }

    /**
     * Closes the section most recently begun on this thread, so each begin needs exactly one end.
     */
    static void end() {
        Trace.endSection();
    }
}
