package com.telleria.library_core.module;

/**
 * <p>
 * 平台类型
 */
public enum PlatformType {
    UPDATE,
}
