package com.eltemex.ringo_terraria_core.api.util.spelunker;

/**
 * Classification of a block shown by the Spelunker radar.
 * <ul>
 *   <li>{@code ORE} — ore blocks</li>
 *   <li>{@code CONTAINER} — chests/barrels</li>
 *   <li>{@code PLANT} — plant blocks</li>
 * </ul>
 */
public enum SpelunkerCategory {
    /**
     * Declaration order fixes each constant's ordinal; reordering renumbers them.
     */
    ORE,
    CONTAINER,
    PLANT
}
