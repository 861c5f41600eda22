/*
 * A log factory whose create returns a new StartSessionLog each time it is called.
 */
package mapping;

import app.analytics.events.StartSessionLog;
import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;

public class StartSessionLogFactory extends AbstractLogFactory {

    @Override
    public StartSessionLog create() {
        return new StartSessionLog();
    }

}
