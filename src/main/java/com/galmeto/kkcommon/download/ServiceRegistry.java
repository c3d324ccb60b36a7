/*
 * Lazily creates a single shared ServiceRegistry the first time getInstance is called.
 */
package com.galmeto.kkcommon.download;

public class ServiceRegistry {

	private static ServiceRegistry instance;

	public static ServiceRegistry getInstance() {
		if (instance == null) {
			instance = new ServiceRegistry();
		}
		return instance;
	}

	public void release() {
	}
}
