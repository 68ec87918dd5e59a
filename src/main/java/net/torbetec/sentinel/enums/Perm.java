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
        // Being op passes every Perm; otherwise the sender needs this Perm's own node.
        if (sender.isOp() || sender.hasPermission(this.getNode())) {
            return true;
        }
        return false;

    }

}
