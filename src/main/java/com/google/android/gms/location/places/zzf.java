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
    private final zzb metadataTask;
    private final zzf.zza photoTask;

    /**
     * Only the PlacePhotoResult overload may be called on an instance built this way, because the
     * field metadataTask stays null.
     */
    public zzf(zzf.zza task) {
        metadataTask = null;
        photoTask = task;
    }

    /**
     * Only the PlacePhotoMetadataResult overload may be called on an instance built this way,
     * because the field photoTask stays null.
     */
    public zzf(zzb task) {
        metadataTask = task;
        photoTask = null;
    }

    @Override
    public void zza(PlacePhotoMetadataResult result) {
        metadataTask.zza(result);
    }

    @Override
    public void zza(PlacePhotoResult result) {
        photoTask.zza(result);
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

        private static PlacePhotoMetadataResult failedResult(Status status) {
            return new PlacePhotoMetadataResult(status, null);
        }

        /**
         * Builds the failure result from the status alone. The null payload means callers must
         * check the status before they use the metadata.
         */
        @Override
        protected Result zzc(Status status) {
            return failedResult(status);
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

        private static PlacePhotoResult failedResult(Status status) {
            return new PlacePhotoResult(status, null);
        }

        @Override
        protected Result zzc(Status status) {
            return failedResult(status);
        }
    }
}
