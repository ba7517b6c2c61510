// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object>
{
    public CompoundTag m_6426_() { return (CompoundTag)clone(); }
}
