// Stand-in of a Minecraft server: the arguments are the online players, as NAME,PERMISSION,...;
// each line of standard input is run as SENDER COMMAND ARGS..., SENDER being console or a player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new HashMap<>();

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public static void main(String[] args) throws Exception {
        Bukkit.server = new Server();
        for (String arg : args) {
            String[] parts = arg.split(",");
            Bukkit.server.players.put(parts[0].toLowerCase(), new Player(parts[0], Arrays.asList(parts).subList(1, parts.length)));
        }
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                String[] words = line.trim().split(" +");
                CommandSender sender = words[0].equalsIgnoreCase("console") ? Bukkit.getConsoleSender() : Bukkit.server.getPlayer(words[0]);
                plugin.getCommand(words[1]).execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
            } catch (Exception e) {
                System.out.println("Error in '" + line + "': " + e);
            }
        }
        plugin.onDisable();
    }
}
