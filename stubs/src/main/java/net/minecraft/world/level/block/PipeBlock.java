// Stand-in for Minecraft 26.1.2: the six connection properties, one per side.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * This extends nothing here, whereas the game's class is a Block.
 */
public abstract class PipeBlock {
	public static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION = new EnumMap<>(Direction.class);

	static {
		for (Direction d : Direction.values()) {
			PROPERTY_BY_DIRECTION.put(d, BooleanProperty.create(d.name().toLowerCase(Locale.ROOT)));
		}
	}
}
