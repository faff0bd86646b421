/*
 * Bridges a load listener to the InMobi adapter. A ready signal starts the adapter's load with the
 * stored context and placement id. A failure is logged and then forwarded.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public final class InMobiLoadCallback
		implements
			AdLoadListener
{
	public final long placementId;
	public final InMobiRenderer adapter;
	public final Context context;
	public InMobiLoadCallback(InMobiRenderer adapter, Context context, long j)
	{
		this.adapter = adapter;
		 
		this.context = context ;
		this.placementId = j;
	}
	@Override
	public final void onAdLoadFailed(AdError adError)
	{
		Log.w(InMobiMediationAdapter.TAG, adError.toString());
		MediationAdLoadCallback callback = adapter.loadCallback;
		// The adapter's callback may be unset, in which case the failure is only logged.
		if (callback != null)
		{
			callback.onFailure(adError);
		}
	}
	@Override
	public final void onAdLoadReady()
	{
		adapter.loadAd(context, placementId);
	}
}
