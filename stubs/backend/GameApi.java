/*
 * Stand-in for the app's backend: game/* (capsule toy, mystery box, lucky gifts), loverActive/* (lantern festival),
 * redRain/* and cloudVideo/* of api/ApiService.
 */
package backend;

final class GameApi {
    private GameApi() {}

    static void register() {}

    static void reset() {}
}
