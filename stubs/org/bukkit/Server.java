// Stand-in of a Minecraft server: players from the arguments, commands from standard input.
package org.bukkit;

import java.util.*;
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
            List<String> parts = Arrays.asList(arg.split(","));
            Bukkit.server.players.put(parts.get(0).toLowerCase(), new Player(parts.get(0), parts.subList(1, parts.size())));
        }
        Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                String[] words = line.split(" ");
                CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.server.getPlayer(words[0]);
                // The executor's return value is dropped here, whereas Bukkit sends the command's
                // usage message when the executor returns false.
                plugin.getCommand(words[1]).execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
            } catch (Exception e) {
                System.out.println("Error in '" + line + "': " + e);
            }
        }
        plugin.onDisable();
    }
}
