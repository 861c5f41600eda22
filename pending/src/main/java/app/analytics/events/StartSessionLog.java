package app.analytics.events;

import logs.BaseLog;

/**
 * Carries only the base log fields, tagged "startSession".
 */
public class StartSessionLog extends BaseLog {
    @Override
    public String getType() {
        return "startSession";
    }
}
