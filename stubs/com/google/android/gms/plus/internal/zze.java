// Stand-in for the Play services client library.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.plus.Moments;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.model.moments.Moment;
import com.google.android.gms.plus.model.moments.MomentBuffer;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.Collection;

/** Plus client. The stand-in has no profile: moments are taken, and loads hand back empty buffers. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class zze implements Api.zzb {
    public static final Api.zzc<zze> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("Plus.API", KEY, zze::new);

    public zze(Context context) {}

    public void zza(zza.zzb<Status> result, Moment moment) { result.zzs(Status.zzagC); }
    public void zzo(zza.zzb result) { result.zzs(people()); }
    public void zzp(zza.zzb result) { result.zzs(people()); }
    public void zzq(zza.zzb result) { result.zzs(people()); }
    public zzq zzq(zza.zzb result, String personId) { result.zzs(people()); return () -> null; }
    public zzq zza(zza.zzb result, int maxResults, String pageToken) { result.zzs(moments()); return () -> null; }
    public void zza(zza.zzb result, int maxResults, String pageToken, Uri targetUrl, String type, String userId) { result.zzs(moments()); }
    public void zzd(zza.zzb result, String[] personIds) { result.zzs(people()); }
    public void zza(zza.zzb result, Collection<String> personIds) { result.zzs(people()); }
    public void zzfG(String accountName) {}

    private static People.LoadPeopleResult people() {
        return new People.LoadPeopleResult() {
            @Override public String getNextPageToken() { return null; }
            @Override public PersonBuffer getPersonBuffer() { return new PersonBuffer(); }
            @Override public void release() {}
            @Override public Status getStatus() { return Status.zzagC; }
        };
    }

    private static Moments.LoadMomentsResult moments() {
        return new Moments.LoadMomentsResult() {
            @Override public MomentBuffer getMomentBuffer() { return new MomentBuffer(); }
            @Override public String getNextPageToken() { return null; }
            @Override public String getUpdated() { return null; }
            @Override public void release() {}
            @Override public Status getStatus() { return Status.zzagC; }
        };
    }
}
