/*
 * Builds SmallRye configurations, registers each one as the MicroProfile config, and fills the
 * runtime config root objects through reflection. Loading the class runs createBootstrapConfig(),
 * so a config is installed before readConfig(providers) builds the full one with extra source
 * providers. readConfig then publishes the eight roots in static volatile fields. root() derives
 * each prefix from @ConfigRoot, then fill() walks the fields and recurses into groups. map(),
 * converter() and fill() call one another for map values and generic types. Any reflective failure
 * surfaces as an IllegalStateException naming the prefix being filled.
 */
package io.quarkus.runtime.generated;

import io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.ConfigSourceProvider;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * Builds and installs the SmallRye config (application.properties, system properties, environment)
 * and fills the config roots that the startup tasks read. Each @ConfigItem field is read from
 * quarkus.&lt;root&gt;.&lt;item&gt; or falls back to its default value; @ConfigGroup fields and maps
 * of groups are filled the same way, one level deeper.
 */
public final class Config {

    /**
     * Shared instance. The class holds no instance state, so readConfig can be called on this one.
     */
    public static final Config INSTANCE = new Config();

    /**
     * Written only by readConfig and null until it has run. Volatile so that other threads see the
     * filled roots once they are assigned.
     */
    public static volatile BannerRuntimeConfig BannerRuntimeConfig_2;
    public static volatile HttpBuildTimeConfig HttpBuildTimeConfig_2;
    public static volatile HttpConfiguration HttpConfiguration_2;
    public static volatile InfinispanClientRuntimeConfig InfinispanClientRuntimeConfig_2;
    public static volatile LogConfig LogConfig_2;
    public static volatile ShutdownConfig ShutdownConfig_2;
    public static volatile ThreadPoolConfig ThreadPoolConfig_2;
    public static volatile VertxConfiguration VertxConfiguration_2;

    static {
        // Installs a bootstrap config without extra providers as soon as the class is loaded, so
        // config lookups work before readConfig runs.
        createBootstrapConfig();
    }

    /** Runs the static initializer above once; later calls do nothing. */
    public static void ensureInitialized() {
    }

    public static void createBootstrapConfig() {
        install(ConfigUtils.configBuilder(true).build());
    }

    /**
     * Every root is filled from the same built config after it is installed. The order of the root
     * assignments does not matter, since none of them reads another.
     */
    public void readConfig(List<ConfigSourceProvider> providers) {
        SmallRyeConfigBuilder builder = ConfigUtils.configBuilder(true);
        ConfigUtils.addSourceProviders(builder, providers);
        SmallRyeConfig config = builder.build();
        install(config);
        BannerRuntimeConfig_2 = root(config, new BannerRuntimeConfig());
        HttpBuildTimeConfig_2 = root(config, new HttpBuildTimeConfig());
        HttpConfiguration_2 = root(config, new HttpConfiguration());
        InfinispanClientRuntimeConfig_2 = root(config, new InfinispanClientRuntimeConfig());
        LogConfig_2 = root(config, new LogConfig());
        ShutdownConfig_2 = root(config, new ShutdownConfig());
        ThreadPoolConfig_2 = root(config, new ThreadPoolConfig());
        VertxConfiguration_2 = root(config, new VertxConfiguration());
    }

    private static void install(SmallRyeConfig config) {
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        // The currently registered config is released before the new one is registered for the
        // context class loader.
        resolver.releaseConfig(resolver.getConfig());
        resolver.registerConfig(config, Thread.currentThread().getContextClassLoader());
    }

