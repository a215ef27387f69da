/*
 * A single-use delayed task that loadRewardVideo launches when its reward video is already ready.
 * invoke runs a fresh copy made by create, and invokeSuspend first suspends for 5000 ms and then
 * shows whatever rewardVideoAd holds in currentActivity, with label recording where to resume.
 */
package unnamed;

import android.app.Activity;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.nio.charset.StandardCharsets;

// Shows the loaded reward video five seconds after it is launched
final class RewardVideoShowTask extends SuspendTaskBase implements TaskFunction<TaskScope, TaskContinuation<? super NoValue>, Object> {
    /**
     * Resume point: 0 before the delay, 1 after it; any other value reaches the default branch and
     * throws.
     */
    int label;

    @Override
    @Nullable public final Object invoke(@NotNull TaskScope scope, @Nullable TaskContinuation<? super NoValue> continuation) {
        // A fresh copy per launch keeps each run's label independent and starting at 0.
        return ((RewardVideoShowTask) (Object) create(scope, continuation)).invokeSuspend(NoValue.INSTANCE);
    }

    public RewardVideoShowTask(TaskContinuation<? super RewardVideoShowTask> continuation) { super(2, (TaskContinuation) continuation); }

    public static String xorDecode(byte[] data, byte[] key) { return new String(xorBytes(data, key), StandardCharsets.UTF_8);}

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length, keyLen = key.length;
        int i = 0, keyIndex = 0, threshold = dataLen + 27 - 27;
        while (i < threshold) { if (keyIndex >= keyLen) keyIndex = 0; data[i] ^= key[keyIndex]; i++; keyIndex++; }
        return data;
    }

    @Override
    @NotNull public final TaskContinuation<NoValue> create(@Nullable Object value, @NotNull TaskContinuation<?> continuation) {
        return (TaskContinuation<NoValue>) (TaskContinuation) new RewardVideoShowTask((TaskContinuation) continuation);
    }

    @Override
    @Nullable public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = CoroutineIntrinsics.getCoroutineSuspended();

        // Waits five seconds before showing the ad
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                label = 1;
                // label becomes 1 before suspending, so the resumed call enters case 1 and
                // continues to the show; a delay that does not suspend falls straight through.
                if (CoroutineDelay.delay(5000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AdManager.xorDecode(new byte[]{}, new byte[]{}));
        }

        // Read after the wait, so a reward video created during the delay replaces the one that
        // was ready at launch.
        ATRewardVideoAd ad = AdManager.getRewardVideoAd();

        if (ad != null) {
            Activity activity = AdManager.getCurrentActivity();
            if (activity == null) {
                NullChecks.throwUninitializedPropertyAccessException(AdManager.xorDecode(new byte[]{}, new byte[]{}));
                activity = null;
            }
            ad.show(activity);
        }

        return NoValue.INSTANCE;
    }
}
