// Stand-in for the loader's Mixin launch: a java agent and a minimal service for the real Mixin library,
// applying the mod's mixin configs. Side: the client, or the dedicated server with -Dhost.side=server.
package host;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class MixinAgent extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    /** What the transformer threw, printed and kept, as the JVM would swallow it. */
    public static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    public static Instrumentation instrumentation;
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;

    private record Key(String name) implements IPropertyKey { }

    public static void premain(String arguments, Instrumentation inst) throws ReflectiveOperationException, IOException {
        instrumentation = inst;
        MixinBootstrap.init();
        boolean server = "server".equals(System.getProperty("host.side"));
        MixinEnvironment.getDefaultEnvironment().setSide(server ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
        for (String config : modsToml("config")) {
            Mixins.addConfiguration(config);
            System.out.println("[host] mixin config added: " + config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinAgent service = (MixinAgent) MixinService.getService();
        transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        inst.addTransformer(service);
    }

    /** The values of every `key = "value"` line in the mod's META-INF/neoforge.mods.toml. */
    static List<String> modsToml(String key) throws IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("META-INF/neoforge.mods.toml")) {
            // Matching ignores TOML tables, so modId lines inside dependency entries are returned
            // as well; FML takes mod ids from the mods table only.
            Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<String> values = new ArrayList<>();
            while (matcher.find()) {
                values.add(matcher.group(1));
            }
            return values;
        }
    }

    @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader != ClassLoader.getSystemClassLoader() || name == null || name.startsWith("org/spongepowered/")) {
            return null;
        }
        try {
            byte[] transformed = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            return transformed == bytes ? null : transformed;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ERRORS.add(throwable);
            return null;
        }
    }

    @Override public String getName() { return "host"; }
    @Override public boolean isValid() { return true; }
    @Override protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

    @Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
    }

    @Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException {
        return getClassNode(name, transform, 0);
    }

    @Override public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
        // The transform flag is ignored, so the node is always the class file as stored; a
        // loader's service can return the transformed class instead.
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }

    @Override public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = PROPERTIES.get(key);
        return value == null ? defaultValue : value.toString();
    }
}
