// Stand-in for Bukkit's Block: a type and its state.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    public Material type;
    public Sign state;

    public Block(Material type, Sign state) {
        this.type = type;
        this.state = state;
    }

    public Material getType() {
        return type;
    }

    public Sign getState() {
        return state;
    }
}
