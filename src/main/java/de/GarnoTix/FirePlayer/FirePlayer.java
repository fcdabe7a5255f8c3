/*
 * Main plugin class: on enable it prints a banner to the console, fills in the config from its
 * defaults, and wires both commands to executors. It handles the fireplayer command itself,
 * showing plugin info or re-reading the config on reload. The fire command goes to a FireCommand
 * that is given this instance. FireCommand's chat messages start with the shared static prefix.
 */
package de.GarnoTix.FirePlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class FirePlayer extends JavaPlugin {

    /**
     * Holds § colour codes directly, so unlike config text it never goes through
     * translateAlternateColorCodes.
     */
    public static String prefix = "§8§l[§4§lFirePlayer§8§l]§e ";
    /** Read when the plugin object is constructed, and again on each reload. */
    public String reload = this.getConfig().getString("FirePlayer.reload");


    /* ************************************ */
    /*             - Disable -              */
    /* ************************************ */

    public void onDisable()
    {
    Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");
    Bukkit.getConsoleSender().sendMessage(prefix + "Plugin disabled");
    Bukkit.getConsoleSender().sendMessage(prefix + "Plugin by " + this.getDescription().getAuthors());
    Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");
    }

    /* ************************************ */
    /*              - Enable -              */
    /* ************************************ */

    public void onEnable() 
    {
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");
        Bukkit.getConsoleSender().sendMessage(prefix + "Plugin enabled");
        Bukkit.getConsoleSender().sendMessage(prefix + "Plugin version " + this.getDescription().getVersion());
        Bukkit.getConsoleSender().sendMessage(prefix + "Plugin by " + this.getDescription().getAuthors());
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "---------------------------------------------------------------");

        // Runs before the executors are registered, so default keys are in place before any
        // command reads them.
        loadConfig();

        // Both names must be declared in plugin.yml, or getCommand returns null here.
        getCommand("fireplayer").setExecutor(this);
        getCommand("fire").setExecutor(new FireCommand(this));
    }

    /* ************************************ */
    /*              - Befehle -             */
    /* ************************************ */

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        CommandSender p = sender;

        if (args.length == 0 && cmd.getName().equalsIgnoreCase("fireplayer"))
        {
            p.sendMessage("§4§m-----------------------------------------------------");
            p.sendMessage(prefix + "Plugin by " + this.getDescription().getAuthors());
            p.sendMessage(prefix + "Plugin version " + this.getDescription().getVersion());
            p.sendMessage("");
            p.sendMessage(prefix + "Plugin Download:");
            p.sendMessage(prefix + ChatColor.AQUA + "http://dev.bukkit.org/bukkit-plugins/fire-player/");

            p.sendMessage("§4§m-----------------------------------------------------");
        }

        // Only reload is recognised; any other single argument, or two or more, sends nothing
        // back.
        if (args.length == 1)
        {
            if (args[0].equalsIgnoreCase("reload"))
            {
                if (p.hasPermission("FirePlayer.reload"))
                {
                    // The config is re-read before its reload text is sent.
                    this.reloadConfig();
                    // The field is refreshed too, so it holds the new text after each reload.
                    reload = this.getConfig().getString("FirePlayer.reload");
                    // Unlike FireCommand's messages, this and the denial below carry no prefix.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', reload));
                } else {

                    String noPerms = this.getConfig().getString("FirePlayer.noPerms");
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', noPerms));
                }
            }
        }
        // Always true, so Bukkit never shows the usage line for this command.
        return true;
    }

    /* ************************************ */
    /*               - Config -             */
    /* ************************************ */

    public void loadConfig()
    {
        // Keys present in the bundled defaults but absent from the file are copied into the live
        // config; saveConfig then writes the merged result, so the first start creates the file.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }
}
