/*
 * Statuses posted on the event bus. EventHandler acts on most of them, both as direct PushStatus
 * events and as the status of an EventResult, and CancellationReason2 waits for
 * InstallationSuccessfullySent.
 */
package app.push.internal;

public enum PushStatus {

    UpdatingInstallation,
    GotDeepLink,
    NotConnectedToPushTrackEvent,
    PublishDelivered,
    DismissedNotification,
    ClickedNotification,
    InstallationSuccessfullySent,
    NeedToSendWithFallbackRequest,
    FailInstallationReq,
    FailEventFallbackReq,
    ShownNotification,
    PublishInBackground,
    SOCKET_TIMEOUT,
    CONNECTION_REFUSED,
    CONNECTION_ERROR
}
