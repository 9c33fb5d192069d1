package listener;

/** Told when a live pusher has connected to its stream server (LivePusher.setConnectListener). */
public interface ConnectListener {
    void onConnectSuccess();
}
