// Stand-in for Minecraft 26.1.2: a level of block states and block entities. The host sets the sky,
// ticks it and may attach a client level, which gets what the game would send it and nothing else.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;

public class Level {
	private static final BlockState AIR = new Block(BlockBehaviour.Properties.of()
		.setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("minecraft", "air")))).defaultBlockState();
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final boolean clientSide;
	private long gameTime;
	/** Set by the host: the client level that this server level updates, the sky and the dimension. */
	public Level client;
	public int skyLight = 15;
	public int skyDarken;
	public DimensionType dimensionType = new DimensionType(true);

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public BlockState getBlockState(BlockPos pos) {
		return states.getOrDefault(pos, AIR);
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/** Keeps the block entity when only the state's values change; UPDATE_CLIENTS sends the state to the client. */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = states.put(pos, state);
		BlockEntity be = blockEntities.get(pos);
		if (be != null && old.getBlock() == state.getBlock()) {
			be.setBlockState(state);
		} else {
			blockEntities.remove(pos);
			if (state.getBlock() instanceof EntityBlock block) {
				be = block.newBlockEntity(pos, state);
				be.setLevel(this);
				blockEntities.put(pos, be);
			}
		}
		if ((flags & Block.UPDATE_CLIENTS) != 0 && client != null) client.setBlock(pos, state, flags);
		return true;
	}

	public long getGameTime() {
		return gameTime;
	}

	public DimensionType dimensionType() {
		return dimensionType;
	}

	public int getBrightness(LightLayer layer, BlockPos pos) {
		return layer == LightLayer.SKY && dimensionType.hasSkyLight() ? skyLight : 0;
	}

	public int getSkyDarken() {
		return skyDarken;
	}

	/** Hands the block entity's update packet to the client, whose copy loads it. */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		if (client != null && getBlockEntity(pos).getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
			BlockEntity copy = client.getBlockEntity(packet.pos());
			if (copy != null) copy.loadWithComponents(packet.tag());
		}
	}

	/** Stand-in only: one game tick, which runs each block entity's ticker. */
	@SuppressWarnings("unchecked")
	public void tick() {
		gameTime++;
		for (BlockEntity be : List.copyOf(blockEntities.values())) {
			BlockPos pos = be.getBlockPos();
			BlockState state = getBlockState(pos);
			BlockEntityTicker<BlockEntity> ticker =
				((EntityBlock) state.getBlock()).getTicker(this, state, (BlockEntityType<BlockEntity>) be.getType());
			if (ticker != null && blockEntities.get(pos) == be) ticker.tick(this, pos, state, be);
		}
	}
}
