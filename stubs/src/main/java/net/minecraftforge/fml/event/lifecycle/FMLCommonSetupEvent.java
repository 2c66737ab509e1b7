// Stand-in for Forge 47 (not the real class): plain, so DiscAI runs here.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
