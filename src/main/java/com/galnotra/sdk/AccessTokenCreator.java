/*
 * Parcelable.Creator that rebuilds Facebook AccessToken objects from a Parcel through the
 * AccessToken(Parcel) constructor and allocates AccessToken arrays when asked for one.
 */
package com.galnotra.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.AccessToken;

public final class AccessTokenCreator
    implements Parcelable.Creator {

    private static AccessToken fromParcel(Parcel parcel) {
        return new AccessToken(parcel);
    }

    private static AccessToken[] createArray(int size) {
        return new AccessToken[size];
    }

    /**
     * The raw Creator type makes the return type Object, so callers cast the result to AccessToken
     * themselves.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AccessToken(parcel);
    }

    /**
     * The new array holds size nulls; a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        return new AccessToken[size];
    }
}
