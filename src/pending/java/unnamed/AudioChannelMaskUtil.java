/*
 * Collects the distinct channel masks an audio device reports across its profiles, ordered from
 * largest to smallest sort key. It also exposes a fixed default set that is built once when the
 * class loads.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzgxm;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public abstract class AudioChannelMaskUtil
{
    public static final com.google.android.gms.internal.ads.s DEFAULT_MASKS;

    static {
        DEFAULT_MASKS = zzgxm.r(12);
    }

    public static zzgxm supportedChannelMasks(final AudioDeviceInfo audioDeviceInfo) {
        final List audioProfiles = audioDeviceInfo.getAudioProfiles();
        // The TreeSet compares only by the reversed sort key, so when two masks share a key, only
        // the first one added is kept.
        final TreeSet set = new TreeSet(Comparator.comparing(AudioFormatHelper.MASK_SORT_KEY).reversed());
        final Iterator iterator = audioProfiles.iterator();
        while (iterator.hasNext()) {
            final AudioProfile audioProfile = (AudioProfile)iterator.next();
            // Profiles whose encapsulation type is 1, or whose format fails zzfm.d, add no masks.
            if (audioProfile.getEncapsulationType() != 1) {
                if (!zzfm.d(audioProfile.getFormat())) {
                    continue;
                }
                final int[] channelMasks = audioProfile.getChannelMasks();
                for (int length = channelMasks.length, i = 0; i < length; ++i) {
                    set.add((Object)channelMasks[i]);
                }
            }
        }
        return zzgxm.y(set);
    }
}
