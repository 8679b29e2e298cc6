package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Callback that delivers one kind of result. Each constructor fills one target field and leaves
 * the other null.
 */
public class zzf extends com.google.android.gms.location.places.internal.zzh.zza {
    private final zzb a;
    private final zzf.zza b;

    /**
     * Only the PlacePhotoResult overload may be called on an instance built this way, because the
     * field a stays null.
     */
    public zzf(zzf.zza task) {
        a = null;
        b = task;
    }

    /**
     * Only the PlacePhotoMetadataResult overload may be called on an instance built this way,
     * because the field b stays null.
     */
    public zzf(zzb task) {
        a = task;
        b = null;
    }

    @Override
    public void zza(PlacePhotoMetadataResult result) {
        a.zza(result);
    }

    @Override
    public void zza(PlacePhotoResult result) {
        b.zza(result);
    }

    /**
     * Call whose failure result is a PlacePhotoMetadataResult that carries the status and a null
     * payload.
     */
    public static abstract class zzb<A extends Api.zzb>
            extends zzl.zzb {

        public zzb(Api.zzc key, GoogleApiClient client) {
            super(key, client);
        }

        private static PlacePhotoMetadataResult a(Status status) {
            return new PlacePhotoMetadataResult(status, null);
        }

        /**
         * Builds the failure result from the status alone. The null payload means callers must
         * check the status before they use the metadata.
         */
        @Override
        protected Result zzc(Status status) {
            return a(status);
        }
    }

    /**
     * Call whose failure result is a PlacePhotoResult that carries the status and a null payload.
     */
    public static abstract class zza<A extends Api.zzb>
            extends zzl.zzb {

        public zza(Api.zzc key, GoogleApiClient client) {
            super(key, client);
        }

        private static PlacePhotoResult a(Status status) {
            return new PlacePhotoResult(status, null);
        }

        @Override
        protected Result zzc(Status status) {
            return a(status);
        }
    }
}
