// Stand-in for Fabric Loader: the mods are read from every fabric.mod.json on the class path.
package net.fabricmc.loader.api;

import com.google.gson.Gson;
import java.io.*;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private final List<Mod> mods = new ArrayList<>();

	record Mod(String id, Map<String, List<String>> entrypoints, List<String> mixins) {}

	private FabricLoader() {
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream())) {
					mods.add(new Gson().fromJson(reader, Mod.class));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance() { return INSTANCE; }
	public Path getConfigDir() { return Path.of("config"); }
	public boolean isModLoaded(String id) { return mods.stream().anyMatch(mod -> mod.id().equals(id)); }
	public List<String> getMixinConfigs() { return mods.stream().flatMap(mod -> mod.mixins().stream()).toList(); }

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (Mod mod : mods) {
			for (String name : mod.entrypoints().getOrDefault(key, List.of())) {
				try {
					// Only class names with a no-arg constructor work here; Fabric Loader also
					// accepts Class::member references.
					entrypoints.add(type.cast(Class.forName(name, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return entrypoints;
	}
}
