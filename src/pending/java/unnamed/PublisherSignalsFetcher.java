package unnamed;

import android.net.Uri;

import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.android.gms.internal.ads.zzhcy;

import java.util.ArrayList;

public final class PublisherSignalsFetcher implements zzhcg {
    public final int selector;
    public final zzap adapter;

    public PublisherSignalsFetcher(zzap source, int i) {
            this.selector = i;
            this.adapter = source;
    }

    @Override
    public final ListenableTask a(Object obj) {
            switch (this.selector) {
                case 0:
                    zzap owner = this.adapter;
                    // A wrong input type for the selector throws ClassCastException here, before
                    // any request is made.
                    return zzhcy.i(owner.S5("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), new PublisherImpressionTask(owner, (ArrayList) obj, 0), owner.g);
                default:
                    zzap owner2 = this.adapter;
                    Uri uri = (Uri) obj;
                    return zzhcy.i(owner2.S5("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), new PublisherClickTask(0, uri), owner2.g);
            }
        }
}
