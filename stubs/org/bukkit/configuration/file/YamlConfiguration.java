// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;

import org.yaml.snakeyaml.*;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try {
			cfg.values.putAll(new Yaml().load(Files.readString(file.toPath())));
		} catch (Exception e) {
			// none yet: empty, as on a first start
		}
		return cfg;
	}

}
