/*
 * Gives access to the provider's content URI through the single Companion instance that
 * TileProvider creates.
 */
package com.baidu.mapapi.map;

import android.net.Uri;

import androidx.annotation.NonNull;
import unnamed.DefaultConstructorMarker;

public final class TileProvider$Companion {
    private TileProvider$Companion() {
    }

    /**
     * The marker argument is ignored; this constructor only lets TileProvider create the instance.
     */
    public TileProvider$Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @NonNull
    public final Uri getContentUri() {
        return TileProvider.getContentUri();
    }
}
