// Stand-in for Minecraft 26.1.2: a tag of named numbers. It is also the stand-in's ValueOutput and
// ValueInput, which the game writes over such a tag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class CompoundTag implements ValueInput, ValueOutput {
	private final Map<String, Number> tags = new HashMap<>();

	@Override
	public void putLong(String key, long value) {
		tags.put(key, value);
	}

	@Override
	public void putInt(String key, int value) {
		tags.put(key, value);
	}

	@Override
	public long getLongOr(String key, long fallback) {
		Number n = tags.get(key);
		return n == null ? fallback : n.longValue();
	}

	@Override
	public int getIntOr(String key, int fallback) {
		Number n = tags.get(key);
		return n == null ? fallback : n.intValue();
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
