/*
 * Plugin entry point: on enable it makes sure a config file exists, then copies each mob's
 * settings from it into static fields and registers one listener per mob type. The mob data
 * classes, the event classes' isEnabled flags and the utility blacklists all read those statics,
 * which are filled in initInstances, called only from onEnable. The tmreset command restores the
 * bundled config on disk and reloads it.
 */
package com.priretia.mobs.lidle.main;

import com.priretia.mobs.lidle.data.CaveSpiderMob;
import com.priretia.mobs.lidle.data.CreeperMob;
import com.priretia.mobs.lidle.data.EndermanMob;
import com.priretia.mobs.lidle.data.SkeletonMob;
import com.priretia.mobs.lidle.data.SpiderMob;
import com.priretia.mobs.lidle.data.ZombieMob;
import com.priretia.mobs.lidle.events.CaveSpiderEvent;
import com.priretia.mobs.lidle.events.CreeperEvent;
import com.priretia.mobs.lidle.events.EndermanEvent;
import com.priretia.mobs.lidle.events.SkeletonEvent;
import com.priretia.mobs.lidle.events.SpiderEvent;
import com.priretia.mobs.lidle.events.ZombieEvent;
import com.priretia.mobs.lidle.utils.mobs.CreeperUtils;
import com.priretia.mobs.lidle.utils.mobs.EndermanUtils;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TougherMobs extends JavaPlugin {

	public static final String PLUGIN_NAME = "TougherMobs";
	public static final String PLUGIN_VERSION = "v1.2.1";
	public static final String PLUGIN_AUTHOR = "Mobsmith";
	
	public static final String PLUGIN_MESSAGE = PLUGIN_NAME + " " + PLUGIN_VERSION + " by " + PLUGIN_AUTHOR;
	
	public static final int DEFAULT_HEALTH = 20;
	
	public void onEnable()
	{
		getLogger().info(PLUGIN_MESSAGE + " enabled!" + System.currentTimeMillis());
		
		// The config has to be in place before initInstances reads from it.
		initConfig();
		
		initInstances();
	}
	
	public void onDisable()
	{
		getLogger().info(PLUGIN_MESSAGE + " disabled!");
	}
	
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args)
	{
		// Any other command name falls through and still returns true, so Bukkit never prints the
		// usage text.
		if(cmd.getName().equalsIgnoreCase("tmreset"))
		{
			File configFile = new File(getDataFolder(), "config.yml");
			// Deleting first makes saveDefaultConfig write the bundled file again, since it writes
			// only when no file exists; reloadConfig then replaces the in-memory copy. Values
			// already copied into statics by initInstances are not re-read here.
			configFile.delete();
			saveDefaultConfig();
			reloadConfig();
			
			// Console senders get no reply.
			if(sender instanceof Player)
				sender.sendMessage(ChatColor.GREEN + this.getName() + " config reset!");
		}
		else
			return true;
		
		return true;
	}
	
	private void initConfig()
	{
		// copyDefaults merges keys from the bundled default config into the loaded one, so keys
		// missing from an existing file still resolve.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	private void initInstances()
	{
		// Each mob follows the same order: load its integer list into the static, let setValues
		// consume it, read its enable flag, and only then construct the listener, so the first
		// event already sees configured values.
		CreeperMob.creeperValues = getConfig().getIntegerList("creeper");
		CreeperMob.getInstance().setValues();
		CreeperEvent.isEnabled = getConfig().getBoolean("creeper-event");
		CreeperUtils.blackListedCreeperBlocks = getConfig().getIntegerList("blacklisted-creeper-blocks");
		
		new CreeperEvent(this);
		
		EndermanMob.endermanValues = getConfig().getIntegerList("enderman");
		EndermanMob.getInstance().setValues();
		EndermanEvent.isEnabled = getConfig().getBoolean("enderman-event");
		EndermanUtils.blackListedEndermanBlocks = getConfig().getIntegerList("blacklisted-enderman-blocks");
		
		new EndermanEvent(this);
		
		SkeletonMob.skeletonValues = getConfig().getIntegerList("skeleton");
		SkeletonMob.getInstance().setValues();
		SkeletonEvent.isEnabled = getConfig().getBoolean("skeleton-event");
		SkeletonEvent.levitationDuration = getConfig().getInt("skeleton-levitation-duration");
		
		new SkeletonEvent(this);
		
		SpiderMob.spiderValues = getConfig().getIntegerList("spider");
		SpiderMob.getInstance().setValues();
		SpiderEvent.isEnabled = getConfig().getBoolean("spider-event");
		
		new SpiderEvent(this);
		
		ZombieMob.zombieValues = getConfig().getIntegerList("zombie");
		ZombieMob.getInstance().setValues();
		ZombieEvent.isEnabled = getConfig().getBoolean("zombie-event");
		
		new ZombieEvent(this);
		
		CaveSpiderMob.caveSpiderValues = getConfig().getIntegerList("cave-spider");
		CaveSpiderMob.getInstance().setValues();
		CaveSpiderEvent.isEnabled = getConfig().getBoolean("cave-spider-event");
		
		new CaveSpiderEvent(this);
	}
}
