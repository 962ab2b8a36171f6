package com.priretia.mobs.v2.lidle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.priretia.mobs.v2.lidle.data.MobValues;
import com.priretia.mobs.v2.lidle.fun.LootBat;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.Host;

class TougherMobsTest {
	static final Path FOLDER = Path.of("plugins", "TougherMobs");
	/**
	 * attack shoots for these types, so the damager is the projectile Host.shoot picks for the
	 * mob, not the mob itself.
	 */
	static final List<EntityType> SHOOTERS = List.of(EntityType.SKELETON, EntityType.STRAY, EntityType.GHAST,
			EntityType.BLAZE, EntityType.SHULKER, EntityType.WITCH);
	Host host;

	/** A fresh server whose plug-in starts from this config, or from none. */
	Host start(String config) throws Exception {
		if (Files.exists(FOLDER))
			try (Stream<Path> files = Files.walk(FOLDER)) {
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		if (config != null) {
			Files.createDirectories(FOLDER);
			Files.writeString(FOLDER.resolve("config.yml"), config);
		}
		host = new Host();
		host.load(new File(System.getProperty("plugin.classes")));
		return host;
	}

	/** Full diamond armor with Protection I: health x4 and damage +3. */
	Player geared(String world) {
		// The world decides the outcome: by the default config effects apply in world but not in
		// nether.
		Player p = host.join("Steve", world);
		for (String piece : new String[] { "HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS" })
			host.equip(p, Material.valueOf("DIAMOND_" + piece), Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		return p;
	}

	/** The damage that mob's hit, or shot, of 1 deals to p. */
	double attack(LivingEntity mob, Player p) {
		// Full health before every attack keeps a long series from killing p, which Host would
		// remove.
		p.setHealth(20);
		return (SHOOTERS.contains(mob.getType()) ? host.shoot(mob, p, 1) : host.hit(mob, p, 1)).getDamage();
	}

	boolean printed(String line) {
		return host.server.output.stream().anyMatch(l -> l.contains(line));
	}

	@Test
	void enableSetsEverythingUpAndDisableKeepsAnEditedConfig() throws Exception {
		start(null);
		assertTrue(Files.readString(FOLDER.resolve("config.yml")).contains("supported-worlds"));
		List<String> listed = Files.readAllLines(FOLDER.resolve("Supported Mob Types.txt"));
		// The file's first line is skipped; the remaining lines must be the MobValues names in
		// declaration order.
		assertEquals(Arrays.stream(MobValues.values()).map(Enum::name).toList(), listed.subList(1, listed.size()));
		assertNotNull(host.server.getPluginManager().getPermission("toughermobs.createboss"));
		assertNotNull(host.server.getPluginCommand("createboss"));
		// Editing the config and then stopping proves that disabling does not write the config
		// back over the edit.
		Files.writeString(FOLDER.resolve("config.yml"), "zombie: false\n");
		host.stop();
		assertEquals("zombie: false\n", Files.readString(FOLDER.resolve("config.yml")));
	}

	@Test
	void aListenerIsRegisteredOnlyForATrueKey() throws Exception {
		start("ghast: false\nbosses: false\n");
		Player p = geared("world");
		// With the ghast key false no ghast listener runs, so its shot stays at the raw 1, while a
		// vex's hit gets the +3 bonus and comes to 4.
		assertEquals(1, attack(host.spawn(EntityType.GHAST, "world"), p));
		assertEquals(4, attack(host.spawn(EntityType.VEX, "world"), p));
	}

	@Test
	void hitsOutsideTheSupportedWorldsChangeNothing() throws Exception {
		start(null);
		Player p = geared("nether");
		LivingEntity zombie = host.spawn(EntityType.ZOMBIE, "nether");
		assertNull(zombie.getEquipment().getHelmet());
		// Outside a supported world the zombie spawns without gear, deals the raw 1, and the
		// player's hit leaves its max health at 20.
		assertEquals(1, attack(zombie, p));
		host.hit(p, zombie, 1);
		assertEquals(20, zombie.getMaxHealth());
	}

	@Test
	void everyMobIsScaledByTheGearOfThePlayerItFights() throws Exception {
		start("bosses: false\n");
		Player p = geared("world");
		for (MobValues mv : MobValues.values()) {
			// Each MobValues name must also be an EntityType name, or valueOf throws.
			EntityType type = EntityType.valueOf(mv.name());
			// v2 adds the bonus to the raw damage: 1 + 3 gives 4 for every mob.
			assertEquals(4, attack(host.spawn(type, "world"), p), type + "'s hit gets the bonus once");
			LivingEntity mob = host.spawn(type, "world");
			double base = mob.getMaxHealth();
			// Two hits prove the scaling is not compounded: 4 x base, not 16 x base, minus the two
			// points taken.
			host.hit(p, mob, 1);
			host.hit(p, mob, 1);
			assertEquals(4 * base, mob.getMaxHealth(), type + " scaled once, not compounded");
			assertEquals(4 * base - 2, mob.getHealth(), type + " keeps its wounds");
		}
	}

	@Test
	void customMovesFollowTheirKeys() throws Exception {
		for (boolean on : new boolean[] { true, false }) {
			// Every ON is replaced with true or false, so one template serves both passes.
			start(("blaze-attacks: ON\npolar-bear-attacks: ON\nskeleton-levitation: ON\nspider-attacks: ON\n"
					+ "enderman-destroy: ON\nbosses: false\n").replace("ON", "" + on));
			Player p = host.join("Steve", "world");
			attack(host.spawn(EntityType.BLAZE, "world"), p);
			assertEquals(on, p.getFireTicks() > 0, "blaze fire");
			// Clearing the blaze's fire keeps it from counting as spider fire further down.
			p.setFireTicks(0);
			attack(host.spawn(EntityType.POLAR_BEAR, "world"), p);
			assertEquals(on, p.hasPotionEffect(PotionEffectType.SLOW), "polar bear slowness");
			World world = p.getWorld();
			attack(host.spawn(EntityType.ENDERMAN, "world"), p);
			assertEquals(on, world.getBlockAt(0, 63, 0).getType() == Material.AIR, "enderman breaks the block");
			// Obsidian must stay in both passes, as it is blacklisted whether or not the key is
			// on.
			world.getBlockAt(0, 63, 0).setType(Material.OBSIDIAN);
			attack(host.spawn(EntityType.ENDERMAN, "world"), p);
			assertEquals(Material.OBSIDIAN, world.getBlockAt(0, 63, 0).getType(), "blacklisted");
			LivingEntity skeleton = host.spawn(EntityType.SKELETON, "world");
			for (int i = 0; i < 200 && !p.hasPotionEffect(PotionEffectType.LEVITATION); i++)
				attack(skeleton, p);
			assertEquals(on, p.hasPotionEffect(PotionEffectType.LEVITATION), "skeleton levitation");
			LivingEntity spider = host.spawn(EntityType.SPIDER, "world");
			boolean burnt = false;
			// Random spider effects get 400 attacks; fire is sampled every round because it may
			// have gone out by the end.
			for (int i = 0; i < 400; i++) {
				attack(spider, p);
				burnt |= p.getFireTicks() > 0;
			}
			assertEquals(on, p.hasPotionEffect(PotionEffectType.POISON), "spider poison");
			assertEquals(on, burnt, "spider fire");
			assertEquals(on, world.getBlockAt(0, 64, 0).getType() == Material.WEB, "spider web");
		}
	}

	/**
	 * Explodes a creeper on fresh ground, its rows along X of these materials in turn, until the
	 * explosion is cancelled, at most 300 times.
	 */
	EntityExplodeEvent explodeUntilCancelled(Material... ground) {
		LivingEntity creeper = host.spawn(EntityType.CREEPER, "world");
		World world = creeper.getWorld();
		for (int i = 0; i < 300; i++) {
			creeper.teleport(new Location(world, 10 * i, 64, 0));
			for (int x = -1; x <= 1; x++)
				for (int z = -1; z <= 1; z++)
					world.getBlockAt(10 * i + x, 63, z).setType(ground[(x + 1) % ground.length]);
			EntityExplodeEvent event = host.explode(creeper);
			if (event.isCancelled())
				return event;
		}
		return null;
	}

	@Test
	void creeperFireFollowsItsKeyAndTheBlacklist() throws Exception {
		start("bosses: false\n");
		assertNotNull(explodeUntilCancelled(Material.STONE));
		assertTrue(printed("-> FIRE"));
		// Twenty cancelled explosions in a row must each leave the obsidian row whole.
		for (int i = 0; i < 20; i++) {
			EntityExplodeEvent event = explodeUntilCancelled(Material.STONE, Material.OBSIDIAN);
			int x = event.getEntity().getLocation().getBlockX();
			for (int z = -1; z <= 1; z++)
				assertEquals(Material.OBSIDIAN, event.getEntity().getWorld().getBlockAt(x, 63, z).getType(), "blacklisted");
		}
		start("creeper-fire-explosion: false\nbosses: false\n");
		assertNull(explodeUntilCancelled(Material.STONE));
	}

	@Test
	void zombiesGetGearWhileMobArmorIsOn() throws Exception {
		for (boolean on : new boolean[] { true, false }) {
			start("mob-armor: " + on + "\n");
			LivingEntity zombie = host.spawn(EntityType.ZOMBIE, "world");
			assertEquals(on, zombie.getEquipment().getChestplate() != null && zombie.getEquipment().getItemInMainHand() != null);
		}
	}

	@Test
	void bossesSpawnOnARollAndThePerMobListenersLeaveThemAlone() throws Exception {
		start(null);
		LivingEntity boss = null;
		// Bosses come by a roll, so up to 2000 zombies are spawned until one is a boss.
		for (int i = 0; i < 2000 && boss == null; i++) {
			LivingEntity zombie = host.spawn(EntityType.ZOMBIE, "world");
			boss = MobUtils.isBoss(zombie) ? zombie : null;
		}
		assertNotNull(boss);
		assertNotNull(boss.getCustomName());
		assertEquals(List.of(100.0, 100.0), List.of(boss.getMaxHealth(), boss.getHealth()));
		Player p = geared("world");
		// The boss keeps raw damage against a geared player, and the player's hit leaves its max
		// health at 100.
		assertEquals(1, attack(boss, p));
		host.hit(p, boss, 1);
		assertEquals(100, boss.getMaxHealth());
	}

	LivingEntity createBoss(Player p) {
		p.setOp(true);
		// Arguments after the damage make up the name, so Big Bob keeps its space.
		assertTrue(host.command(p, "createboss zombie 100 7 Big Bob"));
		// get throws if no entity carries that name, failing the calling test.
		return (LivingEntity) host.server.getEntities().stream().filter(e -> "Big Bob".equals(e.getCustomName())).findFirst().get();
	}

	@Test
	void createbossMakesACustomBossForAPermittedPlayerOnly() throws Exception {
		start(null);
		Player p = geared("world");
		// The console is refused, and the refusal prints as a message line.
		host.command(host.server.getConsoleSender(), "createboss zombie 100 7");
		assertTrue(printed("message to CONSOLE"));
		List<String> refusals = new ArrayList<>();
		for (String line : new String[] { "createboss zombie 100 7", "op", "createboss dragon 100 7", "createboss zombie x 7",
				"createboss zombie 0 7", "createboss zombie 100" }) {
			// Output is cleared so each line's messages are counted on their own.
			host.server.output.clear();
			if (line.equals("op"))
				p.setOp(true);
			else
				assertEquals(line.endsWith("100"), !host.command(p, line), line + " returns false only for missing arguments");
			host.server.output.stream().filter(l -> l.startsWith("message to Steve")).forEach(refusals::add);
		}
		// One refusal each for the five lines other than op: not permitted, unknown mob, health x,
		// health 0, and missing damage.
		assertEquals(5, refusals.size(), refusals.toString());
		// The fifth refusal, for the missing damage, must carry the usage text.
		assertTrue(refusals.get(4).contains("/createboss <mob> <health> <damage> [name]"), "usage");
		assertTrue(host.server.getEntities().stream().noneMatch(e -> e.getCustomName() != null), "no boss made");
		LivingEntity boss = createBoss(p);
		assertEquals(List.of(100.0, 100.0), List.of(boss.getMaxHealth(), boss.getHealth()));
		assertTrue(MobUtils.isBoss(boss));
		// The boss's damage of 7 replaces the raw 1 and gets no gear bonus.
		assertEquals(7, attack(boss, p));
	}

	@Test
	void aPlayersHitOnABossTellsItsHealthLeft() throws Exception {
		start(null);
		Player p = host.join("Steve", "world");
		host.hit(p, createBoss(p), 10);
		// The message shows the name in gold, then health in red: 100 - 10 leaves 90/100.
		assertTrue(printed("message to Steve: \u00a76Big Bob\u00a7c 90/100 health left"));
	}

	@Test
	void aBatDropsLootOnlyInASupportedWorld() throws Exception {
		start(null);
		List<?> drops = host.kill(host.spawn(EntityType.BAT, "world")).getDrops();
		assertEquals(1, drops.size());
		// The single drop must be one of the LootBat.LOOT materials.
		assertTrue(Arrays.asList(LootBat.LOOT).contains(((org.bukkit.inventory.ItemStack) drops.get(0)).getType()));
		// In nether, an unsupported world, the bat drops nothing.
		assertTrue(host.kill(host.spawn(EntityType.BAT, "nether")).getDrops().isEmpty());
	}
}
