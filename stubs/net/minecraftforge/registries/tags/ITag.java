// Forge stand-in.
package net.minecraftforge.registries.tags;

import java.util.HashSet;

/**
 * A mutable set; Forge's ITag offers no way to add entries.
 */
public class ITag<V> extends HashSet<V> {}
