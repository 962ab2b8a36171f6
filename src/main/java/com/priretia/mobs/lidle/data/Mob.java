package com.priretia.mobs.lidle.data;

/**
 * Base of the *Mob classes: the configured health and damage of one mob type.
 */
public class Mob {

    protected int health;
    protected int dmg;

    public int getHealth(){
        return this.health;
    }

    public void setHealth(int health){
        this.health = health;
    }

    public int getDmg(){
        return this.dmg;
    }

    public void setDmg(int dmg){
        this.dmg = dmg;
    }
}
