// Stand-in for the packer's native loader (not served by any registry): only the members this app
// calls. The packer's native library is not to be had, so it loads nothing; the native methods of its
// callers stay unbound and throw UnsatisfiedLinkError when called.
package com.protect.loader;

public final class NativeLoader {

    private NativeLoader() {
    }

    // Would load the native code for the class numbered index: nothing to load
    public static void load(int index) {
    }

    // Would bind the native methods of the class numbered index: nothing to bind
    public static void registerNatives(int index) {
    }
}
