package com.galbevio.kbdao.base.bean;

/**
 * Common parent of the config interfaces (HomeConfig, KnowledgeConfig) and of UserManager.
 */
public interface BaseConfig {
}
