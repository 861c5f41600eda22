package mapping;

import app.analytics.events.CustomEventLog;
import factory.LogFactoryBase;
import logging.BaseLog;
import mappers.EnvelopeMapper;
import mappers.PropertyMapper;
import schema.SchemaEventLog;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Set;

public class RelationCollector extends LogFactoryBase {

    @Override
    public CustomEventLog create() {
        return new CustomEventLog();
    }

    @Override
    public Collection toSchemaLogs(final BaseLog event) {
        final Collection list = new LinkedList();

        final Set ids = event.getTargetKeys();
        for (Object element : ids) {
            final SchemaEventLog fbType = new SchemaEventLog();

            final CustomEventLog customEvent = (CustomEventLog) event;

            EnvelopeMapper.setName(fbType, customEvent.getName());
            String elementId = (String) element;
            EnvelopeMapper.copyFromLog(event, fbType, elementId);

            PropertyMapper.addProperties(customEvent.getTypedProperties(), fbType);

            list.add(fbType);

            fbType.setTag(event.getTag());
        }

        return list;
    }

}
