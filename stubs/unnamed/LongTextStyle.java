package unnamed;

import androidx.core.app.NotificationCompat;

/** androidx.core's NotificationCompat.BigTextStyle with its text as a public field (bigText), handed on at build. */
public final class LongTextStyle extends NotificationCompat.BigTextStyle {
    public CharSequence bigText;
}
