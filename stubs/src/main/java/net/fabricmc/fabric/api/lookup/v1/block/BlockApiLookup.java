// Stand-in for Fabric API: one lookup per id, with a provider per block-entity type.
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockApiLookup<A, C> {
	private static final Map<Identifier, BlockApiLookup<?, ?>> LOOKUPS = new HashMap<>();
	private final Map<BlockEntityType<?>, BiFunction<BlockEntity, C, A>> providers = new HashMap<>();

	private BlockApiLookup() {}

	@SuppressWarnings("unchecked")
	public static <A, C> BlockApiLookup<A, C> get(Identifier id, Class<A> apiClass, Class<C> contextClass) {
		// The API and context classes are ignored here; Fabric checks them against any lookup
		// already made under the same id.
		return (BlockApiLookup<A, C>) LOOKUPS.computeIfAbsent(id, k -> new BlockApiLookup<>());
	}

	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> void registerForBlockEntity(BiFunction<? super T, C, A> provider, BlockEntityType<T> type) {
		providers.put(type, (be, context) -> provider.apply((T) be, context));
	}

	public A find(Level level, BlockPos pos, C context) {
		BlockEntity be = level.getBlockEntity(pos);
		BiFunction<BlockEntity, C, A> provider = be == null ? null : providers.get(be.getType());
		return provider == null ? null : provider.apply(be, context);
	}
}
