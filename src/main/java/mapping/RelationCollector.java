/*
 * Builds custom event logs and turns one of them into a list holding one common-schema log for
 * each transmission target token on it.
 */
package mapping;

import app.analytics.events.CustomEventLog;
import com.microsoft.appcenter.analytics.ingestion.models.one.CommonSchemaEventLog;
import com.microsoft.appcenter.ingestion.models.Log;
import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;
import com.microsoft.appcenter.ingestion.models.one.CommonSchemaDataUtils;
import com.microsoft.appcenter.ingestion.models.one.PartAUtils;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Set;

public class RelationCollector extends AbstractLogFactory {

    @Override
    public CustomEventLog create() {
        return new CustomEventLog();
    }

    @Override
    public Collection toCommonSchemaLogs(final Log event) {
        final Collection list = new LinkedList();

        final Set ids = event.getTransmissionTargetTokens();
        // An empty token set gives an empty list, and in that case the cast below is never
        // reached.
        for (Object element : ids) {
            final CommonSchemaEventLog fbType = new CommonSchemaEventLog();

            // The event must be a CustomEventLog, or this cast throws ClassCastException.
            final CustomEventLog customEvent = (CustomEventLog) event;

            PartAUtils.setName(fbType, customEvent.getName());
            // Each token must be a String, since it is passed on as the target id.
            String elementId = (String) element;
            PartAUtils.addPartAFromLog(event, fbType, elementId);

            CommonSchemaDataUtils.addCommonSchemaData(customEvent.getTypedProperties(), fbType);

            list.add(fbType);

            // The tag is set after the add, but the list holds the same object, so the returned
            // log still carries the tag.
            fbType.setTag(event.getTag());
        }

        return list;
    }

}
