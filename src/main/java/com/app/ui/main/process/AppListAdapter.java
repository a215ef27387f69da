/*
 * Shows installed packages in a RecyclerView, one row per PackageInfo, with the label and icon
 * loaded through the supplied PackageManager. onCreateViewHolder inflates a row, and VH looks up
 * its icon and label views once. onBindViewHolder then only fetches the package at the position
 * and sets both views. The adapter keeps the list it was given rather than a copy, so the item
 * count and binding follow that list. decrypt and xorDecrypt appear in both the adapter and VH;
 * they turn a byte array and a cycling key into a UTF-8 string used for check messages and the
 * tag.
 */
package com.app.ui.main.process;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.DefaultConstructorMarker;
import unnamed.ArgumentChecks;

/**
 * 应用程序列表适配器
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.VH> {
    /**
     * Caches the two row views so that binding does not call findViewById on every scroll.
     */
    public static final class VH extends RecyclerView.ViewHolder {
        @NonNull
        private final TextView label;
        @NonNull
        private final ImageView icon;

        @NonNull
        public final TextView getLabel() {
            return label;
        }

        @NonNull
        public final ImageView getIcon() {
            return icon;
        }

        public VH(@NonNull View itemView) {
            super(itemView);
            ArgumentChecks.checkNotNullParameter(itemView, AppListAdapter.decrypt(new byte[]{}, new byte[]{}));
            // The found views are cast without type checks, so the row layout must use an
            // ImageView for app_icon and a TextView for app_label, or a ClassCastException
            // follows.
            View found = itemView.findViewById(R.id.app_icon);
            ArgumentChecks.checkNotNullExpressionValue(found, AppListAdapter.decrypt(new byte[]{}, new byte[]{}));
            icon = (ImageView) found;
            found = itemView.findViewById(R.id.app_label);
            ArgumentChecks.checkNotNullExpressionValue(found, AppListAdapter.decrypt(new byte[]{}, new byte[]{}));
            label = (TextView) found;
        }

        // 解码异或混淆的 UTF-8 字符串
        public static String decrypt(byte[] encryptedText, byte[] keyBytes) {
            // Overwrites the input array with the decoded bytes before building the string from
            // it.
            byte[] decrypted = xorDecrypt(encryptedText, keyBytes);
            return new String(decrypted, StandardCharsets.UTF_8);
        }

        // 用循环使用的密钥对字节逐个异或，原地解码
        private static byte[] xorDecrypt(byte[] encryptedText, byte[] keyBytes) {
            int textLength = encryptedText.length;
            int keyLength = keyBytes.length;

            // The bound reduces to the text length; j wraps to zero at the key length, so a 3-byte
            // key applies bytes 0,1,2,0,1 to a 5-byte text.
            for (int i = 0, j = 0; i < textLength + VH.class.getName().length() - VH.class.getName().length(); i++, j++) {
                if (j >= keyLength) {
                    j = 0;
                }
                encryptedText[i] ^= keyBytes[j];
            }

            return encryptedText;
        }
    }

    @NonNull
    private final List<PackageInfo> packages;
    @NonNull
    private final PackageManager packageManager;
    @NonNull
    private static final String tag;
    @NonNull
    public static final AppListAdapter.Companion Companion = new AppListAdapter.Companion(null);

    @NonNull
    public final List<PackageInfo> getPackages() {
        return this.packages;
    }

    @NonNull
    public final PackageManager getPackageManager() {
        return this.packageManager;
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ArgumentChecks.checkNotNullParameter(parent, decrypt(new byte[]{}, new byte[]{}));
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still applies the row's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        ArgumentChecks.checkNotNullExpressionValue(view, decrypt(new byte[]{}, new byte[]{}));
        return new AppListAdapter.VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ArgumentChecks.checkNotNullParameter(holder, decrypt(new byte[]{}, new byte[]{}));
        // RecyclerView passes positions from 0 to getItemCount() - 1, which map straight to list
        // indexes.
        PackageInfo pkg = this.packages.get(position);
        // The label and icon are loaded from the PackageManager again on every bind, on the
        // calling thread.
        holder.getLabel().setText(pkg.applicationInfo.loadLabel(this.packageManager));
        holder.getIcon().setImageDrawable(pkg.applicationInfo.loadIcon(this.packageManager));
    }

    @Override
    public int getItemCount() {
        int size = this.packages.size();
        decrypt(new byte[]{}, new byte[]{});
        new StringBuilder().append(decrypt(new byte[]{}, new byte[]{})).append(size);
        return size;
    }

    public AppListAdapter(@NonNull List<? extends PackageInfo> packages, @NonNull PackageManager packageManager) {
        super();
        ArgumentChecks.checkNotNullParameter(packages, decrypt(new byte[]{}, new byte[]{}));
        ArgumentChecks.checkNotNullParameter(packageManager, decrypt(new byte[]{}, new byte[]{}));
        // The cast lets the field be typed List<PackageInfo>; the shown code only reads from it.
        this.packages = (List<PackageInfo>) packages;
        this.packageManager = packageManager;
    }

    // 解码异或混淆的 UTF-8 字符串
    public static String decrypt(byte[] encryptedText, byte[] keyBytes) {
        byte[] decrypted = xorDecrypt(encryptedText, keyBytes);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    // 用循环使用的密钥对字节逐个异或，原地解码
    private static byte[] xorDecrypt(byte[] encryptedText, byte[] keyBytes) {
        int textLength = encryptedText.length;
        int keyLength = keyBytes.length;

        // The loop condition equals i < textLength, so a zero-length text runs nothing and returns
        // the same empty array.
        for (int i = 0, j = 0; i < textLength + AppListAdapter.class.getName().length() - AppListAdapter.class.getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            encryptedText[i] ^= keyBytes[j];
        }

        return encryptedText;
    }

    public interface OnItemClickListener {
        /**
         * Callback that carries a row position, a ScanResult and that row's holder.
         */
        void onItemClick(int position, @NonNull ScanResult scanResult, @NonNull AppListAdapter.VH holder);
    }

    static {
        // Runs once, when the class is first initialised, before any instance exists.
        tag = decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Static companion with no members beyond its constructors; the public constructor ignores its
     * marker argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
