/*
 * Registers the mod's common Fabric entry point, which on initialization only logs a greeting
 * through a logger named after MOD_ID.
 */
package me.jestem;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolidGlass implements ModInitializer {
	public static final String MOD_ID = "solid_glass";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
