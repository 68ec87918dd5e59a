// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.event;

/**
 * Kept by each event class; the stand-in's PluginManager finds handlers by their parameter type.
 */
public class HandlerList {

}
