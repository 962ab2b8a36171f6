/*
 * Stores the shared enderman health and damage, seeded from MobValues.ENDERMAN when getInstance
 * first runs. setValues writes the two entries of endermanValues straight into the fields, without
 * the setters the cave spider and creeper classes use, and then clamps them. A list that is empty
 * or of any other length brings back the defaults.
 */
package com.priretia.mobs.lidle.data;

import java.util.ArrayList;
import java.util.List;

public class EndermanMob extends Mob{

    public static EndermanMob instance = null;
    public static List<Integer> endermanValues = new ArrayList<>();

    EndermanMob(){
        this.health = MobValues.ENDERMAN.getHealth();
        this.dmg = MobValues.ENDERMAN.getDmg();
    }

    EndermanMob(int health, int dmg){
        this.health = health;
        this.dmg = dmg;
    }

    public static EndermanMob getInstance(){
        if(instance == null){
            instance = new EndermanMob();
        }
        return instance;
    }

    public void useDefaults(){
        this.health = MobValues.ENDERMAN.getHealth();
        this.dmg = MobValues.ENDERMAN.getDmg();
    }

    public void setValues(){
        if(endermanValues.size() == 2) {
            this.health = endermanValues.get(0);
            this.dmg = endermanValues.get(1);
            this.checkParameters();
        }
        else{
            this.useDefaults();
        }
    }

    /**
     * Example: health 5000 and damage 10 become 2048 and 10, since only the cap applies.
     */
    private void checkParameters(){
        if(health > 2048){
            health = 2048;
        }
        if(dmg < 0 && health < 0){
            useDefaults();
        }
        if(health < 0){
            health = 1;
        }
        if(dmg < 0){
            dmg = 1;
        }
    }
}
