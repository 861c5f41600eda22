/*
 * Wraps each component a registrar returns so that, when it has a name, its factory runs between
 * ComponentTrace.begin and ComponentTrace.end for that name. Components without a name pass
 * through unchanged, and the list keeps the registrar's order.
 */
package component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class ComponentRegistrarAdapter implements ComponentRegistrarProcessor {

  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> result = new ArrayList<>();
    for (final Component<?> component : registrar.getComponents()) {
      Component<?> wrapped = component;
      final String name = wrapped.getName();
      if (name != null) {
        // The raw type lets withFactory accept a lambda that returns a plain Object.
        final Component ref = wrapped;
        wrapped =
            ref.withFactory(container -> instantiateWithTrace(name, ref, container));
      }
      result.add(wrapped);
    }
    return result;
  }

  private static Object instantiateWithTrace(String name, Component ref, ComponentContainer container) {
    try {
      ComponentTrace.begin(name);
      return ref.getFactory().create(container);
    } finally {
      ComponentTrace.end();
    }
  }
}
