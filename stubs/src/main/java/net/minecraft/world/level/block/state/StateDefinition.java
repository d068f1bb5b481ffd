// Stand-in for Minecraft 26.1.2: collects the properties of a block's states.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
	private StateDefinition() {}

	public static class Builder<O, S> {
		/** Each property with its first possible value, which the first state holds. */
		public final Map<Property<?>, Comparable<?>> firstValues = new LinkedHashMap<>();

		public Builder(O owner) {}

		public Builder<O, S> add(Property<?>... properties) {
			for (Property<?> p : properties) {
				firstValues.put(p, p.getPossibleValues().get(0));
			}
			return this;
		}
	}
}
