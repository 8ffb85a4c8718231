// Stand-in for Ars Nouveau's IManaCap: a living entity's mana pool, held plainly.
package com.hollingsworth.arsnouveau.api.mana;

public class IManaCap {
    private double currentMana;
    private int maxMana = 100;

    public double getCurrentMana() {
        return currentMana;
    }

    public int getMaxMana() {
        return maxMana;
    }

    public void setMaxMana(int maxMana) {
        this.maxMana = maxMana;
    }

    public double setMana(double mana) {
        currentMana = Math.max(0, Math.min(mana, maxMana));
        return currentMana;
    }

    public double addMana(double amount) {
        return setMana(currentMana + amount);
    }
}
