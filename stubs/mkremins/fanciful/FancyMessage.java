// Stand-in for the Fanciful chat library: builds the JSON chat component with Gson.
package mkremins.fanciful;

import com.google.gson.*;
import org.bukkit.entity.*;

public class FancyMessage {

	JsonObject json = new JsonObject();

	public FancyMessage(String text) {
		json.addProperty("text", text);
	}

	public FancyMessage tooltip(String text) {
		json.add("hoverEvent", event("show_text", text));
		return this;
	}

	public FancyMessage command(String command) {
		json.add("clickEvent", event("run_command", command));
		return this;
	}

	public void send(Player player) {
		// Sends raw JSON as plain text, unlike Fanciful's formatted chat component.
		player.sendMessage(json.toString());
	}

	static JsonObject event(String action, String value) {
		JsonObject event = new JsonObject();
		event.addProperty("action", action);
		event.addProperty("value", value);
		return event;
	}

}
