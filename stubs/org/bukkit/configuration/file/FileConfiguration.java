// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {

	Map<String, Object> values = new LinkedHashMap<String, Object>();

	public List<String> getStringList(String path) {
		return new ArrayList<String>((List<String>) values.getOrDefault(path, new ArrayList<String>()));
	}

	public void set(String path, Object value) {
		// Dotted paths stay flat keys, unlike Bukkit's nested sections.
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}

}
