/*
 * Turns a boolean reply from the Drive service into a BooleanResult that carries Status.zzagC and
 * the received flag, then delivers it to the wrapped zzt task through zza.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzt;

final class BooleanResultCallback extends zzd {
  final BooleanResultTask outer;
  final zzt task;

  BooleanResultCallback(BooleanResultTask outer, zzt task) {
    this.outer = outer;
    this.task = task;
  }

  @Override
  public final void zzaf(boolean result) {
    this.task.zza(new BooleanResult(Status.zzagC, result));
  }
}
