/*
 * A log factory whose create returns a new, empty PageLog on each call.
 */
package mapping;

import app.analytics.events.PageLog;
import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;

public class PageLogFactory extends AbstractLogFactory {

    @Override
    public PageLog create() {
        return new PageLog();
    }

}
