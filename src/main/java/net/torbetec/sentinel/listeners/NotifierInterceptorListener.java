/*
 * Throttles violation alerts per player for check types marked for interception, cancelling events
 * to hold their notifiers back until offences come close together or pile up.
 */
package net.torbetec.sentinel.listeners;

import java.util.HashMap;
import java.util.UUID;

import net.torbetec.sentinel.enums.ConfigVal;
import net.torbetec.sentinel.events.PlayerViolationEvent;
import net.torbetec.sentinel.object.InterceptorValue;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class NotifierInterceptorListener implements Listener {

	//Interceptor state per player.
	private HashMap<UUID, InterceptorValue> recent = new HashMap<>();
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerViolationEvent(PlayerViolationEvent e) {
		if(e.getType().isIntercept()) {
			if(!recent.containsKey(e.getPlayer())) {
				recent.put(e.getPlayer(), new InterceptorValue(e.getPlayer()));
			}
			InterceptorValue value = recent.get(e.getPlayer());
			// Once INTERCEPTOR_RECORD_ISSUE_MINIMUM has passed since start, the state is cleared
			// and this violation is dropped without being logged.
			if(value.isExpired()) {
				value.resetValues();
				e.setCancelled(true);
				recent.put(e.getPlayer(), value);
				return;
			}
			value.logOffence(e.getNotifier());
			// Two offences close together, or a buffer at the configured minimum, release every
			// buffered alert through takeAction; otherwise the event is cancelled and its notifier
			// waits.
			if(value.isIssue()) {
				value.takeAction();
			} else if(value.getBuffer() >= ConfigVal.INTERCEPTOR_BUFFER_MINIMUM.getIntegerValue()) {
				value.takeAction();
			} else {
				e.setCancelled(true);
			}
			recent.put(e.getPlayer(), value);
		}
	}
}
