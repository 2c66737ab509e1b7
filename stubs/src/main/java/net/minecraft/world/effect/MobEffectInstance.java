// Stand-in for Minecraft 1.20.1 (not the real class): plain, so DiscAI runs here.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect; private int duration; private final int amplifier; private final boolean ambient, visible, showIcon;
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon; }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean m_19571_() { return ambient; }
    public boolean m_19572_() { return visible; }
    public boolean m_19575_() { return showIcon; }
    public boolean tick() { return --duration > 0; }
    public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
