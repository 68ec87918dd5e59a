/*
 * Bukkit Listener with no handler methods, so registering it subscribes to no events.
 */
package net.torbetec.sentinel.checks.world;

import org.bukkit.event.Listener;

public class CheckWorldListener implements Listener {

}
