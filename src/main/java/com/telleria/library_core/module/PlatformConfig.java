/*
 * A static registry mapping a PlatformType to its Platform object. The static initializer
 * registers one Updates entry for UPDATE.
 */
package com.telleria.library_core.module;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    /**
     * Public and mutable, so callers can add or replace entries.
     */
    public static Map<PlatformType, Platform> configs = new HashMap<>();

    static {
        configs.put(PlatformType.UPDATE, new Updates(PlatformType.UPDATE));
    }

    public static Platform getPlatformConfig(PlatformType platformType) {
        // Returns null for a type with no entry.
        return configs.get(platformType);
    }

    public static class Updates implements PlatformConfig.Platform {

        private final PlatformType platformType;

        public Updates(PlatformType platformType) {
            this.platformType = platformType;
        }

        @Override
        public PlatformType getName() {
            return platformType;
        }
    }

    public interface Platform {

        PlatformType getName();
    }
}
