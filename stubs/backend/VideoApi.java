/*
 * Stand-in for the app's backend: the short-video API (shortVideo/*: feed, likes, collections, comments,
 * publishing, dramas and their episodes, interaction messages).
 */
package backend;

final class VideoApi {
    private VideoApi() {}

    static void register() {}

    static void reset() {}
}
