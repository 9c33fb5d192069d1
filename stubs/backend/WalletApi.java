/*
 * Stand-in for the app's backend: userAccount/* (wallet, exchange, withdraw, bank cards, transactions, invites,
 * team income, unpaid VIP and coin orders), user/team* and user/memberCenter, prop/* (decorations) and the home ads.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Db.User;

final class WalletApi {
    private WalletApi() {}

    static void register() {}

    static Map<String, Object> carOf(User u) { return null; }

    static List<Map<String, Object>> ads() { return new ArrayList<>(); }
}
