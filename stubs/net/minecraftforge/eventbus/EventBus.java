// Stand-in for Forge.
package net.minecraftforge.eventbus;

import java.util.*;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> genericClass, Consumer<?> consumer) {}
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public <T extends Event> void addListener(Consumer<T> listener) { listeners.add(new Listener(null, listener)); }

    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClass, Consumer<T> listener) {
        listeners.add(new Listener(genericClass, listener));
    }

    // A generic event goes to its class's generic listeners.
    @Override
    public boolean post(Event event) {
        Class<?> genericClass = event instanceof GenericEvent<?> generic ? generic.getGenericType() : null;
        for (Listener listener : listeners) {
            // Matches the event type by catching ClassCastException; Forge picks listeners by
            // their declared event type.
            try {
                if (listener.genericClass() == genericClass) {
                    ((Consumer<Event>) listener.consumer()).accept(event);
                }
            } catch (ClassCastException notThisListenersEvent) {
            }
        }
        return event.isCanceled();
    }
}
