/*
 * Keeps the mod's settings as pretty-printed JSON in cartcore.json under the Fabric config
 * directory. load writes a default file when none exists, otherwise parses it and clamps numeric
 * values into range; save writes the current field values back. Read failures fall back to
 * in-memory defaults, and write failures are ignored.
 */
package ralvavo.cartcore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class cartConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("cartcore.json");

	public boolean tickVariance = true;
	public boolean instaCarting = true;
	public boolean cartOverloading = true;
	public boolean crossbowCarting = true;
	public boolean safeXbow = true;
	public boolean autoWebbing = true;
	public boolean cartReplenishing = false;
	public double cartReplenishingSpeed = 2.0D;
	public int replenishSlotsAbove = 7;
	public boolean soundEffects = true;
	public boolean chatLogs = true;

	public static cartConfig load() {
		if (Files.notExists(CONFIG_PATH)) {
			cartConfig config = new cartConfig();
			config.save();
			return config;
		}

		try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
			cartConfig config = GSON.fromJson(reader, cartConfig.class);
			// Gson returns null for an empty file, so defaults are substituted.
			if (config == null) {
				config = new cartConfig();
			}
			config.ensureValid();
			return config;
		} catch (IOException | RuntimeException ignored) {
			return new cartConfig();
		}
	}

	public void save() {
		try {
			// Creates the config directory first so that opening the writer cannot fail on a
			// missing parent.
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(this, writer);
			}
		} catch (IOException ignored) {
		}
	}

	private void ensureValid() {
		// Enforces a floor, e.g. 0.2 becomes 0.5, while larger values stay unchanged.
		cartReplenishingSpeed = Math.max(0.5D, cartReplenishingSpeed);
		// Clamps into 0..8, e.g. 12 becomes 8 and -3 becomes 0.
		replenishSlotsAbove = Math.max(0, Math.min(8, replenishSlotsAbove));
	}
}
