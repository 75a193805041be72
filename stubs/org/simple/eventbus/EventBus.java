/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which is not served here.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers each posted event, on the main thread, to the @Subscriber methods (private ones too) of
 * the registered objects whose parameter type accepts it.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        if (!methods.isEmpty()) subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Delivers on the main thread and knows no tags or thread modes, unlike AndroidEventBus, which
     * matches events by tag too and can deliver on other threads.
     */
    public void post(Object event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> post(event));
            return;
        }
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> e : targets) {
            for (Method m : e.getValue()) {
                if (m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(e.getKey(), event);
                    } catch (ReflectiveOperationException ex) {
                        throw new RuntimeException(ex);
                    }
                }
            }
        }
    }
}
