// Stand-in for Iron's Spellbooks' MagicData: a player's mana, held plainly.
package io.redspace.ironsspellbooks.api.magic;

public class MagicData {
    private float mana;

    public float getMana() {
        return mana;
    }

    public void setMana(float mana) {
        this.mana = mana;
    }
}
