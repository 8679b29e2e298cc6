/*
 * Relays the DailyTotalResult it receives to the owning DailyTotalCall by passing it unchanged to
 * that call's zza.
 */
package com.galnotra.sdk;

import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.internal.zzog;

final class DailyTotalCallback extends zzog.zza {
	final DailyTotalCall owner;

	DailyTotalCallback(DailyTotalCall dailyTotalCall) {
		this.owner = dailyTotalCall;
	}

	@Override
	public final void zza(final DailyTotalResult dailyTotalResult) {
		this.owner.zza(dailyTotalResult);
	}
}