    private static <T> T root(SmallRyeConfig config, T root) {
        String name = root.getClass().getAnnotation(ConfigRoot.class).name();
        // Example, assuming hyphenate turns BannerRuntimeConfig into banner-runtime-config: the
        // pattern strips -runtime-config, leaving banner and the prefix quarkus.banner. In the
        // same way, http-build-time-config and http-configuration both become http.
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = StringUtil.hyphenate(root.getClass().getSimpleName())
                    .replaceFirst("(-run-?time|-build-time)?-config(uration)?$", "");
        }
        return fill(config, "quarkus." + name, root);
    }

    private static <T> T fill(SmallRyeConfig config, String prefix, T group) {
        try {
            // getDeclaredFields covers only the fields declared on the group's own class, not
            // inherited ones.
            for (Field field : group.getClass().getDeclaredFields()) {
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                boolean isGroup = field.getType().isAnnotationPresent(ConfigGroup.class);
                // Skips static fields and fields that are neither config items nor config groups.
                // A group field needs no @ConfigItem.
                if (Modifier.isStatic(field.getModifiers()) || item == null && !isGroup) {
                    continue;
                }
                field.setAccessible(true);
                // A group field without @ConfigItem is named like a hyphenated item.
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                // PARENT puts the field's keys directly under the prefix. Otherwise one segment is
                // appended: the hyphenated field name, the field name as written, or the explicit
                // name. For example, a field maxThreads under quarkus.thread-pool reads
                // quarkus.thread-pool.max-threads if hyphenate gives max-threads.
                String key = name.equals(ConfigItem.PARENT) ? prefix
                        : prefix + "." + (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(field.getName())
                                : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name);
                if (isGroup) {
                    // A group is created with its public no-argument constructor and filled
                    // recursively under its own key.
                    field.set(group, fill(config, key, field.getType().getConstructor().newInstance()));
                } else if (field.getType() == Map.class) {
                    // The map's value type is the second type argument, so the field must be
                    // declared with type arguments.
                    field.set(group, map(config, key, ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[1]));
                } else {
                    Converter<?> converter = converter(config, field.getGenericType());
                    Optional<?> value = config.getOptionalValue(key, converter);
                    // A declared default is used when no converted value came back or no raw value
                    // exists for the key. It goes through the same converter, so it is parsed like
                    // a configured string.
                    if ((!value.isPresent() || config.getRawValue(key) == null) && !item.defaultValue().equals(ConfigItem.NO_DEFAULT)) {
                        // ofNullable covers a converter that returns null for the default.
                        value = Optional.ofNullable(converter.convert(item.defaultValue()));
                    }
                    // With neither a value nor a default, Optional and OptionalInt fields are set
                    // empty, and any other field keeps the value it was constructed with.
                    if (value.isPresent()) {
                        field.set(group, value.get());
                    } else if (field.getType() == Optional.class || field.getType() == OptionalInt.class) {
                        field.set(group, field.getType() == Optional.class ? Optional.empty() : OptionalInt.empty());
                    }
                }
            }
            return group;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot fill the configuration under " + prefix, e);
        }
    }

    /** Entries are keyed by the segment after the prefix, which may be quoted when it holds dots. */
    private static Map<String, Object> map(SmallRyeConfig config, String prefix, Type valueType)
            throws ReflectiveOperationException {
        Map<String, Object> map = new HashMap<>();
        for (String property : config.getPropertyNames()) {
            // Matching on the prefix plus a dot keeps a longer sibling name out of the map, such
            // as quarkus.log.categoryx for the prefix quarkus.log.category.
            if (!property.startsWith(prefix + ".")) {
                continue;
            }
            String rest = property.substring(prefix.length() + 1);
            // The map key ends at the next dot, or after the closing quote when it starts quoted.
            // For example, rest "io.quarkus".level gives end 12, segment "io.quarkus" and key
            // io.quarkus, while foo.level gives end 3 and key foo. With no dot or no closing
            // quote, end is at most 0 and the whole rest is used.
            int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
            String segment = end <= 0 ? rest : rest.substring(0, end);
            String mapKey = segment.replace("\"", "");
            // The value type is cast to Class, so it must be a plain class and not a parameterized
            // type.
            Class<?> valueClass = (Class<?>) valueType;
            if (valueClass.isAnnotationPresent(ConfigGroup.class)) {
                // Every property under the same key fills a fresh group and replaces the entry.
                // Each fill reads all keys under the segment, so the stored group is complete.
                map.put(mapKey, fill(config, prefix + "." + segment, valueClass.getConstructor().newInstance()));
            } else {
                // A plain value is converted from the full property name and keyed by its first
                // segment.
                map.put(mapKey, config.getValue(property, converter(config, valueType)));
            }
        }
        return map;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Converter<?> converter(SmallRyeConfig config, Type type) {
        // OptionalInt has no type arguments, so it gets its own converter that wraps the Integer
        // one.
        if (type == OptionalInt.class) {
            return Converters.newOptionalIntConverter(config.getConverter(Integer.class));
        }
        if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            // Only the first type argument is converted. Optional gets an optional converter, and
            // any other parameterized type gets a collection converter that builds an ArrayList.
            Converter<?> item = converter(config, ((ParameterizedType) type).getActualTypeArguments()[0]);
            return raw == Optional.class ? Converters.newOptionalConverter(item)
                    : Converters.newCollectionConverter(item, ArrayList::new);
        }
        Class<?> cls = (Class<?>) type;
        // Enums use HyphenateEnumConverter, and every other class uses the converter the config
        // registers for it.
        return cls.isEnum() ? new HyphenateEnumConverter(cls) : config.getConverter(cls);
    }
}
