package mapping;

import app.analytics.events.PageLog;
import factory.LogFactoryBase;

/**
 * Factory hook for PageLog. Each call returns a new instance.
 */
public class SectionFactory extends LogFactoryBase {

    @Override
    public PageLog create() {
        return new PageLog();
    }

}
