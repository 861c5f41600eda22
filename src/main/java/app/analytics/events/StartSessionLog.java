/*
 * Adds no fields to AbstractLog and reports the type "startSession".
 */
package app.analytics.events;

import com.microsoft.appcenter.ingestion.models.AbstractLog;

public class StartSessionLog extends AbstractLog {
    @Override
    public String getType() {
        return "startSession";
    }
}
