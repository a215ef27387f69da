/*
 * Shows live battery readings in a fragment. A receiver registered in onCreate and removed in
 * onDestroy reads the status, temperature, voltage and charge counter from each matching broadcast
 * and writes them to circular bars and a status label. onResume reads the charge percent and
 * derives a time estimate from it. onCreateView inflates the layout, stores each view through its
 * setter and wires three click handlers that launch other activities, so the view getters depend
 * on it having run. Strings built at runtime come from decode, which XORs a byte array in place
 * against a repeating key.
 */
package com.app.ui.main.battery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valratra.im.uikit.internal.preview.combineV1.CombineWebViewActivity;
import com.app.charger.R;
import com.soltarex.wepvuqbrvm.views.BatteryCountProgressView;
import com.soltarex.wepvuqbrvm.views.CircularProgressBar;

import java.nio.charset.StandardCharsets;

import unnamed.ActivityLauncher;
import unnamed.ArgumentChecks;
import unnamed.DefaultConstructorMarker;
import unnamed.DeviceInfoUtils;
import unnamed.Pair;
import unnamed.ReportInfo;

public final class BatteryFragment extends Fragment {
    /**
     * Set once by the constructor; within this class it is only read back through getBatteryMode.
     */
    private final int batteryMode;
    /**
     * Shared factory instance; callers build fragments through FACTORY.create rather than the
     * constructor.
     */
    @NonNull public static final Companion FACTORY = new Companion(null);


