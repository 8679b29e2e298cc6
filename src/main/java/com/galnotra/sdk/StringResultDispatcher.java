/*
 * Pool task that passes a response's status, body and extras to the owner's notifySuccess, which
 * forwards them when a listener exists.
 */
package com.galnotra.sdk;

import android.os.Bundle;

final class StringResultDispatcher implements Runnable {

	final ProxyCheckRequestListener owner;
	final int code;
	final String body;
	final Bundle extras;
	
	StringResultDispatcher(ProxyCheckRequestListener owner, int code, String body, Bundle extras) {
		this.owner = owner;
		this.code = code;
		this.body = body;
		this.extras = extras;
	}
	@Override
	public void run() {
		owner.notifySuccess(code, body, extras);
	}
	
	
}
