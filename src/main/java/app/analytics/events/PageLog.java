/*
 * Named log with no fields of its own, tagged with the type "page".
 */
package app.analytics.events;

public class PageLog extends NamedLog {
    @Override
    public String getType() {
        return "page";
    }
}
