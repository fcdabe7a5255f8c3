// Stand-in of the Bukkit plugin base class; its config file is plugins/NAME/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements CommandExecutor {
    private final Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public abstract void onEnable();

    public abstract void onDisable();

    public PluginDescriptionFile getDescription() {
        return new PluginDescriptionFile(yml);
    }

    public Command getCommand(String name) {
        // The returned command has no executor until the plugin sets one, whereas in Bukkit a
        // plugin command's executor defaults to the owning plugin.
        return ((Map<?, ?>) yml.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        File file = new File("plugins/" + yml.get("name") + "/config.yml");
        config = new FileConfiguration(file, getClass().getResourceAsStream("/config.yml"));
    }

    public void saveConfig() {
        getConfig().save();
    }
}
