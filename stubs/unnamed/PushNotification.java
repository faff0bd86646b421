package unnamed;

/** Stand-in for Firebase Messaging's RemoteMessage.Notification: the title and body of a push. */
public final class PushNotification {
    public final String title;
    public final String body;

    public PushNotification(InkDrawer params) {
        this.title = params.getString("gcm.n.title");
        this.body = params.getString("gcm.n.body");
    }
}
