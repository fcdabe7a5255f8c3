/*
 * Handles the fire command, which sets players alight for 200 ticks and sends them messages taken
 * from the config. The plugin class passes itself in so that its config can be read when a command
 * runs. With no arguments, a player sender sets themselves on fire. With one argument, the named
 * online player is set on fire and both sides get a message. A sender without the permission gets
 * the configured no-permission text instead.
 */
package de.GarnoTix.FirePlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FireCommand implements CommandExecutor
{
    private FirePlayer plugin;
    public FireCommand(FirePlayer plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Null for the console; it is only dereferenced after the instanceof check below.
        Player p = sender instanceof Player ? (Player) sender : null;

        if (sender.hasPermission("PlayerFire.fire") ) {

            if (args.length == 0 && cmd.getName().equalsIgnoreCase("fire")) {
                if (!(sender instanceof Player)) {
                    sender.sendMessage(FirePlayer.prefix + "You must are a Player to use this command");
                    return true;
                }
                // 200 ticks is about ten seconds at the server's usual 20 ticks per second.
                p.setFireTicks(200);

                String msg = this.plugin.getConfig().getString("FirePlayer.message");
                p.sendMessage(FirePlayer.prefix + ChatColor.translateAlternateColorCodes('&', msg));
            }

            if (args.length == 1)
            {
                // Any sender, console included, may use this form; other argument counts do
                // nothing.
                Player target = Bukkit.getServer().getPlayer(args[0]);

                // Target player is not online
                if (target == null) {
                    return true;
                }

                target.setFireTicks(200);

                String senderMsg = plugin.getConfig().getString("FirePlayer.message2");
                String targetMsg = plugin.getConfig().getString("FirePlayer.message3");
                // "[Player]" is the target in the sender's message, and the sender in the target's.
                senderMsg = senderMsg.replace("[Player]", target.getName());
                targetMsg = targetMsg.replace("[Player]", sender.getName());

                sender.sendMessage(FirePlayer.prefix + ChatColor.translateAlternateColorCodes('&', senderMsg));
                target.sendMessage(FirePlayer.prefix + ChatColor.translateAlternateColorCodes('&', targetMsg));
            }
        } else {

            String noPerms = plugin.getConfig().getString("FirePlayer.noPerms");
            sender.sendMessage(FirePlayer.prefix + ChatColor.translateAlternateColorCodes('&', noPerms));

        }
        // Returning true in every branch keeps Bukkit from printing the command's usage text.
        return true;
    }
}
