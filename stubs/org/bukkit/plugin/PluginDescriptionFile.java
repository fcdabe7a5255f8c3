// Stand-in of a Bukkit plugin's description, read from its plugin.yml.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    public PluginDescriptionFile(Map<String, Object> yml) {
        this.yml = yml;
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    public List<String> getAuthors() {
        return (List<String>) yml.get("authors");
    }
}
