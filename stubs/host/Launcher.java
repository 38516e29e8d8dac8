// Stand-in for what FML and JEI do to load this mod: the start, printing each step.
// Other loaded mods: -Dhost.mods=a,b.
package host;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

public final class Launcher {
    /** What this mod put in each creative tab. */
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TAB_CONTENTS = new LinkedHashMap<>();
    private static final List<IModPlugin> JEI_PLUGINS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start();
        runJei(new JeiHost());
    }

    /** Loads the mod, once per JVM, as FML does at game start. */
    public static synchronized void start() throws Exception {
        if (!TAB_CONTENTS.isEmpty()) {
            return;
        }
        List<String> modIds = MixinAgent.modsToml("modId");
        Map<String, List<String>> found = new HashMap<>();
        Path root = Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                Stream.of(node.visibleAnnotations, node.invisibleAnnotations).filter(Objects::nonNull).flatMap(List::stream)
                        .filter(annotation -> annotation.desc.equals("Lmezz/jei/api/JeiPlugin;")
                                || annotation.desc.startsWith("Lnet/neoforged/fml/common/") && modIds.contains(annotation.values.get(1)))
                        .forEach(annotation -> found.computeIfAbsent(annotation.desc, desc -> new ArrayList<>()).add(node.name.replace('/', '.')));
            }
        }

        IEventBus modBus = BusBuilder.builder().build();
        for (String mod : found.getOrDefault("Lnet/neoforged/fml/common/Mod;", List.of())) {
            // Only a constructor taking just the mod bus is tried; NeoForge also accepts ones with
            // a ModContainer or Dist, which throw NoSuchMethodException here.
            Class.forName(mod).getConstructor(IEventBus.class).newInstance(modBus);
            System.out.println("[host] mod constructed: " + mod);
        }
        for (String subscriber : found.getOrDefault("Lnet/neoforged/fml/common/EventBusSubscriber;", List.of())) {
            NeoForge.EVENT_BUS.register(Class.forName(subscriber));
            System.out.println("[host] event subscriber registered: " + subscriber);
        }
        // Only blocks and items get a RegisterEvent; NeoForge fires one for every registry, so
        // registrations for other registries never run here.
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM)) {
            modBus.post(new RegisterEvent(registry));
            System.out.println("[host] registered " + (registry == BuiltInRegistries.BLOCK ? "blocks: " : "items: ")
                    + registry.keySet().stream().filter(id -> modIds.contains(id.namespace())).toList());
        }
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
            List<Item> entries = modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries();
            TAB_CONTENTS.put(tab, entries);
            System.out.println("[host] tab " + tab.location() + ": " + entries.stream().map(BuiltInRegistries.ITEM::getKey).toList());
        }
        for (String plugin : found.getOrDefault("Lmezz/jei/api/JeiPlugin;", List.of())) {
            JEI_PLUGINS.add((IModPlugin) Class.forName(plugin).getConstructor().newInstance());
        }
    }

    /** Runs the JEI plugins as JEI does: every plugin's subtypes first, then every plugin's runtime. */
    public static JeiHost runJei(JeiHost jei) {
        JEI_PLUGINS.forEach(plugin -> plugin.registerItemSubtypes(jei));
        for (IModPlugin plugin : JEI_PLUGINS) {
            plugin.onRuntimeAvailable(jei);
            System.out.println("[host] JEI plugin run: " + plugin.getPluginUid() + ", subtype interpreters "
                    + jei.interpreters.size() + ", item list " + jei.getAllItemStacks().size());
        }
        return jei;
    }
}
