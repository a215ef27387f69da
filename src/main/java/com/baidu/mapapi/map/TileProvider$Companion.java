package com.baidu.mapapi.map;

import android.net.Uri;

import unnamed.DefaultConstructorMarker;
import unnamed.NonNull2;

public final class TileProvider$Companion {
    private TileProvider$Companion() {
    }

    public TileProvider$Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @NonNull2
    public final Uri getContentUri() {
        return TileProvider.getContentUri();
    }
}
