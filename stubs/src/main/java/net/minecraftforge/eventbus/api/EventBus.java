// Stand-in for Forge 47.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(Object owner, Class<?> type, Type generic, boolean receiveCanceled, Consumer<Event> call, Set<Class<?>> mismatched) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    public synchronized void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires 1 argument of type Event");
            Type p = m.getGenericParameterTypes()[0], generic = null;
            if (p instanceof ParameterizedType pt && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) { Type a = pt.getActualTypeArguments()[0]; generic = a instanceof ParameterizedType ap ? ap.getRawType() : a instanceof WildcardType ? null : a; }
            m.setAccessible(true);
            Object inst = isClass ? null : target;
            listeners.add(new Listener(target, m.getParameterTypes()[0], generic, sub.receiveCanceled(), e -> invoke(m, inst, e), null));
        }
    }

    private static void invoke(Method m, Object inst, Event e) {
        try { m.invoke(inst, e); }
        catch (InvocationTargetException x) { if (x.getCause() instanceof RuntimeException r) throw r; if (x.getCause() instanceof Error er) throw er; throw new RuntimeException(x.getCause()); }
        catch (IllegalAccessException x) { throw new RuntimeException(x); }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) { listeners.add(new Listener(consumer, Event.class, null, false, e -> ((Consumer<Event>) consumer).accept(e), ConcurrentHashMap.newKeySet())); }

    public synchronized void unregister(Object object) { registered.remove(object); listeners.removeIf(l -> l.owner == object); }

    /**
     * Listeners run in registration order with no priorities, unlike Forge.
     */
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.type.isInstance(event) || event.isCanceled() && !l.receiveCanceled) continue;
            if (l.mismatched != null && l.mismatched.contains(event.getClass())) continue;
            if (l.generic != null && (!(event instanceof GenericEvent<?> g) || !l.generic.equals(g.getGenericType()))) continue;
            try { l.call.accept(event); }
            // addListener(Consumer<T>): the lambda's own cast rejects other event types (its frame is hidden, so ours is on top)
            catch (ClassCastException x) { if (l.mismatched == null || x.getStackTrace().length == 0 || !x.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw x; l.mismatched.add(event.getClass()); }
        }
        return event.isCanceled();
    }
}
