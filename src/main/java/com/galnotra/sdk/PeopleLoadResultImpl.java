/*
 * People.LoadPeopleResult with fixed values: getStatus returns the stored Status, while the person
 * buffer and next page token are null.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzqz;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.model.people.PersonBuffer;

// People result that holds no data, only the status it was created with.
public final class PeopleLoadResultImpl
    implements People.LoadPeopleResult {

    final zzqz.a callback;
    final Status status;

    public PeopleLoadResultImpl(zzqz.a callback, Status status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public String getNextPageToken() {
        // Always null, so there is never a next page to load.
        return null;
    }

    @Override
    public PersonBuffer getPersonBuffer() {
        // This is null rather than an empty buffer, so iterating it throws NullPointerException.
        return null;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public void release() {

    }
}
