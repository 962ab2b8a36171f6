// Stand-in for a Minecraft server (none can be had here): loads the plug-in jars in plugins/ and plays
// the game's part from console lines. Tests drive the same methods from Java.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Shulker;
import org.bukkit.entity.Witch;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Host {
	public final Server server = new Server();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Host host = new Host();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			host.load(jar);
		host.console(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Loads a plug-in jar or class folder and enables it. */
	public JavaPlugin load(File file) throws Exception {
		JavaPlugin plugin = JavaPluginLoader.load(server, file);
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Runs console lines until stop or the end of input, then disables the plug-ins. */
	public void console(BufferedReader in) throws IOException {
		server.print("Ready. Verbs: join op spawn equip hit shoot explode kill setblock block info as stop, or a plug-in command.");
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			try {
				if (!line.isBlank())
					run(line.trim());
			} catch (RuntimeException e) {
				server.print("error: " + e);
			}
		stop();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins)
			plugin.onDisable();
		server.print("Stopped.");
	}

	public void run(String line) {
		String[] a = line.split("\\s+");
		switch (a[0]) {
		case "join" -> join(a[1], arg(a, 2, "world"));
		case "op" -> {
			((Player) entity(a[1])).setOp(true);
			server.print(entity(a[1]).toString());
		}
		case "spawn" -> spawn(EntityType.valueOf(a[1].toUpperCase()), arg(a, 2, "world"));
		case "equip" -> equip(living(a[1]), Material.valueOf(a[2].toUpperCase()),
				a.length > 4 ? Enchantment.valueOf(a[3].toUpperCase()) : null, a.length > 4 ? Integer.parseInt(a[4]) : 0);
		case "hit" -> hit(living(a[1]), living(a[2]), Double.parseDouble(a[3]));
		case "shoot" -> shoot(living(a[1]), living(a[2]), Double.parseDouble(a[3]));
		case "explode" -> explode(entity(a[1]));
		case "kill" -> kill(living(a[1]));
		case "setblock" -> block(a, 5).setType(Material.valueOf(a[4].toUpperCase()));
		case "block" -> server.print(a[1] + " " + a[2] + " " + a[3] + ": " + block(a, 4).getType());
		case "info" -> server.print(entity(a[1]).toString());
		case "as" -> command((Player) entity(a[1]), line.split("\\s+", 3)[2]);
		default -> command(server.getConsoleSender(), line);
		}
	}

	/** Runs a plug-in command line; false when there is no such command or it failed. */
	public boolean command(CommandSender sender, String line) {
		String[] a = line.split("\\s+");
		PluginCommand command = server.getPluginCommand(a[0]);
		if (command == null) {
			server.print("Unknown command: " + a[0]);
			return false;
		}
		return command.execute(sender, a[0], Arrays.copyOfRange(a, 1, a.length));
	}

	public Player join(String name, String world) {
		Player player = new Player(name);
		player.teleport(new Location(server.getWorld(world), 0, 64, 0));
		server.addEntity(player);
		server.print(player.toString());
		return player;
	}

	public LivingEntity spawn(EntityType type, String world) {
		LivingEntity entity = (LivingEntity) server.getWorld(world).spawnEntity(new Location(server.getWorld(world), 0, 64, 0), type);
		server.print(entity.toString());
		return entity;
	}

	/** Armor goes to its slot, anything else to the main hand. */
	public void equip(LivingEntity entity, Material material, Enchantment enchantment, int level) {
		ItemStack item = new ItemStack(material);
		if (enchantment != null)
			item.addUnsafeEnchantment(enchantment, level);
		EntityEquipment gear = entity.getEquipment();
		String name = material.name();
		if (name.endsWith("_HELMET"))
			gear.setHelmet(item);
		else if (name.endsWith("_CHESTPLATE"))
			gear.setChestplate(item);
		else if (name.endsWith("_LEGGINGS"))
			gear.setLeggings(item);
		else if (name.endsWith("_BOOTS"))
			gear.setBoots(item);
		else
			gear.setItemInMainHand(item);
		server.print(entity.toString());
	}

	public EntityDamageByEntityEvent hit(LivingEntity attacker, LivingEntity target, double damage) {
		return damage(attacker, target, damage);
	}

	/** The damager is the shooter's projectile: a bullet from a shulker, a fireball from a ghast or blaze, a potion from a witch, else an arrow. */
	public EntityDamageByEntityEvent shoot(LivingEntity shooter, LivingEntity target, double damage) {
		EntityType type = shooter instanceof Shulker ? EntityType.SHULKER_BULLET
				: shooter instanceof Ghast || shooter instanceof Blaze ? EntityType.FIREBALL
				: shooter instanceof Witch ? EntityType.SPLASH_POTION : EntityType.ARROW;
		// Unlike a real shot, the projectile never flies: it exists only while the damage event
		// runs and is removed right after.
		Projectile projectile = (Projectile) shooter.getWorld().spawnEntity(shooter.getLocation(), type);
		projectile.setShooter(shooter);
		EntityDamageByEntityEvent event = damage(projectile, target, damage);
		projectile.remove();
		return event;
	}

	private EntityDamageByEntityEvent damage(Entity damager, LivingEntity target, double damage) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, damage);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled())
			server.print("The hit was cancelled.");
		else {
			server.print("#" + damager.getEntityId() + " " + damager.getType() + " deals " + event.getFinalDamage() + " to #" + target.getEntityId());
			target.setHealth(Math.max(0, target.getHealth() - event.getFinalDamage()));
		}
		server.print(target.toString());
		if (target.getHealth() == 0)
			kill(target);
		return event;
	}

	/** Fires EntityExplodeEvent with the solid blocks around the entity; unless it is cancelled they become air. */
	public EntityExplodeEvent explode(Entity entity) {
		Location at = entity.getLocation();
		List<Block> blocks = new ArrayList<>();
		// A real explosion's reach depends on its power; this one takes only the solid blocks in
		// the 3x3x3 cube around the entity's block.
		for (int x = -1; x <= 1; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = -1; z <= 1; z++) {
					Block block = entity.getWorld().getBlockAt(at.getBlockX() + x, at.getBlockY() + y, at.getBlockZ() + z);
					if (block.getType().isSolid())
						blocks.add(block);
				}
		EntityExplodeEvent event = new EntityExplodeEvent(entity, blocks);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled())
			server.print("The explosion was cancelled.");
		else
			for (Block block : event.blockList())
				block.setType(Material.AIR);
		return event;
	}

	public EntityDeathEvent kill(LivingEntity entity) {
		// A real server lists the mob's loot here; this death event starts with no drops, so only
		// plug-ins add any.
		EntityDeathEvent event = new EntityDeathEvent(entity, new ArrayList<>());
		server.getPluginManager().callEvent(event);
		entity.remove();
		server.print("#" + entity.getEntityId() + " " + entity.getType() + " died, drops " + event.getDrops());
		return event;
	}

	private Entity entity(String id) {
		Entity entity = server.getEntity(Integer.parseInt(id.replace("#", "")));
		if (entity == null)
			throw new IllegalArgumentException("no entity #" + id);
		return entity;
	}

	private LivingEntity living(String id) {
		return (LivingEntity) entity(id);
	}

	private Block block(String[] a, int worldIndex) {
		World world = server.getWorld(arg(a, worldIndex, "world"));
		return world.getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
	}

	private static String arg(String[] a, int index, String fallback) {
		return a.length > index ? a[index] : fallback;
	}
}
