/*
 * Drives the plugin end to end through the stub server. Each test feeds command lines on standard
 * input, captures standard output and checks the printed text. The run helper starts Server.main
 * with Alice, who has the two listed permissions, and Bob, who has none. It then strips colour
 * codes and the plugin prefix from the output. The config file is deleted before every test, so
 * each run starts by writing fresh defaults, and edits are applied to that file only on the first
 * read of standard input.
 */
package de.GarnoTix.FirePlayer;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class FirePlayerTest {
    /**
     * Relative to the working directory, matching the path the stub JavaPlugin builds from the
     * plugin's name.
     */
    private static final Path CONFIG = Paths.get("plugins/FirePlayer/config.yml");

    @Before
    public void removeConfig() throws IOException {
        Files.deleteIfExists(CONFIG);
    }

    private static String config() throws IOException {
        return new String(Files.readAllBytes(CONFIG), "UTF-8");
    }

    /** Runs the server with Alice and Bob; config.yml gets the edits (old, new, ...) once enabled. */
    private static String run(String input, String... edits) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        System.setIn(new InputStream() {
            InputStream in;

            public int read() throws IOException {
                if (in == null) {
                    // The Scanner's first read comes after onEnable has returned, so the plugin
                    // has already written the file. Edits come in old/new pairs, and each pair
                    // replaces every occurrence.
                    String text = config();
                    for (int i = 0; i < edits.length; i += 2) {
                        text = text.replace(edits[i], edits[i + 1]);
                    }
                    Files.write(CONFIG, text.getBytes("UTF-8"));
                    in = new ByteArrayInputStream(input.getBytes("UTF-8"));
                }
                return in.read();
            }
        });
        Server.main(new String[] {"Alice,PlayerFire.fire,FirePlayer.reload", "Bob"});
        // Removes each section sign and the code after it, so "§4Hi" becomes "Hi".
        return out.toString("UTF-8").replaceAll("§.", "").replace("[FirePlayer] ", "");
    }

    @Test
    public void enableWritesDefaultsAndKeepsEdits() throws Exception {
        String out = run("", "set yourself", "burn", "noPerms", "gone");
        assertTrue(out.contains("[CONSOLE] Plugin version 1.0\n[CONSOLE] Plugin by [GarnoTix]") && out.contains("disabled"));
        run("");
        // The edit from "set yourself" to "burn" survives the second enable, while the renamed
        // noPerms key is written back from the bundled defaults.
        assertTrue(config().contains("You burn on fire!") && config().contains("noPerms:"));
    }

    @Test
    public void fire() throws Exception {
        assertTrue(run("Alice fire\n").contains("* Alice burns for 200 ticks\n[Alice] You set yourself on fire!"));
    }

    @Test
    public void fireTarget() throws Exception {
        assertTrue(run("Alice fire Bob\nconsole fire Bob\n").contains("* Bob burns for 200 ticks\n"
                + "[Alice] You set Bob on fire!\n[Bob] Alice set you on fire!\n* Bob burns for 200 ticks\n"
                + "[CONSOLE] You set Bob on fire!\n[Bob] CONSOLE set you on fire!"));
        // A target that is not online adds nothing to what an empty session prints.
        assertEquals(run(""), run("Alice fire Nobody\n"));
    }

    @Test
    public void info() throws Exception {
        String out = run("Alice fireplayer\nconsole fireplayer\n");
        assertTrue(out.contains("[Alice] Plugin version 1.0") && out.contains("[CONSOLE] Plugin Download:"));
    }

    @Test
    public void reload() throws Exception {
        // The edits land only after enable, so the fire message shows the new text only because
        // the reload read the edited file again.
        String out = run("Alice fireplayer reload\nAlice fire\nconsole fireplayer reload\n", "set yourself", "burn", "reloaded", "read");
        assertTrue(out.contains("[Alice] The config has been read!\n* Alice burns for 200 ticks\n"
                + "[Alice] You burn on fire!\n[CONSOLE] The config has been read!"));
    }

    @Test
    public void refusals() throws Exception {
        String out = run("Bob fire\nconsole fire\nBob fireplayer reload\n");
        assertTrue(out.contains("[Bob] You do not have permission to do that!\n"
                + "[CONSOLE] You must are a Player to use this command\n[Bob] You do not have permission"));
        assertFalse(out.contains("burns"));
    }
}
