// Stand-in of a Bukkit player: a sender with just the permissions it was given.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, List<String> permissions) {
        super(name, permissions);
    }

    /**
     * Prints instead of burning.
     */
    public void setFireTicks(int ticks) {
        System.out.println("* " + getName() + " burns for " + ticks + " ticks");
    }
}
