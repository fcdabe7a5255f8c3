package de.GarnoTix.FirePlayer;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class FirePlayerTest {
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
        return out.toString("UTF-8").replaceAll("§.", "");
    }

    @Test
    public void enableWritesDefaultsAndKeepsEdits() throws Exception {
        String out = run("", "set yourself", "burn", "noPerms", "gone");
        assertTrue(out.contains("[CONSOLE] [FirePlayer] Plugin version 1.0\n[CONSOLE] [FirePlayer] Plugin by [GarnoTix]"));
        assertTrue(out.contains("[CONSOLE] [FirePlayer] Plugin disabled"));
        run("");
        assertTrue(config().contains("message: '&cYou burn on fire!'") && config().contains("noPerms: '&c"));
    }

    @Test
    public void fire() throws Exception {
        assertTrue(run("Alice fire\n").contains("* Alice burns for 200 ticks\n[Alice] [FirePlayer] You set yourself on fire!"));
    }

    @Test
    public void fireTarget() throws Exception {
        assertTrue(run("Alice fire Bob\n").contains("* Bob burns for 200 ticks\n[Alice] [FirePlayer] You set "));
        assertEquals(run(""), run("Alice fire Nobody\n"));
    }

    @Test
    public void info() throws Exception {
        assertTrue(run("Alice fireplayer\n").contains("[Alice] [FirePlayer] Plugin version 1.0"));
    }

    @Test
    public void reload() throws Exception {
        assertTrue(run("Alice fireplayer reload\nAlice fire\n", "set yourself", "burn").contains("[Alice] [FirePlayer] You burn"));
    }

    @Test
    public void refusals() throws Exception {
        String out = run("Bob fire\nconsole fire\n");
        assertTrue(out.contains("[Bob] [FirePlayer] You do not have permission to do that!\n"
                + "[CONSOLE] [FirePlayer] You must are a Player to use this command"));
        assertFalse(out.contains("burns"));
    }
}
