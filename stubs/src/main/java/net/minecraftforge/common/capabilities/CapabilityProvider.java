// Stand-in for Forge 47.
package net.minecraftforge.common.capabilities;

import java.util.*;
import net.minecraft.core.Direction;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
    protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }
    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() { AttachCapabilitiesEvent<B> e = new AttachCapabilitiesEvent<>(baseClass, (B) this); MinecraftForge.EVENT_BUS.post(e); caps = new LinkedHashMap<>(e.getCapabilities()); }
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider p : caps.values()) { LazyOptional<T> r = p.getCapability(cap, side); if (r.isPresent()) return r; }
        return LazyOptional.empty();
    }
    @SuppressWarnings("unchecked")
    public CompoundTag serializeCaps() { CompoundTag tag = new CompoundTag(); caps.forEach((k, p) -> { if (p instanceof INBTSerializable<?> s) tag.m_128365_(k.toString(), ((INBTSerializable<Tag>) s).serializeNBT()); }); return tag; }
    @SuppressWarnings("unchecked")
    public void deserializeCaps(CompoundTag tag) { caps.forEach((k, p) -> { if (p instanceof INBTSerializable<?> s && tag.m_128441_(k.toString())) ((INBTSerializable<Tag>) s).deserializeNBT(tag.m_128423_(k.toString())); }); }
}