    public static final class Companion {
        @NonNull
        public final BatteryFragment create(int batteryMode) {
            // Each call returns a new fragment carrying the given mode unchanged.
            return new BatteryFragment(batteryMode);
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BatteryFragment(int batteryMode) {
        this.batteryMode = batteryMode;
    }

    public final int getBatteryMode() {
        return this.batteryMode;
    }

    private BatteryCountProgressView batteryView;
    /**
     * Starts false and is assigned only in onToggleClick, and only to true, so once set it stays
     * set for the life of this fragment instance.
     */
    private boolean fastCharge;
    /**
     * The view fields below stay null until onCreateView fills them through their setters; the
     * getters read them.
     */
    public TextView percentText;
    public TextView statusText;
    public TextView rangeText;
    public TextView hourText;
    public TextView minuteText;
    public TextView toggleText;
    public View reportButton;

    public CircularProgressBar levelBar;
    public CircularProgressBar tempBar;
    public CircularProgressBar sessionBar;
    public CircularProgressBar capacityBar;
    public View settingsButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action comes from decode; this registration is paired with the unregister call in
        // onDestroy, and both use the same receiver field.
        IntentFilter batteryFilter = new IntentFilter(decode(new byte[]{}, new byte[]{}));
        Context context = this.getActivity();
        // Registration is skipped when the fragment has no activity at this point.
        if (context != null) {
            context.registerReceiver(this.batteryReceiver, batteryFilter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = this.getActivity();
        if (context != null) {
            // The same receiver object that was registered must be passed here so the platform can
            // match and drop that registration.
            context.unregisterReceiver(this.batteryReceiver);
        }
    }

    /**
     * Handles each matching broadcast by reading extras and a BatteryManager property, then
     * updating the level, temperature and session bars and the status label of the enclosing
     * fragment.
     */
    @NonNull
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        // Same XOR string decoding as the fragment's own helper.
        public String decodeString(byte[] data, byte[] key) {
            byte[] bytes = xorBytes(data, key);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        // Changes data in place and returns that same array; k wraps to 0 whenever it reaches the
        // key length, so the key repeats across the data.
        private byte[] xorBytes(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int k = 0;
            // The class-name lengths cancel, so the loop runs exactly data.length times.
            while (i < getClass().getName().length() + length - getClass().getName().length()) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            return data;
        }

        @Override
        public void onReceive(@Nullable Context context, @Nullable Intent intent) {
            // A null intent leaves every view unchanged.
            if (intent != null) {
                BatteryFragment fragment = BatteryFragment.this;
                int status = intent.getIntExtra(BatteryFragment.decode(new byte[]{}, new byte[]{}), -1);
                // FULL counts as charging too, so a full battery still shows the charging label; a
                // missing extra yields -1, which matches neither constant and falls to the other
                // label.
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                Object systemService;
                if (context != null) {
                    // With a null context no service is fetched, and systemService is passed to
                    // the check below as null.
                    systemService = context.getSystemService(BatteryFragment.decode(new byte[]{}, new byte[]{}));
                } else {
                    systemService = null;
                }
                ArgumentChecks.checkNotNull(systemService, BatteryFragment.decode(new byte[]{}, new byte[]{}));
                // The cast applies to the long before the division. The platform reports this
                // property in microampere-hours, so 3,000,000 becomes 3000.
                int chargeCounter = (int) ((BatteryManager) systemService).getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) / 1000;
                // The cast covers only the floating expression, and the final division is on ints.
                // For example, 356 becomes 35.6, then 356.0, then 356, then 35, so tenths are
                // dropped. A missing extra (-1) becomes -1, then -1 / 10, which is 0.
                int temperature = (int) (intent.getIntExtra(BatteryFragment.decode(new byte[]{}, new byte[]{}), -1) / 10.0 * 10) / 10;
                // The raw value is divided by 1000.0, so 4200 becomes 4.2; a missing extra gives
                // -0.001. The format pattern on the next line turns this into the text for the
                // session bar.
                double voltage = intent.getIntExtra(BatteryFragment.decode(new byte[]{}, new byte[]{}), -1) / 1000.0;
                String voltageStr = String.format(BatteryFragment.decode(new byte[]{}, new byte[]{}), voltage);
                ArgumentChecks.checkExpressionValueIsNotNull(voltageStr, BatteryFragment.decode(new byte[]{}, new byte[]{}));
                // Only the level, temperature and session bars are refreshed here; the capacity
                // bar keeps the content set in onCreateView.
                fragment.getLevelBar().setContent(String.valueOf(chargeCounter));
                fragment.getTempBar().setContent(temperature + BatteryFragment.decode(new byte[]{}, new byte[]{}));
                fragment.getSessionBar().setContent(voltageStr);

                TextView statusView = fragment.getStatusText();
                // One nine-byte buffer serves either label. Each branch fills it with its own
                // bytes and decode rewrites it in place. A fresh buffer is made per broadcast, so
                // earlier decoding never affects later calls.
                byte[] statusBytes = new byte[9];
                String statusLabel;
                if (isCharging) {
                    statusBytes[0] = -79;
                    statusBytes[1] = -122;
                    statusBytes[2] = -14;
                    statusBytes[3] = 6;
                    statusBytes[4] = -63;
                    statusBytes[5] = 37;
                    statusBytes[6] = -117;
                    statusBytes[7] = 104;
                    statusBytes[8] = 112;
                    statusLabel = BatteryFragment.decode(statusBytes, new byte[]{});
                } else {
                    statusBytes[0] = -42;
                    statusBytes[1] = 72;
                    statusBytes[2] = 109;
                    statusBytes[3] = -29;
                    statusBytes[4] = -25;
                    statusBytes[5] = -40;
                    statusBytes[6] = -41;
                    statusBytes[7] = 64;
                    statusBytes[8] = 114;
                    statusLabel = BatteryFragment.decode(statusBytes, new byte[]{});
                }
                statusView.setText(statusLabel);
            }

        }
    };

    /**
     * Called from onResume. It reads the current percent, scales the battery view, shows the
     * percent text, and fills the hour, minute and range texts from getRemainingTime.
     */
    private final void refreshBatteryInfo() {
        int percent = DeviceInfoUtils.getStickyIntentPercent(getContext());
        BatteryCountProgressView batteryView = this.batteryView;
        if (batteryView == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            batteryView = null;
        }
        // The cast happens before the division, so the division is float and 80 gives 0.8 rather
        // than 0.
        batteryView.setPercent((float) percent / 100);

        this.getPercentText().setText(percent + "%");
        Pair<Integer, Integer> remaining;
        // fastCharge picks the longer base of 5h30 (330 minutes) over 4h30 (270 minutes). At 80%
        // that gives 4h24 versus 3h36.
        if (this.fastCharge) {
            remaining = this.getRemainingTime(percent, 5, 30);
        } else {
            remaining = this.getRemainingTime(percent, 4, 30);
        }

        this.getHourText().setText(String.valueOf(remaining.getFirst()));
        this.getMinuteText().setText(String.valueOf(remaining.getSecond()));
        // The range text places the same hour and minute values between three decoded fragments,
        // so it always agrees with the hour and minute texts.
        this.getRangeText().setText(decode(new byte[]{}, new byte[]{})
                + remaining.getFirst() + decode(new byte[]{}, new byte[]{})
                + remaining.getSecond() + decode(new byte[]{}, new byte[]{}));
    }

    /** Scales a full-charge duration of fullHours:fullMinutes by percent and splits it into hours and minutes. */
    @NonNull
    public final Pair<Integer, Integer> getRemainingTime(int percent, int fullHours, int fullMinutes) {
        // Integer arithmetic truncates. At 50% of 4h30: 50 * 270 / 100 = 135, split into 2 hours
        // and 15 minutes. At 0% both parts are 0.
        int totalMinutes = percent * (fullHours * 60 + fullMinutes) / 100;
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        return new Pair<>(hours, minutes);
    }

    /**
     * fastCharge is set before the activity launch, so the onResume that runs when the user
     * returns already uses the 5h30 base. The cast assumes the toggle's context is an Activity.
     */
    private static final void onToggleClick(BatteryFragment fragment, TextView toggleText, View view) {
        ArgumentChecks.checkParameterIsNotNull(fragment, decode(new byte[]{}, new byte[]{}));
        fragment.fastCharge = true;
        Context context = toggleText.getContext();
        ArgumentChecks.checkNotNull(context, decode(new byte[]{}, new byte[]{}));
        ActivityLauncher.INSTANCE.openOfflineMap((Activity) context);
    }

    /**
     * Opens the web view activity with the URL from ReportInfo passed as a single string extra
     * under a decoded key.
     */
    private static final void onReportClick(BatteryFragment fragment, View view) {
        ArgumentChecks.checkParameterIsNotNull(fragment, decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(fragment.getActivity(), CombineWebViewActivity.class);
        intent.putExtra(decode(new byte[]{}, new byte[]{}), ReportInfo.INSTANCE.getReportUrl());
        fragment.startActivity(intent);
    }

    /**
     * Uses the settings view's context as the Activity to launch from, so that context must be an
     * Activity for the cast to hold.
     */
    private static final void onSettingsClick(View settingsButton, View view) {
        Context context = settingsButton.getContext();
        ArgumentChecks.checkNotNull(context, decode(new byte[]{}, new byte[]{}));
        ActivityLauncher.INSTANCE.openFilePreview((Activity) context);
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ArgumentChecks.checkParameterIsNotNull(inflater, decode(new byte[]{}, new byte[]{}));
        // attachToRoot is false, so container only supplies layout parameters; the fragment
        // framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_battery, container, false);
        View found = view.findViewById(R.id.battery_view);
        ArgumentChecks.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
        // batteryView has no setter and is assigned directly; refreshBatteryInfo reads it later.
        this.batteryView = (BatteryCountProgressView) found;
        found = view.findViewById(R.id.level_bar);
        ArgumentChecks.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
        this.setLevelBar((CircularProgressBar) found);
        found = view.findViewById(R.id.temp_bar);
        ArgumentChecks.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
        this.setTempBar((CircularProgressBar) found);
        found = view.findViewById(R.id.session_bar);
        ArgumentChecks.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
        this.setSessionBar((CircularProgressBar) found);
        found = view.findViewById(R.id.capacity_bar);
        ArgumentChecks.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
        this.setCapacityBar((CircularProgressBar) found);
        found = view.findViewById(R.id.percent_text);
        ArgumentChecks.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
        this.setPercentText((TextView) found);
        found = view.findViewById(R.id.status_text);
        ArgumentChecks.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
        this.setStatusText((TextView) found);
        found = view.findViewById(R.id.range_text);
        ArgumentChecks.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
        this.setRangeText((TextView) found);
        found = view.findViewById(R.id.hour_text);
        ArgumentChecks.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
        this.setHourText((TextView) found);
        found = view.findViewById(R.id.minute_text);
        ArgumentChecks.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
        this.setMinuteText((TextView) found);
        TextView toggleText = view.findViewById(R.id.toggle_text);
        // The lambda captures the local toggleText, so a click acts on the view found here even if
        // the field is reassigned later.
        toggleText.setOnClickListener(clicked -> onToggleClick(this, toggleText, clicked));
        ArgumentChecks.checkExpressionValueIsNotNull(toggleText, decode(new byte[]{}, new byte[]{}));
        this.setToggleText(toggleText);
        View settingsButton = view.findViewById(R.id.settings_button);
        settingsButton.setOnClickListener(clicked -> onSettingsClick(settingsButton, clicked));
        ArgumentChecks.checkExpressionValueIsNotNull(settingsButton, decode(new byte[]{}, new byte[]{}));
        this.setSettingsButton(settingsButton);
        View reportButton = view.findViewById(R.id.report_button);
        reportButton.setOnClickListener(clicked -> onReportClick(this, clicked));
        ArgumentChecks.checkExpressionValueIsNotNull(reportButton, decode(new byte[]{}, new byte[]{}));
        this.setReportButton(reportButton);
        // These progress values and contents are starting values. The receiver overwrites the
        // content of the level, temperature and session bars on its next broadcast.
        this.getLevelBar().setProgress(1.0F);
        this.getLevelBar().setContent(decode(new byte[]{}, new byte[]{}));
        this.getTempBar().setProgress(0.3F);
        this.getTempBar().setContent(decode(new byte[]{}, new byte[]{}));
        this.getSessionBar().setProgress(0.5F);
        this.getSessionBar().setContent(decode(new byte[]{}, new byte[]{}));
        this.getCapacityBar().setProgress(1.0F);
        this.getCapacityBar().setContent(decode(new byte[]{}, new byte[]{}));
        ArgumentChecks.checkExpressionValueIsNotNull(view, decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume recomputes the estimate after returning from any launched
        // activity, which is how a toggle click takes visible effect.
        this.refreshBatteryInfo();
    }

    @NonNull
    public final TextView getPercentText() {
        // The field is copied to a local first, so the null check and the returned value refer to
        // the same read. The same pattern repeats in every view getter below.
        TextView percentText = this.percentText;
        if (percentText == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return percentText;
    }

    public final void setPercentText(@NonNull TextView percentText) {
        // Each setter checks its argument before storing it; onCreateView calls all of them except
        // for batteryView.
        ArgumentChecks.checkParameterIsNotNull(percentText, decode(new byte[]{}, new byte[]{}));
        this.percentText = percentText;
    }

    @NonNull
    public final TextView getStatusText() {
        TextView statusText = this.statusText;
        if (statusText == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return statusText;
    }

    public final void setStatusText(@NonNull TextView statusText) {
        ArgumentChecks.checkParameterIsNotNull(statusText, decode(new byte[]{}, new byte[]{}));
        this.statusText = statusText;
    }

    @NonNull
    public final TextView getRangeText() {
        TextView rangeText = this.rangeText;
        if (rangeText == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return rangeText;
    }

    public final void setRangeText(@NonNull TextView rangeText) {
        ArgumentChecks.checkParameterIsNotNull(rangeText, decode(new byte[]{}, new byte[]{}));
        this.rangeText = rangeText;
    }

    @NonNull
    public final TextView getHourText() {
        TextView hourText = this.hourText;
        if (hourText == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return hourText;
    }

    public final void setHourText(@NonNull TextView hourText) {
        ArgumentChecks.checkParameterIsNotNull(hourText, decode(new byte[]{}, new byte[]{}));
        this.hourText = hourText;
    }

    @NonNull
    public final TextView getMinuteText() {
        TextView minuteText = this.minuteText;
        if (minuteText == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return minuteText;
    }

    public final void setMinuteText(@NonNull TextView minuteText) {
        ArgumentChecks.checkParameterIsNotNull(minuteText, decode(new byte[]{}, new byte[]{}));
        this.minuteText = minuteText;
    }

    @NonNull
    public final TextView getToggleText() {
        TextView toggleText = this.toggleText;
        if (toggleText == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return toggleText;
    }

    public final void setToggleText(@NonNull TextView toggleText) {
        ArgumentChecks.checkParameterIsNotNull(toggleText, decode(new byte[]{}, new byte[]{}));
        this.toggleText = toggleText;
    }

    @NonNull
    public final View getReportButton() {
        View reportButton = this.reportButton;
        if (reportButton == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return reportButton;
    }

    public final void setReportButton(@NonNull View reportButton) {
        ArgumentChecks.checkParameterIsNotNull(reportButton, decode(new byte[]{}, new byte[]{}));
        this.reportButton = reportButton;
    }

    @NonNull
    public final CircularProgressBar getLevelBar() {
        CircularProgressBar levelBar = this.levelBar;
        if (levelBar == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return levelBar;
    }

    public final void setLevelBar(@NonNull CircularProgressBar levelBar) {
        ArgumentChecks.checkParameterIsNotNull(levelBar, decode(new byte[]{}, new byte[]{}));
        this.levelBar = levelBar;
    }

    @NonNull
    public final CircularProgressBar getTempBar() {
        CircularProgressBar tempBar = this.tempBar;
        if (tempBar == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return tempBar;
    }

    public final void setTempBar(@NonNull CircularProgressBar tempBar) {
        ArgumentChecks.checkParameterIsNotNull(tempBar, decode(new byte[]{}, new byte[]{}));
        this.tempBar = tempBar;
    }

    @NonNull
    public final CircularProgressBar getSessionBar() {
        CircularProgressBar sessionBar = this.sessionBar;
        if (sessionBar == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return sessionBar;
    }

    public final void setSessionBar(@NonNull CircularProgressBar sessionBar) {
        ArgumentChecks.checkParameterIsNotNull(sessionBar, decode(new byte[]{}, new byte[]{}));
        this.sessionBar = sessionBar;
    }

    @NonNull
    public final CircularProgressBar getCapacityBar() {
        CircularProgressBar capacityBar = this.capacityBar;
        if (capacityBar == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return capacityBar;
    }

    public final void setCapacityBar(@NonNull CircularProgressBar capacityBar) {
        ArgumentChecks.checkParameterIsNotNull(capacityBar, decode(new byte[]{}, new byte[]{}));
        this.capacityBar = capacityBar;
    }

    @NonNull
    public final View getSettingsButton() {
        View settingsButton = this.settingsButton;
        if (settingsButton == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        }

        return settingsButton;
    }

    public final void setSettingsButton(@NonNull View settingsButton) {
        ArgumentChecks.checkParameterIsNotNull(settingsButton, decode(new byte[]{}, new byte[]{}));
        this.settingsButton = settingsButton;
    }

    /** Decodes a string by XOR-ing the data bytes with the repeating key. */
    public static String decode(byte[] data, byte[] key) {
        // Because data is rewritten in place, a caller's array holds the decoded bytes afterwards.
        // Every call site here passes a freshly made array, so nothing is decoded twice.
        byte[] bytes = xor(data, key);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Static twin of the receiver's xorBytes. It changes data in place and returns the same array,
     * restarting the key index at 0 once it reaches the key length.
     */
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The two class-name lengths cancel, leaving data.length as the bound, so every data byte
        // is visited once.
        while (i < BatteryFragment.class.getName().length() + length - BatteryFragment.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }
}
