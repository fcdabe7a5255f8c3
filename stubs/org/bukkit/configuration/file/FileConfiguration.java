// Stand-in of a Bukkit YAML configuration: the file's values over the bundled defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Yaml yaml = new Yaml();
    private final File file;
    private final Map<String, Object> defaults;
    private Map<String, Object> values;
    private boolean copyDefaults;

    public FileConfiguration(File file, InputStream defaults) {
        this.file = file;
        this.defaults = yaml.load(defaults);
        try (InputStream in = new FileInputStream(file)) {
            values = yaml.load(in);
        } catch (IOException e) {
            values = new LinkedHashMap<>(); // no file yet
        }
    }

    public String getString(String path) {
        Object value = get(values, path);
        return Objects.toString(value != null ? value : get(defaults, path), null);
    }

    private static Object get(Object section, String path) {
        for (String key : path.split("\\.")) {
            section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
        }
        return section;
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
    }

    /**
     * This stub writes back to the file it was loaded from, whereas Bukkit's
     * FileConfiguration.save needs the target file or path as an argument.
     */
    public void save() {
        if (copyDefaults) {
            merge(values, defaults);
        }
        file.getParentFile().mkdirs();
        try (PrintStream out = new PrintStream(file, "UTF-8")) {
            out.print(yaml.dumpAsMap(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void merge(Map<String, Object> values, Map<String, Object> defaults) {
        defaults.forEach((key, value) -> {
            Object own = values.get(key);
            if (own instanceof Map && value instanceof Map) {
                merge((Map<String, Object>) own, (Map<String, Object>) value);
            } else {
                values.putIfAbsent(key, value);
            }
        });
    }
}
