package mapping;

import app.analytics.events.StartSessionLog;
import factory.LogFactoryBase;

/**
 * Factory hook for StartSessionLog. Each call returns a new instance.
 */
public class FieldFactory extends LogFactoryBase {

    @Override
    public StartSessionLog create() {
        return new StartSessionLog();
    }

}
