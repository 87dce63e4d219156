// Stand-in for Architectury API's event: listeners called in order; for EventResult events the first that interrupts decides.
package dev.architectury.event;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Listeners can only be added here; Architectury's Event also has unregister and clearListeners.
 */
public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Class<T> type) {
        invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            for (T listener : listeners) {
                if (method.invoke(listener, args) instanceof EventResult result && result.interruptsFurtherEvaluation()) {
                    return result;
                }
            }
            return method.getReturnType() == EventResult.class ? EventResult.pass() : null;
        }));
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
