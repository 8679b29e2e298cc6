package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.FileUploadPreferencesImpl;
import com.google.android.gms.drive.internal.zzaa;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzs;
import com.google.android.gms.drive.internal.zzu;
import com.google.android.gms.drive.internal.zzv;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GmsDriveTest {

    @Test
    public void driveCallsAnswerThroughTheirCallbacks() {
        // Only the Drive API is added; every task below runs on this connected client.
        GoogleApiClient client = GmsCalls.connected(zzu.API);
        DriveId file = new DriveId("file-1");

        // The request id 42 and the DriveId given to Contents must come back unchanged in the
        // opened result.
        zzs.b opened = GmsCalls.result(client.execute(new OpenContentsTask(new zzv(new Contents(42, file, 0)), client)));
        FileUploadPreferencesImpl prefs = new FileUploadPreferencesImpl();
        Status set = GmsCalls.result(client.execute(new SetUploadPreferencesTask(new zzaa(), client, prefs)));
        // Reads back what the previous task set; assertSame below requires the very preferences
        // object, not an equal copy.
        zzd.Answer read = GmsCalls.result(client.execute(new ListenerTask(new zzaa(), client)));
        // On a connected client this task still ends with a successful status and a false value.
        BooleanResult flag = GmsCalls.result(client.execute(new BooleanResultTask(null, client)));

        assertTrue(opened.getStatus().isSuccess());
        assertEquals(42, zzv.a(opened.getContents()).getRequestId());
        assertSame(file, opened.getContents().getDriveId());
        assertTrue(set.isSuccess());
        assertSame(prefs, read.getData());
        assertTrue(flag.getStatus().isSuccess());
        assertFalse(flag.getValue());
    }

    @Test
    public void booleanTaskWithoutAConnectionEndsFalseWithTheFailure() {
        // Built but never connected, so execute cannot reach the service.
        GoogleApiClient client = new GoogleApiClient.Builder(org.robolectric.RuntimeEnvironment.getApplication()).addApi(zzu.API, null).build();

        BooleanResult flag = GmsCalls.result(client.execute(new BooleanResultTask(null, client)));

        // The failure shows in the BooleanResult's status, and the value stays false.
        assertEquals(zza.ApiMethodImpl.API_NOT_CONNECTED, flag.getStatus().getStatusCode());
        assertFalse(flag.getValue());
    }
}
