// Stand-in of the Bukkit API's entry point: the running stand-in server and its console.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
    static Server server;
    private static final CommandSender console = new CommandSender("CONSOLE", null);

    public static Server getServer() {
        return server;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }
}
