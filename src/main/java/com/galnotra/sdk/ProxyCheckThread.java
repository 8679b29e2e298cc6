/*
 * Runs one ProxyCheckService probe on its own thread, away from the caller.
 */
package com.galnotra.sdk;

final class ProxyCheckThread extends Thread {
	
	final ProxyCheckService service;

	ProxyCheckThread(ProxyCheckService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		service.checkProxies();
	}

}
