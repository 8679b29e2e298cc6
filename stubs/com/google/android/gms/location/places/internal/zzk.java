// Stand-in for the Play services client library.
package com.google.android.gms.location.places.internal;

import android.content.Context;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.places.zzl;

import java.util.Collections;

/** Place detection client: no place is near (an empty buffer); reports are taken. */
public class zzk extends zzj<IInterface> {
    public zzk(Context context) { super(context, () -> null); }

    public void zza(zzl callback, PlaceFilter filter) { callback.answer(Status.zzagC, Collections.emptyList()); }
    public void zza(zzl callback, PlaceReport report) { callback.answer(Status.zzagC, null); }
}
