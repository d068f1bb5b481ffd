// Stand-in for Minecraft 26.1.2: plain and translatable text. A translatable reads
// assets/<namespace>/lang/en_us.json from the class path, the namespace being the key's second part.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public final class Component {
	private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
	private final String text;
	private final boolean translatable;
	private ChatFormatting style;

	private Component(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static Component literal(String text) {
		return new Component(text, false);
	}

	public static Component translatable(String key) {
		return new Component(key, true);
	}

	public Component withStyle(ChatFormatting style) {
		this.style = style;
		return this;
	}

	public String getString() {
		if (!translatable) return text;
		// The language file here is picked by the key's second part and read from the class path,
		// whereas the game looks every key up in its one loaded language.
		String[] parts = text.split("\\.");
		JsonObject lang = parts.length < 2 ? null : LANGUAGES.computeIfAbsent(parts[1], Component::load);
		return lang != null && lang.has(text) ? lang.get(text).getAsString() : text;
	}

	private static JsonObject load(String namespace) {
		InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
		if (in == null) return null;
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
