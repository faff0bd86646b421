/*
 * Callbacks for the stages of a media load: period creation, then start, completion, cancellation
 * and error. Each receives the int and the period id. loadError also gets the IOException and a
 * boolean flag.
 */
package unnamed;

import java.io.IOException;

public interface MediaLoadEventListener
{
	public void mediaPeriodCreated(int i, MediaPeriodId mediaPeriodId,
			MediaLoadData mediaLoadData);

	public void loadStarted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
			MediaLoadData mediaLoadData);

	public void loadCompleted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
			MediaLoadData mediaLoadData);

	public void loadCanceled(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
			MediaLoadData mediaLoadData);

	public void loadError(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
			MediaLoadData mediaLoadData, IOException iOException, boolean z);
}
