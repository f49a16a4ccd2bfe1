// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.*;

import org.yaml.snakeyaml.*;

public class PluginDescriptionFile {

	public Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public List<String> getAuthors() {
		// Null without authors; Bukkit gives empty.
		return (List<String>) yml.get("authors");
	}

}
