// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/**
 * Calls every handler whose parameter type accepts an event: lowest priority first, and in
 * registration order within one priority.
 */
public class PluginManager {

	private static final class Handler {
		private final Listener listener;
		private final Plugin plugin;
		private final Method method;
		private final EventPriority priority;

		private Handler(final Listener listener, final Plugin plugin, final Method method, final EventPriority priority) {
			this.listener = listener;
			this.plugin = plugin;
			this.method = method;
			this.priority = priority;
		}
	}

	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(final Listener listener, final Plugin plugin) {
		// Registration is accepted for a plugin that is not enabled, whereas Bukkit throws.
		listeners.put(listener, plugin);
		// Only methods declared in the listener's own class are scanned, whereas Bukkit also takes
		// public inherited handler methods.
		for (final Method method : listener.getClass().getDeclaredMethods()) {
			final EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Handler(listener, plugin, method, annotation.priority()));
			}
		}
		// A stable sort, so registration order stays within one priority.
		handlers.sort(Comparator.comparing((Handler handler) -> handler.priority));
	}

	public List<Listener> getListeners(final Plugin plugin) {
		final List<Listener> registered = new ArrayList<>();
		for (final Map.Entry<Listener, Plugin> entry : listeners.entrySet()) {
			if (entry.getValue() == plugin) {
				registered.add(entry.getKey());
			}
		}
		return registered;
	}

	public void callEvent(final Event event) {
		for (final Handler handler : new ArrayList<>(handlers)) {
			if (!handler.method.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (final InvocationTargetException e) {
				Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName()
						+ " to " + handler.plugin.getDescription().getName(), e.getCause());
			} catch (final IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

}
