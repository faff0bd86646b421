/*
 * Reads the header packets of an audio stream into a setup object and a seek state. The first
 * packet after a reset creates the setup and the output format with MIME type "audio/ogg". A later
 * packet whose first byte has low 7 bits equal to 3 rebuilds the setup with its comment header and
 * creates a fresh SeekState. The first packet starting with byte -1 ends header reading by handing
 * that seek state to the measurer, and any other packet is passed over. reset(true) clears both
 * fields so headers are read again from the start.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagp;
import com.google.android.gms.internal.ads.zzagr;
import com.google.android.gms.internal.ads.zzagt;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzap;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzt;
import com.google.android.gms.internal.ads.zzv;

import java.util.Arrays;

public final class OggVorbisReader extends AudioStreamReader {
    public zzagu setup;
    public SeekState seeker;

    public OggVorbisReader(int i) {
        super(i);
    }

    @Override
    public final void reset(boolean resetHeaders) {
        super.reset(resetHeaders);
        if (resetHeaders) {
            this.setup = null;
            this.seeker = null;
        }
    }

    @Override
    public final long preparePayload(zzeu packet) {
        byte first = packet.a[0];
        // Only packets whose first byte is -1 carry samples; any other packet reports -1.
        if (first != -1) {
            return -1L;
        }
        // Takes the high four bits of the third byte, e.g. 0x70 gives 7; values 6 and 7 first call
        // E(4) and o() on the packet before zzagp.b computes the sample count.
        int i = (packet.a[2] & 255) >> 4;
        if (i != 6) {
            if (i == 7) {
                i = 7;
                packet.E(4);
                packet.o();
            }
        } else {
            packet.E(4);
            packet.o();
        }
        int samples = zzagp.b(i, packet);
        // D(0) is called after the count is taken.
        packet.D(0);
        return samples;
    }

    @Override
    public final boolean readHeaders(zzeu packet, long position, Measurer measurer) {
        byte[] data = packet.a;
        zzagu current = this.setup;
        if (current == null) {
            zzagu created = new zzagu(data, 17);
            this.setup = created;
            // The format comes from the header bytes from offset 9 up to packet.c.
            zzv info = this.setup.b(Arrays.copyOfRange(data, 9, packet.c), null);
            zzt builder = new zzt(info);
            builder.c("audio/ogg");
            measurer.format = new zzv(builder);
            return true;
        }
        if ((data[0] & 0x7f) != 3) {
            if (data[0] != -1) {
                return true;
            }
            SeekState seekState = this.seeker;
            if (seekState != null) {
                seekState.position = position;
                measurer.seeker = seekState;
            }
            ((zzv) measurer.format).getClass();
            return false;
        }
        zzagt commentHeader = zzagr.a(packet);
        zzap metadata = current.l;
        // Copies the fields of the existing setup and adds the new comment header, so this branch
        // depends on the setup packet having come first.
        zzagu updated = new zzagu(current.a, current.b, current.c, current.d, current.e, current.g, current.h, current.j, commentHeader, metadata);
        this.setup = updated;
        SeekState newSeekState = new SeekState();
        newSeekState.setup = updated;
        newSeekState.comment = commentHeader;
        // Both positions start at -1 until the first sample packet supplies the real position.
        newSeekState.position = -1L;
        newSeekState.lastPosition = -1L;
        this.seeker = newSeekState;
        return true;
    }
}
