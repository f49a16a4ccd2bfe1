// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {

	String point;

	public Location(double x, double y, double z) {
		point = x + " " + y + " " + z;
	}

	public String toString() {
		return point;
	}

}
