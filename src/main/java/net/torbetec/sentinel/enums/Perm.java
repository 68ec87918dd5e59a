package net.torbetec.sentinel.enums;

import org.bukkit.command.CommandSender;

/**
 * Permission nodes checked for commands and notifications.
 */
public enum Perm {

    SENTINEL_ALL("sentinel.*"),
    SENTINEL_RECIEVE("sentinel.notifyrecieve");

    private String node;

    private Perm(String node) {
        this.node = node;
    }

    public String getNode() {
        return node;
    }

    public boolean hasPermission(CommandSender sender) {
        // Holding the receive node or being op passes every Perm, not just this one.
        if (sender.hasPermission(SENTINEL_RECIEVE.getNode()) || sender.isOp()
                || sender.hasPermission(this.getNode())) {
            return true;
        }
        return false;

    }

}
