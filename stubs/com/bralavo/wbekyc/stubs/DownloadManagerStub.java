/*
 * Part of the host's DownloadManager (see AppHost.completeDownloads): Robolectric's shadow keeps
 * no media type, which getMimeTypeForDownloadedFile reads; this one answers with the type the
 * server sent for the download. Named in robolectric.properties.
 */
package com.bralavo.wbekyc.stubs;

import android.app.DownloadManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

@Implements(DownloadManager.class)
public class DownloadManagerStub extends ShadowDownloadManager {
    @Implementation
    protected String getMimeTypeForDownloadedFile(long id) {
        DownloadManager.Request request = getRequest(id);
        if (request == null) {
            return null;
        }
        CharSequence type = ((ShadowRequest) Shadow.extract(request)).getMimeType();
        return type == null ? null : type.toString();
    }
}
